/*
 * Edits a single card of one player, serving both new and existing cards: a null card extra means
 * create, which also hides the delete button. Content can be typed or taken from a pick list. The
 * chosen text replaces the field both when it is passed in at start and when it returns with
 * request code 0. Saving needs non-empty content, stores the card through the game data and
 * finishes with RESULT_OK.
 */
package activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import app.resources.IdRes;
import app.resources.LayoutRes;
import app.resources.Strings;

import common.BaseActivity;

import models.Card;
import models.Player;

public class PlayerCard extends BaseActivity implements
		View.OnClickListener {

	Player player;
	Card card;
	/**
	 * Package-visible, so a subclass can hide it after onCreate.
	 */
	View deleteButton;

	/**
	 * Text chosen from the pick list, either passed at start or returned by it, and it overrides
	 * any existing card content.
	 */
	private String pickedContent;
	private EditText contentField;
	private Spinner levelSpinner;
	
    public void deleteIt(View view) {
    	AlertDialog.Builder builder = new AlertDialog.Builder(this);
    	builder.setMessage(getString(Strings.player_card_delete_confirm));
    	builder.setPositiveButton(android.R.string.yes, new PlayerCardConfirmListener(this));
    	builder.setNegativeButton(android.R.string.cancel, null);
    	builder.show();
    	
    }

	public void gotoPickListPlayerCard(View view) {
		Intent intent = createIntent("player.card.picklist");

		intent.putExtra("models.Player", player);
		// The current card goes along too, which is null for a new card.
		intent.putExtra("models.Card", card);

		startActivityForResult(intent, 0);
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 0:
			if (resultCode == Activity.RESULT_OK) {
				if (data != null) {
					pickedContent = data.getStringExtra("models.card.picked");
					if (pickedContent != null) {
						contentField.setText(pickedContent);
					}
				}
			}
			break;
		}
	}
	
	@Override
	public void onClick(View v) {
		// Empty content keeps the screen open with an error on the field and saves nothing.
		if (contentField.getText().toString().equals("")) {
			contentField.requestFocus();
			contentField.setError(getResources().getString(
					Strings.player_card_content_missing_message));
		} else {
			contentField.setError(null);

			if (card == null) {
				// A new card is built only here, on the first successful save.
				card = new Card();
			}
			card.setContent(contentField.getText().toString());
			// Spinner positions start at zero and levels start at 1, so position 0 saves level 1
			// and position 2 saves level 3.
			card.setLevel(levelSpinner.getSelectedItemPosition() + 1);
			
			getGameData().saveCard(player, card);
			
			setResult(Activity.RESULT_OK);
			finish();
		}
	}
	
	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(LayoutRes.player_card);

		setupTitleBar();

		Intent intent = getIntent();
		player = (Player) intent.getSerializableExtra("models.Player");
		card = (Card) intent.getSerializableExtra("models.Card");
		pickedContent = intent.getStringExtra("models.card.picked");

		contentField = (EditText) findViewById(IdRes.player_card_content);
		levelSpinner = (Spinner) findViewById(IdRes.player_card_level);
		deleteButton = findViewById(IdRes.player_card_delete);
		
		if (card != null) {
			contentField.setText(card.getContent());
			// The reverse mapping applies here: level 3 selects position 2.
			levelSpinner.setSelection(card.getLevel() - 1);
		} else {
			deleteButton.setVisibility(View.GONE);
		}
		
		// Applied after the card's own content, so the picked text wins.
		if (pickedContent != null) {
			contentField.setText(pickedContent);
		}

		Button actionButton = (Button) findViewById(IdRes.action_button);
		
		actionButton.setVisibility(View.VISIBLE);
		actionButton.setText(getString(Strings.player_card_save_label));
		actionButton.setOnClickListener(this);
	}

}
