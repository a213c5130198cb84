package activities;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

/**
 * On confirming, deletes the player's card and closes with RESULT_OK.
 */
class PlayerCardConfirmListener implements OnClickListener {

	final PlayerCard activity;
	
	PlayerCardConfirmListener(PlayerCard activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

		// The card is deleted before finishing, so the caller sees it once the result arrives.
		this.activity.getGameData().removeCard(this.activity.player, this.activity.card);
		this.activity.setResult(Activity.RESULT_OK);
		this.activity.finish();		
	}
}
