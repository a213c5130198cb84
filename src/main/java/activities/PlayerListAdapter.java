/*
 * Shows players as list rows with the name, a card-count summary and an on/off toggle. getView
 * reuses a recycled row when one is given and fills it for the player at that position. The toggle
 * listener saves the player's state and the row listener opens that player's details, both through
 * the Players activity held here.
 */
package activities;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.ToggleButton;

import app.resources.IdRes;
import app.resources.Strings;

import java.util.List;

import models.Player;

class PlayerListAdapter extends ArrayAdapter<Player> {
	
	private int rowLayout;

	final Players activity;
	/**
	 * The same list given to the ArrayAdapter; the listeners look players up in it by position.
	 */
	List<Player> players = null;
	
	public PlayerListAdapter(Players players, Context context, 
			int rowLayout, List objects) {
		super(context, rowLayout, objects);
		this.activity = players;
		
		this.players = objects;
		this.rowLayout = rowLayout;
	}
	@Override
	public View getView(int position, View row, ViewGroup parent) {
		View view = row;
		if (view == null) {
			LayoutInflater layoutInflater =
				(LayoutInflater)this.activity.getSystemService(
						Context.LAYOUT_INFLATER_SERVICE);
			view = layoutInflater.inflate(this.rowLayout, null);
		}
		Player player = this.players.get(position);
		if (player != null) {
			TextView playerName = (TextView)view.findViewById(IdRes.player_name);
			playerName.setText(player.getName());

			TextView playerInfo = (TextView)view.findViewById(IdRes.player_info);
			// Example: a player with 3 cards gets players_row_summary formatted with 3, while null
			// or empty cards show the no-cards text.
			if (player.getCards() != null && player.getCards().size() > 0) {
				playerInfo.setText(String.format(
						this.activity.getResources().
							getString(Strings.players_row_summary),
							player.getCards().size()));
			}
			else {
				playerInfo.setText(this.activity.getResources().
					getString(Strings.players_row_summary_no_cards));
			}
			ToggleButton toggle = (ToggleButton)view.findViewById(
					IdRes.player_status_toggle);
			
			// Capture state of toggle button before event is hooked up
			if (player.isOn() != toggle.isChecked()) {
				toggle.setChecked(player.isOn());
			}
			
			// Bound on every call because a recycled row may last have shown another player.
			ToggleButton.OnClickListener onToggle = 
				new PlayerToggleListener(this, position, toggle);
			toggle.setOnClickListener(onToggle);
			
			view.setOnCreateContextMenuListener(null);
			view.setOnClickListener(new PlayerRowClickListener(this, position));
		}		
		return view;
	}
}
