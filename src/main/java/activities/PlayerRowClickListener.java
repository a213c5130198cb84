package activities;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * Opens the player-details screen for the clicked row, passing the player at the stored position,
 * with request code 0.
 */
class PlayerRowClickListener implements OnClickListener {
	
	private int position;
	final PlayerListAdapter adapter;

	PlayerRowClickListener(PlayerListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {

		Intent playerView = this.adapter.activity.
			createIntent("player.details");
		playerView.putExtra("models.Player", this.adapter.getItem(this.position));
		this.adapter.activity.startActivityForResult(playerView, 0);			
	}
}
