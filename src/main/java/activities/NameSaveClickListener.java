package activities;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

import app.resources.Strings;

/**
 * Saves the new name only when it is not empty and not already taken; otherwise the dialog stays
 * open.
 */
class NameSaveClickListener implements OnClickListener {

	private final Dialog dialog;
	final PlayerNameEditor editor;
	
	public NameSaveClickListener(PlayerNameEditor editor, Dialog dialog) {
		this.editor = editor;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {

		String name = this.editor.nameInput.getText().toString();
		// Only the empty string is rejected; a name of spaces passes this check.
		if (name.equals("")) {
			this.editor.nameInput.requestFocus();
			this.editor.nameInput.setError(
					this.editor.details.getResources().getString(
							Strings.players_add_dialog_name_missing_error));
		}
		else if (!this.editor.details.getRepository().isNameAvailable(name)) {
			this.editor.nameInput.requestFocus();
			this.editor.nameInput.setError(
					this.editor.details.getResources().getString(
							Strings.players_add_dialog_name_exists_error));
		}
		else {
			// The name changes on the player object before the save, and the dialog closes only
			// after a successful path.
			this.editor.nameInput.setError(null);
			this.editor.details.player.setName(name);
			this.editor.details.getRepository().save(this.editor.details.player);
			this.dialog.dismiss();
		}
	}
}
