/*
 * Handler for a confirmed delete that removes the chosen player from the adapter's list, tells the
 * application's tracker to drop that player's id, and refreshes the list.
 */
package dragdrop;

import android.content.DialogInterface;

import custom.MyApplication;

import java.util.Iterator;

import models.Player;

class DeleteConfirmListener implements DialogInterface.OnClickListener {
  final DeleteButtonListener owner;
  private final Player player;

  DeleteConfirmListener(DeleteButtonListener owner, Player player) {
    this.owner = owner;
    this.player = player;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    // Matches by id rather than by object identity and removes every entry with that id; using the
    // iterator allows removal during traversal.
    Iterator<Player> it = owner.adapter.players.iterator();
    while(it.hasNext()) {
      final Player np = it.next();
      if(np.getId().equals(player.getId())) {
        it.remove();
      }
    }
    ((MyApplication) owner.adapter.context.getApplicationContext()).getTracker().removePlayer(player.getId());
    owner.adapter.notifyDataSetChanged();
  }
}
