/*
 * Saves an edited player name only when PlayerNameCheck accepts it. On acceptance it sets the
 * name, persists the player and closes the dialog; otherwise the dialog stays open for correction.
 */
package activities;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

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
		if (PlayerNameCheck.accepts(this.editor.details, this.editor.nameInput, name)) {
			this.editor.details.player.setName(name);
			this.editor.details.getGameData().save(this.editor.details.player);
			this.dialog.dismiss();
		}
	}
}
