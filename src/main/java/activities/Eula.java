/*
 * Loads the HTML text passed in the intent into the web view, using no base URL. When an action
 * label is also passed, it shows an action button whose taps go to EulaAcceptListener.
 */
package activities;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import app.R;

public class Eula extends WebPageView {
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		WebView webView = (WebView)findViewById(R.id.web_view);
		webView.loadDataWithBaseURL(
			null,
			getIntent().getStringExtra("activities.WebPageView.Content"),
			"text/html",
			"UTF-8",
			null
		);

		String actionText = getIntent().getStringExtra("activities.WebPageView.Action");

		// With no action label the button is left as the layout defines it.
		if (actionText != null) {
			Button actionButton = (Button)findViewById(R.id.web_view_action);
			actionButton.setVisibility(View.VISIBLE);
			actionButton.setText(actionText);
			actionButton.setOnClickListener(new EulaAcceptListener(this));
		}
	}
}
