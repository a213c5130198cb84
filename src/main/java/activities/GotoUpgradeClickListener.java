/*
 * Sends the user to the upgrade flow with the view stored at construction, not the clicked one,
 * then dismisses the popup.
 */
package activities;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.PopupWindow;

class GotoUpgradeClickListener implements OnClickListener {

	private final View view;
	private final PopupWindow popup;
	final PlayersFree activity;

	GotoUpgradeClickListener(PlayersFree activity, View view, PopupWindow popup) {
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
