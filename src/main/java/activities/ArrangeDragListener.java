/*
 * Applies a drag-and-drop reorder on the arranging screen. The adapter moves the row, the players
 * list is saved, then the list redraws in its new order.
 */
package activities;

import android.widget.ListAdapter;

import dragdrop.PlayerListAdapter;
import dragdrop.DropListener;

class ArrangeDragListener implements DropListener {
	
	final PlayersArrange activity;
	
	ArrangeDragListener(PlayersArrange activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemDropped(int from, int to) {
		
		ListAdapter listAdapter = this.activity.getListAdapter();
		// PlayerListAdapter here is the dragdrop class named in the imports, so drops are ignored
		// for any other adapter type.
		if (listAdapter instanceof PlayerListAdapter) {
			PlayerListAdapter playerListAdapter = (PlayerListAdapter)listAdapter;
			playerListAdapter.onItemDropped(from, to);
			this.activity.getGameData().save(this.activity.players);
			this.activity.getListView().invalidateViews();
		}
	}
}
