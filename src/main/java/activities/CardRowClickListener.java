/*
 * Opens the single-card screen for the clicked row, passing the player and the card at the stored
 * position as extras, with request code 0.
 */
package activities;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class CardRowClickListener implements OnClickListener {
	
	private int position;
	final CardListAdapter adapter;

	CardRowClickListener(CardListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {

		Intent cardView = this.adapter.details.
			createIntent("player.card");
		cardView.putExtra("models.Player", this.adapter.details.player);
		cardView.putExtra("models.Card", this.adapter.getItem(this.position));
		this.adapter.details.startActivityForResult(cardView, 0);			
	}
}
