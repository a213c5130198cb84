/*
 * Lets the user reorder the game's players by drag and drop, with the adapter wrapping the same
 * list returned by getGameData. The drop, remove and drag listeners are attached only when the
 * layout's list view is a DragNDropListView. Otherwise the list shows without drag handling.
 */
package activities;

import android.os.Bundle;
import android.widget.ListView;

import app.resources.IdRes;
import app.resources.LayoutRes;

import common.BaseListActivity;

import dragdrop.DragListener;
import dragdrop.PlayerListAdapter;
import dragdrop.DragNDropListView;
import dragdrop.DropListener;
import dragdrop.RemoveListener;

import java.util.List;

import models.Player;

public class PlayersArrange extends BaseListActivity {

	List<Player> players;

	/**
	 * Created during field initialization with this activity, before onCreate runs.
	 */
	private DropListener dropListener = new ArrangeDragListener(this);
	private RemoveListener removeListener = new ArrangeDropListener(this);
	private DragListener dragListener = new DragHighlightListener(this);

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(LayoutRes.players_arrange);

		setupTitleBar();

		players = getGameData().getPlayers();
		
		PlayerListAdapter adp = new PlayerListAdapter(this, new int[] { LayoutRes.players_arrange_row },
				new int[] { IdRes.player_arrange_name }, players);

		setListAdapter(adp);

		ListView lv = getListView();
		
		if (lv instanceof DragNDropListView) {
			((DragNDropListView) lv).setDropListener(dropListener);
			((DragNDropListView) lv).setRemoveListener(removeListener);
			((DragNDropListView) lv).setDragListener(dragListener);
		}
	}

}
