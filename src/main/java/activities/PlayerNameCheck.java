package activities;

import android.widget.EditText;

import app.resources.Strings;

import common.BaseListActivity;

/**
 * Checks a name typed into a player dialog; an empty or taken name is marked on the field.
 */
class PlayerNameCheck {

	/**
	 * True only for a non-empty name that no player has; names are compared exactly, case
	 * included.
	 */
	static boolean accepts(BaseListActivity activity, EditText nameInput, String name) {
		// Only the empty string is rejected; a name of spaces passes this check.
		if (name.equals("")) {
			nameInput.requestFocus();
			nameInput.setError(
					activity.getResources().getString(
							Strings.players_add_dialog_name_missing_error));
			return false;
		}
		else if (!activity.getGameData().isNameAvailable(name)) {
			nameInput.requestFocus();
			nameInput.setError(
					activity.getResources().getString(
							Strings.players_add_dialog_name_exists_error));
			return false;
		}
		// Clears an error left from an earlier rejected try.
		nameInput.setError(null);
		return true;
	}
}
