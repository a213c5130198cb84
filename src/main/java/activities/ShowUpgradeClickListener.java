/*
 * Passes the clicked view to the PlayersFree activity to show its upgrade popup.
 */
package activities;

import android.view.View;
import android.view.View.OnClickListener;

class ShowUpgradeClickListener implements OnClickListener {
	
	final PlayersFree activity;
	
	ShowUpgradeClickListener(PlayersFree activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		
		this.activity.showUpgradePopup(v);
	}

}
