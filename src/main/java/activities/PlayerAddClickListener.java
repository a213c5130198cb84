/*
 * Handles the add dialog's save button. The typed name first passes PlayerNameCheck; a rejected
 * name leaves the dialog open with the error shown on the field. An accepted one becomes a new
 * active player with no cards, is stored through the game data, is logged as an event, and the
 * list screen is refreshed before the dialog closes.
 */
package activities;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ArrayAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import models.AppEvent;
import models.Card;
import models.Player;

/**
 * Adds an active player with the typed name when it is not empty and not taken; otherwise the
 * dialog stays open.
 */
class PlayerAddClickListener implements OnClickListener {

	private final Dialog dialog;
	final PlayerAddDialog editor;

	PlayerAddClickListener(PlayerAddDialog editor, Dialog dialog) {
		this.editor = editor;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		Players activity = this.editor.activity;
		String name = this.editor.nameInput.getText().toString();
		// When this is false, accepts has already put the error message on the field.
		if (PlayerNameCheck.accepts(activity, this.editor.nameInput, name)) {
			// No id is set here, so save adds the player under one more than the highest id.
			Player player = new Player();
			player.setName(name);
			player.setOn(true);
			player.setCards(new ArrayList<Card>());
			activity.getGameData().save(player);

			// The event carries only the new name.
			Map<String, String> data = new HashMap<String, String>();
			data.put("name", name);
			activity.getGameData().logEvent(AppEvent.EVENT_ID_PLAYER_ADDED, data);

			((ArrayAdapter<?>)activity.getListAdapter()).notifyDataSetChanged();
			// The add button is turned off once the screen's list holds ten or more players, for
			// example right after the tenth one is added.
			if (activity.players.size() >= 10) {
				activity.addButton.setEnabled(false);
				activity.addButton.setClickable(false);
			}
			// The dialog closes only on this path.
			this.dialog.dismiss();
		}
	}
}
