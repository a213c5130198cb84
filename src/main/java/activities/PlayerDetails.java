/*
 * Shows a player's cards as a sectioned list with one section per level key, each headed by the
 * matching level name. groupCardsByLevel builds the level-to-cards map from the player, and
 * populateSections adds one adapter per map entry. The same map is also passed to SectionAdapter.
 * Whenever a child screen returns RESULT_OK, the player is reloaded by id and the map and adapter
 * are rebuilt.
 */
package activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;

import app.resources.ArrayRes;
import app.resources.IdRes;
import app.resources.LayoutRes;
import app.resources.Strings;

import common.BaseListActivity;
import common.SectionAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import models.Card;
import models.Player;

public class PlayerDetails extends BaseListActivity {

	Player player;

	/**
	 * Null when the player has no cards, in which case no sections are added.
	 */
	private Map<Integer, List<Card>> cardsByLevel;
	
	
	/**
	 * Levels index the levels array starting from 1, so level 2 uses the header levels[1], and a
	 * level above the array length throws.
	 */
	private void populateSections(SectionAdapter<Card> adapter) {
		
		if (cardsByLevel != null) {
			
			String[] levels = getResources().getStringArray(ArrayRes.levels);
			
			for (Entry<Integer, List<Card>> entry : cardsByLevel.entrySet()) {
				Integer level = entry.getKey();
				List<Card> cards = entry.getValue();

				
				// An empty or null list gets a single placeholder row instead of card rows, and
				// the map gets a fresh empty list for that level.
				if (cards != null && cards.size() > 0) {

					adapter.addSection(levels[level - 1], new CardListAdapter(this, this,
							LayoutRes.player_cards_row, cards));
					
				} else {

					cardsByLevel.put(level, new ArrayList<Card>());
					adapter.addSection(levels[level - 1],
							new ArrayAdapter<String>(this,
									LayoutRes.player_details_card_list_section_empty,
									new String[] { getString(Strings.player_details_card_list_section_empty) }));
					
				}
			}
			
		}
		
	}
	
	/**
	 * Returns null rather than an empty map when getCards is null or empty, because the map is
	 * created only inside the loop. Cards at levels 1, 1 and 3 give {1=[first, second],
	 * 3=[third]}.
	 */
	private Map<Integer, List<Card>> groupCardsByLevel() {
		Map<Integer, List<Card>> cardsByLevel = null;
		
		if (player.getCards() != null) {
			
			for (Card card : player.getCards()) {

				if (cardsByLevel == null) {
					cardsByLevel = new HashMap<Integer, List<Card>>();
				}

				Integer level = card.getLevel();
				List<Card> cards = cardsByLevel.get(level);
				if (cards == null) {
					cards = new ArrayList<Card>();
					cardsByLevel.put(level, cards);
				}

				cards.add(card);
			}
			
		}
		
		return cardsByLevel;
	}
	
	public void gotoAddPlayerOwnCard(View view) {
		Intent intent = createIntent("player.card");
		intent.putExtra("models.Player", player);
		startActivityForResult(intent, 0);
	}

	public void gotoPickListPlayerCard(View view) {
		Intent intent = createIntent("player.card.picklist");
		intent.putExtra("models.Player", player);
		startActivityForResult(intent, 0);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// Any request code counts here, and both the add screen and the pick-list screen use
		// request 0.
		if (resultCode == Activity.RESULT_OK) {

			// Reloads the player by id, so the rebuilt list reflects what the child screen saved
			// rather than the object read from the intent extra.
			player = getGameData().getPlayer(player.getId());
			
			cardsByLevel = groupCardsByLevel();

			SectionAdapter<Card> adapter = new SectionAdapter<Card>(this,
					LayoutRes.player_details_card_list_section_header, cardsByLevel);
			
			populateSections(adapter);
			
			setListAdapter(adapter);
		}
	}
	
	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(LayoutRes.player_details);

		Intent intent = getIntent();
		player = (Player) intent.getSerializableExtra("models.Player");
		// The activity title is a format string, and its placeholder receives the player name.
		setTitle(String.format(getTitle().toString(), player.getName()));

		setupTitleBar();
		
		Button actionButton = (Button) findViewById(IdRes.action_button);

		actionButton.setVisibility(View.VISIBLE);
		actionButton.setOnClickListener(new EditNameClickListener(this));

		cardsByLevel = groupCardsByLevel();
		
		SectionAdapter<Card> adapter = new SectionAdapter<Card>(this,
				LayoutRes.player_details_card_list_section_header, cardsByLevel);
		
		populateSections(adapter);

		setListAdapter(adapter);
	}
	
}
