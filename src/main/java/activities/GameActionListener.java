/*
 * Restarts the game data and then draws a card, so the card comes from the restarted game.
 */
package activities;

import android.view.View;
import android.view.View.OnClickListener;

class GameActionListener implements OnClickListener {
	
	final Game activity;
	
	GameActionListener(Game activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		
		this.activity.getGameData().restart();
		this.activity.drawCard();
	}
}
