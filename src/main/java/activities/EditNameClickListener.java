/*
 * Opens the player-name editor on click; creating PlayerNameEditor shows its dialog at once.
 */
package activities;

import android.view.View;
import android.view.View.OnClickListener;

class EditNameClickListener implements OnClickListener {

	final PlayerDetails activity;
	
	EditNameClickListener(PlayerDetails activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		new PlayerNameEditor(this.activity);
	}
}
