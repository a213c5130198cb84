/*
 * Builds a feedback e-mail from the form and passes it to a chooser of apps that handle mailto
 * sending. onCreate maps the chosen feedback option to a subject, fills the app name into that
 * subject, and fills the option's label into the title. onClick needs a non-empty comment, adds
 * any name and email below it, and starts the chooser with the subject and the text.
 */
package activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import app.R;

import common.BaseActivity;

public class FeedbackOld extends BaseActivity implements View.OnClickListener {
	public String subject;

	@Override
	public void onClick(View view)
	{
		EditText commentEdit = (EditText)findViewById(R.id.feedback_comment);
		String commentText = commentEdit.getText().toString();
		commentEdit.setError(null);
		// An empty comment marks the field and stops here, so no intent is started.
		if (commentText.equals("")) {
			commentEdit.requestFocus();
			commentEdit.setError(getResources().getString(R.string.feedback_comment_empty_error));
		} else {
			EditText userNameEdit = (EditText)findViewById(R.id.feedback_user_name);
			EditText userEmailEdit = (EditText)findViewById(R.id.feedback_user_email);
			StringBuilder textBuilder = new StringBuilder();
			textBuilder.append(commentText);
			String userNameText = userNameEdit.getText().toString();
			String userEmailText = userEmailEdit.getText().toString();
			if (!userNameText.equals("") || !userEmailText.equals("")) {
				textBuilder.append("\n");

				if (!userNameText.equals("")) {
					textBuilder.append("\n").append(userNameText);
				}

				if (!userEmailText.equals("")) {
					textBuilder.append("\n").append(userEmailText);
				}
			}

			// ACTION_SENDTO with mailto data narrows the choice to e-mail apps. The subject also
			// serves as the chooser's title.
			Intent intent = new Intent(Intent.ACTION_SENDTO);
			intent.setType("message/rfc822");
			intent.setData(Uri.parse("mailto:feedback@vendor.example"));
			intent.putExtra(Intent.EXTRA_SUBJECT, subject);
			intent.putExtra(Intent.EXTRA_TEXT, textBuilder.toString());
			startActivity(Intent.createChooser(intent, subject));
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// The position from the intent indexes both the keys array and the labels array, which
		// must match in order and length. It defaults to 0 when the extra is missing.
		int position = getIntent().getIntExtra("activities.Feedback", 0);
		String key = getResources().getStringArray(R.array.feedback_option_keys)[position];
		String label = getResources().getStringArray(R.array.feedback_option_values)[position];
		if (key.equals(getString(R.string.feedback_key_problem))) {
			subject = getString(R.string.feedback_subject_problem);
		} else if (key.equals(getString(R.string.feedback_key_feature))) {
			subject = getString(R.string.feedback_subject_feature);
		} else {
			subject = getString(R.string.feedback_subject_general);
		}
		// Each subject string is a format string whose placeholder takes the app name.
		subject =
			String.format(subject, getResources().getString(R.string.app_name));
		setContentView(R.layout.feedback);
		// The title from the layout is also a format string; the option label is filled into it.
		setTitle(String.format(getTitle().toString(), label));

		setupTitleBar();
		Button sendButton = (Button)findViewById(R.id.action_button);
		sendButton.setVisibility(View.VISIBLE);
		sendButton.setText(getString(R.string.feedback_send_label));
		sendButton.setOnClickListener(this);
	}
}
