/*
 * Opens the player-arranging screen on click, started for a result with request code 0 so the
 * Players activity receives its outcome.
 */
package activities;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class ArrangeClickListener implements OnClickListener {

	final Players activity;
	
	ArrangeClickListener(Players activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		Intent playersAdd = this.activity.createIntent("players.arrange");
		this.activity.startActivityForResult(playersAdd, 0);
	}
}
