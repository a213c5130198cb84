/*
 * Shows a player's cards as list rows, each with its text and an on/off toggle. getView reuses a
 * recycled row when one is given, fills it for the card at that position and binds fresh
 * listeners. The toggle listener saves a card's state, and the row listener opens that card's
 * screen, both using the PlayerDetails activity held here.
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

import java.util.List;

import models.Card;

class CardListAdapter extends ArrayAdapter<Card> {
	
	private int rowLayout;
	
	final PlayerDetails details;
	/**
	 * The same list handed to the ArrayAdapter; the listeners look cards up in it by position.
	 */
	List<Card> cards = null;
	
	public CardListAdapter(PlayerDetails details, Context context, 
			int rowLayout, List cards) {
		super(context, rowLayout, cards);
		
		this.details = details;
		this.cards = cards;
		this.rowLayout = rowLayout;
	}

	@Override
	public View getView(int position, View row, ViewGroup parent) {
		View view = row;
		if (view == null) {
			LayoutInflater layoutInflater =
				(LayoutInflater)details.getSystemService(
						Context.LAYOUT_INFLATER_SERVICE);
			view = layoutInflater.inflate(this.rowLayout, null);
		}
		
		Card card = this.cards.get(position);
		if (card != null) {
			TextView content = (TextView)view.findViewById(IdRes.card_content);
			content.setText(card.getContent());
			
			ToggleButton toggle = (ToggleButton)view.findViewById(
					IdRes.player_card_status_toggle);
			
			// Capture state of toggle button before event is hooked up
			if (card.isOn() != toggle.isChecked()) {
				toggle.setChecked(card.isOn());
			}
			
			// A new listener is bound on every call because a recycled row may last have shown a
			// different position.
			ToggleButton.OnClickListener onToggle = 
				new CardToggleListener(this, position, toggle);
			toggle.setOnClickListener(onToggle);
			
			view.setOnCreateContextMenuListener(null);
			view.setOnClickListener(new CardRowClickListener(this, position));
		}		
		return view;
	}
}
