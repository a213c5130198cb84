/*
 * Draws the next card in the Game activity on click.
 */
package activities;

import android.view.View;
import android.view.View.OnClickListener;

class GameClickListener implements OnClickListener {

	final Game activity;
	
	GameClickListener(Game activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {

		this.activity.drawCard();
	}
}
