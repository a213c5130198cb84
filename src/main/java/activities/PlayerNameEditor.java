/*
 * Builds and shows the dialog for renaming the player shown in PlayerDetails. The constructor
 * inflates the input layout, pre-fills it with the current name and shows the dialog, then hands
 * the positive button to NameSaveClickListener. The negative button cancels, and the dialog stays
 * open until a name is accepted or the dialog is cancelled.
 */
package activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import app.resources.IdRes;
import app.resources.LayoutRes;
import app.resources.Strings;

class PlayerNameEditor {

	private final View view;
	final PlayerDetails details; 
	final EditText nameInput; 
	
	PlayerNameEditor(PlayerDetails details) {
		this.details = details;

		LayoutInflater factory = (LayoutInflater)
				details.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The players_add layout is reused for this dialog; its name field is filled from the
        // player.
        this.view = factory.inflate(LayoutRes.players_add, null);

        this.nameInput = (EditText)this.view.findViewById(IdRes.add_player_name);
        this.nameInput.setText(this.details.player.getName());

		// getButton returns the button only after show has built the dialog, so the listener swap
		// below must follow show.
		AlertDialog dialog = this.createDialog();
		dialog.show();

        Button positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        /*
         * Override the Click Listener of the button to prevent the Dialog from getting
         * dismissed. This will allow the code in the listener to decide when/if it 
         * should be dismissed.
         */
        positiveButton.setOnClickListener(new NameSaveClickListener(this, dialog));
	}

	private AlertDialog createDialog() {
        // The positive button gets a null listener here and its real one after show.
        AlertDialog.Builder builder = new AlertDialog.Builder(this.details)
        	.setTitle(details.getResources().getString(
        			Strings.player_details_edit_name_dialog_title))
	    	.setNegativeButton(details.getResources().getString(
	    			Strings.player_details_edit_name_dialog_button_negative), 
	    			new CancelDialogListener(this))
	    	.setPositiveButton(details.getResources().getString(
	    			Strings.player_details_edit_name_dialog_button_positive), 
	    		null)
	        .setView(this.view);

        return builder.create();
    }
}
