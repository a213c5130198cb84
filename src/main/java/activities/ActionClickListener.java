package activities;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Goes on to the next level in a new game screen, or ends the game after the last level.
 */
class ActionClickListener implements OnClickListener {

	final Game activity;

	ActionClickListener(Game activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (this.activity.hasNextLevel) {
			this.activity.getGameData().nextLevel();
			this.activity.startActivity(this.activity.createIntent("game"));
		}
		else {
			this.activity.getGameData().endGame();
		}
		// Both branches close this screen; after the last level the game data is cleared and no
		// new screen opens.
		this.activity.finish();
	}
}
