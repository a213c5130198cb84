/*
 * Saves a player's on/off state when its row toggle is clicked. The toggle has already flipped by
 * then, so isChecked gives the new value, which is copied to the player and persisted.
 */
package activities;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ToggleButton;

import models.Player;

class PlayerToggleListener implements OnClickListener {
	
	private final ToggleButton toggle;
	private final int position;
	final PlayerListAdapter adapter;
	
	PlayerToggleListener(PlayerListAdapter adapter, int position, ToggleButton toggle) {
		this.adapter = adapter;
		this.position = position;
		this.toggle = toggle;
	}
	
	@Override
	public void onClick(View v) {
		
		Player player = this.adapter.players.get(this.position);
		player.setOn(this.toggle.isChecked());
		this.adapter.activity.getGameData().save(player);
	}

}
