/*
 * Tells the player why a game cannot start and shows the dialog at once. The positive button
 * always leads to the players screen through a GameStartClickListener. Only when errCode is 3 does
 * a neutral button appear, with a second listener that offers to go on. Both listeners get this
 * object, the dialog and cmd.
 */
package activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.resources.IdRes;
import app.resources.LayoutRes;
import app.resources.Strings;

/**
 * Dialog for a game that cannot start; offers the players screen and, for missing levels, to go on.
 */
class StartErrorDialog {

	/**
	 * Kept so that the button listeners, which receive this object, can reach the main screen.
	 */
	final Main activity;

	StartErrorDialog(Main activity, String message, Integer errCode, String cmd) {
		this.activity = activity;

		LayoutInflater factory = (LayoutInflater)
				activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The message goes into the main_error layout, not into the dialog's own message area.
		View view = factory.inflate(LayoutRes.main_error, null);
		((TextView)view.findViewById(IdRes.main_error_message)).setText(message);

		AlertDialog.Builder builder = new AlertDialog.Builder(activity)
			.setTitle(activity.getString(Strings.main_error_dialog_title))
			.setNegativeButton(activity.getString(Strings.main_error_dialog_cancel), null)
			.setPositiveButton(activity.getString(Strings.main_error_dialog_setup_players), null)
			.setView(view);
		// This test and the one below must agree, because getButton gives no button for one that
		// was never added.
		if (errCode == 3) {
			builder.setNeutralButton(activity.getString(Strings.main_error_dialog_continue), null);
		}

		AlertDialog dialog = builder.create();
		// Shown before the buttons are looked up, since they exist only once the dialog is
		// showing.
		dialog.show();

		// The listeners differ only in the number they get: 1 for the players screen and 2 for
		// going on.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(
				new GameStartClickListener(this, dialog, 1, cmd));
		if (errCode == 3) {
			dialog.getButton(DialogInterface.BUTTON_NEUTRAL).setOnClickListener(
					new GameStartClickListener(this, dialog, 2, cmd));
		}
	}
}
