/*
 * Lists the game's players, opens an add-player dialog, and offers an arrange button when players
 * exist at creation. The adapter shows the same list object that getGameData returned. Calling
 * notifyDataSetChanged on start and after an OK result redraws whatever that list holds at that
 * moment.
 */
package activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;

import app.resources.IdRes;
import app.resources.LayoutRes;
import app.resources.Strings;

import common.BaseListActivity;

import java.util.List;

import models.Player;

public class Players extends BaseListActivity {

	List<Player> players;
	Button actionButton;
	Button addButton;

	public void gotoAddPlayer(View view) {
		new PlayerAddDialog(this);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (resultCode == Activity.RESULT_OK) {
			@SuppressWarnings("unchecked")
			ArrayAdapter<Player> adapter = (ArrayAdapter<Player>) getListAdapter();
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		
		players = getGameData().getPlayers();
		
		setContentView(LayoutRes.players);

		setupTitleBar();
		
		addButton = (Button) findViewById(IdRes.players_add_btn);
		
		actionButton = (Button) findViewById(IdRes.action_button);

		// Checked once in onCreate, so players added later do not reveal the button until the
		// screen is created again.
		if (players.size() > 0) {
			actionButton.setVisibility(View.VISIBLE);
			actionButton.setText(getString(Strings.players_arrange_button));
			actionButton.setOnClickListener(new ArrangeClickListener(this));
		}

		setListAdapter(new PlayerListAdapter(this, this, LayoutRes.players_row, players));

	}

	@Override
	public void onResume() {
		super.onResume();
		
		// At ten or more players the add button is disabled and made unclickable.
		if (players.size() >= 10) {
			addButton.setEnabled(false);
			addButton.setClickable(false);
		}

	}
	
	@Override
	public void onStart() {
		super.onStart();

		@SuppressWarnings("unchecked")
		ArrayAdapter<Player> adapter = (ArrayAdapter<Player>) getListAdapter();
		adapter.notifyDataSetChanged();
	}
	
}
