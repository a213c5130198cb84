/*
 * Builds the dialog for typing a new player's name and shows it at once. The name field is kept
 * where PlayerAddClickListener can read it and put errors on it. Cancel closes the dialog in the
 * usual way, while the save button gets its own listener, so the dialog stays open until a valid
 * name is saved.
 */
package activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import app.resources.IdRes;
import app.resources.LayoutRes;
import app.resources.Strings;

/**
 * Dialog for adding a player by name.
 */
class PlayerAddDialog {

	final Players activity;
	final EditText nameInput;

	PlayerAddDialog(Players activity) {
		this.activity = activity;

		LayoutInflater factory = (LayoutInflater)
				activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated with no parent, because the AlertDialog supplies the frame through setView.
		View view = factory.inflate(LayoutRes.players_add, null);
		this.nameInput = (EditText)view.findViewById(IdRes.add_player_name);

		// Both buttons start with no listener; with none, cancel simply closes the dialog.
		AlertDialog dialog = new AlertDialog.Builder(activity)
			.setTitle(activity.getString(Strings.players_add_dialog_title))
			.setNegativeButton(activity.getString(Strings.players_add_dialog_button_negative), null)
			.setPositiveButton(activity.getString(Strings.players_add_dialog_button_positive), null)
			.setView(view)
			.create();

		// Shown first, since getButton returns null before show; the save listener then decides
		// when the dialog closes.
		dialog.show();
		// A listener set straight on the button replaces the dialog's own click handling, so a
		// click does not close the dialog by itself.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(
				new PlayerAddClickListener(this, dialog));
	}
}
