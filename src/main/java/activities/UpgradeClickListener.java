/*
 * Sends the user to the upgrade flow with the stored view, then dismisses the popup.
 */
package activities;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.PopupWindow;

class UpgradeClickListener implements OnClickListener {
	
	private final PopupWindow popup;
	private final View view;
	final MainFree activity;
	
	UpgradeClickListener(MainFree activity, View view, PopupWindow popup) {
		this.activity = activity;
		this.view = view;
		this.popup = popup;
	}

	@Override
	public void onClick(View v) {
		this.activity.gotoUpgrade(this.view);
		this.popup.dismiss();
	}
	
}
