/*
 * Saves a card's on/off state when its row toggle is clicked. It reads the card at the stored
 * position, copies the toggle's state into it and persists it for the shown player.
 */
package activities;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ToggleButton;

import models.Card;

class CardToggleListener implements OnClickListener {
	
	private final ToggleButton toggle;
	private final int position;
	final CardListAdapter adapter;
	
	CardToggleListener(CardListAdapter adapter, int position, ToggleButton toggle) {
		this.adapter = adapter;
		this.position = position;
		this.toggle = toggle;
	}
	
	@Override
	public void onClick(View v) {
		
		Card card = this.adapter.cards.get(this.position);
		// A ToggleButton flips its checked state before its click listener runs, so isChecked
		// already holds the new value.
		card.setOn(this.toggle.isChecked());
		this.adapter.details.getGameData().saveCard(this.adapter.details.player, card);
	}

}
