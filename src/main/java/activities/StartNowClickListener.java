/*
 * Starts the game at once with the view stored at construction, then dismisses the popup.
 */
package activities;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.PopupWindow;

class StartNowClickListener implements OnClickListener {
	
	private final PopupWindow popup;
	private final View view;
	final MainFree activity;
	
	StartNowClickListener(MainFree activity, View view, PopupWindow popup) {
		this.activity = activity;
		this.view = view;
		this.popup = popup;
	}

	@Override
	public void onClick(View v) {
		this.activity.startGameNow(this.view);
		this.popup.dismiss();
	}
	
}
