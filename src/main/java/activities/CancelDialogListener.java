/*
 * Cancels the name-edit dialog from its negative button, so nothing is saved on this path.
 */
package activities;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

class CancelDialogListener implements OnClickListener {
	
	final PlayerNameEditor editor;
	
	CancelDialogListener(PlayerNameEditor editor) {
		this.editor = editor;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
