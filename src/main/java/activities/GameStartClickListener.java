/*
 * Handles the start dialog's button. Mode 1 goes to the players screen. Any other mode applies
 * continue, reset or start to the game data, or nothing for another action, then opens the game
 * screen. The dialog is dismissed after the new screen starts.
 */
package activities;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class GameStartClickListener implements OnClickListener {
	
	private final Dialog dialog;
	private final Integer mode;
	private String action;
	
	final StartErrorDialog owner; 

	public GameStartClickListener(StartErrorDialog owner, Dialog dialog, Integer mode, String action) {
		this.owner = owner;
		this.dialog = dialog;
		this.mode = mode;
		this.action = action;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = null;
		// equals(1) compares against a boxed Integer 1, so only an exact 1 picks the players
		// screen; a null mode throws.
		if (this.mode.equals(1)) {
			intent = this.owner.activity.createIntent("players");
		}
		else {
			if (this.action.equals("continue")) {
				this.owner.activity.getGameData().continueGame();
			}
			else if (this.action.equals("reset")) {
				this.owner.activity.getGameData().resetGame();
			}
			else if (this.action.equals("start")) {
				this.owner.activity.getGameData().startGame();
			}
			intent = this.owner.activity.createIntent("game");
		}
		this.owner.activity.startActivity(intent);
		this.dialog.dismiss();			
	}
}
