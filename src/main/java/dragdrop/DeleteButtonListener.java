/*
 * Handler for a row's delete button that asks for confirmation in a dialog naming the player at
 * the captured position. Only the positive button acts, through DeleteConfirmListener; cancel
 * closes the dialog with no change.
 */
package dragdrop;

import app.resources.Strings;

import android.app.AlertDialog;
import android.view.View;

import models.Player;

class DeleteButtonListener implements View.OnClickListener {
  final PlayerListAdapter adapter;
  private final int position;

  DeleteButtonListener(PlayerListAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public void onClick(View v) {
    // The player is looked up at click time from the position captured when the row was bound.
    Player p = adapter.players.get(position);
    AlertDialog.Builder b = new AlertDialog.Builder(adapter.context); 
    String format = adapter.context.getResources().getString(Strings.players_delete_confirm);
    b.setMessage(String.format(format, p.getName()));
    b.setPositiveButton(android.R.string.yes, new DeleteConfirmListener(this, p));
    b.setNegativeButton(android.R.string.cancel, null);
    b.show();
  }
}
