package activities;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Starts the game over at level 1 in a new game screen.
 */
class RestartClickListener implements OnClickListener {

	final Game activity;

	RestartClickListener(Game activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Drops the running game and starts again at level 1 with a new turn order.
		this.activity.getGameData().resetGame();
		this.activity.startActivity(this.activity.createIntent("game"));
		this.activity.finish();
	}
}
