/*
 * Collects a feedback form, checks it, and on success appends a full text report to a local file
 * and logs a feedback-sent event. onCreate preselects the feedback type from the intent. onResume
 * wires the shared action button as the send button, and its taps come to onClick. onClick needs a
 * comment, and when a reply is requested it also needs both name and email. A valid send hides the
 * send button and shows a confirmation popup.
 */
package activities;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.Spinner;

import app.R;

import common.BaseActivity;
import common.FileStorage;

import models.AppEvent;

import custom.MyApplication;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

public class Feedback extends BaseActivity implements View.OnClickListener {
	private Button sendButton;

	@Override
	public void onClick(View view)
	{
		EditText commentEdit = (EditText)findViewById(R.id.feedback_comment);
		EditText userNameEdit = (EditText)findViewById(R.id.feedback_user_name);
		EditText userEmailEdit = (EditText)findViewById(R.id.feedback_user_email);

		// Errors left from an earlier tap are cleared first, so only the current problem is
		// marked.
		commentEdit.setError(null);
		userEmailEdit.setError(null);
		userNameEdit.setError(null);

		String commentText = commentEdit.getText().toString();
		String userNameText = userNameEdit.getText().toString();
		String userEmailText = userEmailEdit.getText().toString();

		if (commentText.equals("")) {
			commentEdit.requestFocus();
			commentEdit.setError(getResources().getString(R.string.feedback_comment_empty_error));
		} else {
			CheckBox needsResponse = (CheckBox)findViewById(R.id.feedback_needs_response);

			boolean hasError = false;

			userEmailEdit.setError(null);

			userNameEdit.setError(null);

			// Name and email are required only when a reply is requested. Email is checked first,
			// so if both are blank only the email field gets the error and the focus.
			if (needsResponse.isChecked() && (userNameText.equals("") || userEmailText.equals(""))) {
				if (userEmailText.equals("")) {
					userEmailEdit.requestFocus();
					userEmailEdit.setError(getResources().getString(R.string.feedback_needs_response_empty_error));
					hasError = true;
				} else if (userNameText.equals("")) {
					userNameEdit.requestFocus();
					userNameEdit.setError(getResources().getString(R.string.feedback_needs_response_empty_error));
					hasError = true;
				}
			}

			if (!hasError) {
				Spinner typeSpinner = (Spinner)findViewById(R.id.feedback_type);
				String type = typeSpinner.getSelectedItem().toString();
				StringBuilder textBuilder = new StringBuilder();
				// The report starts with the type and then the comment. For example, type "Bug"
				// and comment "Crash" give "Bug\nCrash".
				textBuilder.append(type).append("\n").append(commentText);

				// The extra newline leaves a blank line between the comment and the contact
				// details. It is skipped when both name and email are empty, and each one that is
				// given goes on its own line.
				if (!userNameText.equals("") || !userEmailText.equals("")) {
					textBuilder.append("\n");

					if (!userNameText.equals("")) {
						textBuilder.append("\n").append(userNameText);
					}

					if (!userEmailText.equals("")) {
						textBuilder.append("\n").append(userEmailText);
					}
				}

				// Add game and app details, then store the report locally
				textBuilder.append("\n").append(getGameData().describeState());
				textBuilder.append("\n").append(getGameData().describePlayers());
				textBuilder.append("\n").append(((MyApplication)getApplicationContext()).getLocale());
				textBuilder.append("\n").append(getGameData().describeSettings());
				// Each report ends with a line of asterisks, so reports appended one after another
				// to feedback.dat can be told apart.
				textBuilder.append("\n").append("*****************************************\n");
				FileStorage.appendToFile(getApplicationContext(), "feedback.dat", textBuilder.toString());

				Map<String, String> params = new HashMap<String, String>();
				params.put("type", type);
				// The event time is formatted as year/month/day hours:minutes:seconds in GMT, so
				// it does not depend on the device time zone.
				SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
				dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
				params.put("at", dateFormat.format(Calendar.getInstance().getTime()));
				getGameData().logEvent(AppEvent.EVENT_ID_FEEDBACK_SENT, params);

				// Remove send feedback button and show popup
				sendButton.setVisibility(View.GONE);

				// The upgrade popup layout is reused as a confirmation. Its upgrade button is
				// hidden, and its skip button becomes an OK button that is given the popup through
				// FeedbackCancelListener. The final true makes the popup focusable.
				LayoutInflater inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				View popupView = inflater.inflate(R.layout.upgrade_popup, null);
				final PopupWindow popupWindow = new PopupWindow(popupView, LayoutParams.FILL_PARENT,
						LayoutParams.FILL_PARENT, true);

				Button upgradeButton = (Button)popupView.findViewById(R.id.upgrade_btn);
				upgradeButton.setVisibility(View.GONE);

				Button skipUpgradeButton = (Button)popupView.findViewById(R.id.skip_upgrade_btn);
				skipUpgradeButton.setText(getString(android.R.string.ok));
				skipUpgradeButton.setOnClickListener(new FeedbackCancelListener(this, popupWindow));

				WebView webView = (WebView)popupView.findViewById(R.id.web_view);

				webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
				webView.loadDataWithBaseURL(
					null,
					getString(R.string.feedback_sent_message),
					"text/html",
					"UTF-8",
					null
				);

				// The popup is anchored below the title logo.
				popupWindow.showAsDropDown(findViewById(R.id.title_logo));
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.feedback);
		setTitle(getString(R.string.title_feedback));
		// The feedback list passes its row position; feedback_types keeps the same order.
		((Spinner)findViewById(R.id.feedback_type)).setSelection(
			getIntent().getIntExtra("activities.Feedback", 0));

		setupTitleBar();
	}

	@Override
	public void onResume()
	{
		super.onResume();
		// The send button is found and wired in onResume, so it becomes visible again each time
		// the screen resumes, including after a send hid it.
		sendButton = (Button)findViewById(R.id.action_button);
		sendButton.setVisibility(View.VISIBLE);
		sendButton.setText(getString(R.string.feedback_send_label));
		sendButton.setOnClickListener(this);
	}
}
