/*
 * Dismisses the feedback popup on click, after asking the Feedback activity to cancel through
 * cancelIt with a null argument.
 */
package activities;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.PopupWindow;

class FeedbackCancelListener implements OnClickListener {

	private final PopupWindow popup;
	final Feedback activity;
	
	FeedbackCancelListener(Feedback activity, PopupWindow popup) {
		this.activity = activity;
		this.popup = popup;
	}

	@Override
	public void onClick(View v) {
		
		this.activity.cancelIt(null);
		this.popup.dismiss();				
	}
}
