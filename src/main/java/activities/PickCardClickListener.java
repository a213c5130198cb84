/*
 * Handles a tap on a card name. With no selectedCard it opens the card screen for selectedPlayer,
 * carrying the picked name. Otherwise it returns the name to the caller as the result data with
 * RESULT_OK and finishes.
 */
package activities;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class PickCardClickListener implements OnClickListener {
	
	private int position;
	final PickCardListAdapter adapter;

	PickCardClickListener(PickCardListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		if (this.adapter.activity.selectedCard == null) {
			Intent cardView = this.adapter.activity.
					createIntent("player.card");
			cardView.putExtra("models.Player", this.adapter.activity.selectedPlayer);
			cardView.putExtra("models.card.picked", this.adapter.getItem(this.position));
			// Started without a result, so the pick list stays open behind the card screen.
			this.adapter.activity.startActivity(cardView);
		}
		else {
			Intent data = new Intent();
			data.putExtra("models.card.picked", 
					this.adapter.getItem(this.position));			
			this.adapter.activity.setResult(Activity.RESULT_OK, data);
			this.adapter.activity.finish();
		}
	}
}
