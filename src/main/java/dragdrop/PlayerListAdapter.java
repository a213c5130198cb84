/*
 * Adapter that shows a mutable list of players, one label row each, and reorders that list when
 * DragNDropListView reports a drop. It holds the list by reference and shares it with the delete
 * listeners in this package, which remove entries and refresh the adapter. Only the first layout
 * id and the first child view id are used.
 */
package dragdrop;

import app.resources.IdRes;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import models.Player;

public final class PlayerListAdapter extends BaseAdapter implements
    DropListener, RemoveListener {
  private LayoutInflater inflater;
  private int[] layoutIds;
  private int[] childViewIds;
  List<Player> players;
  Context context;
  public PlayerListAdapter(Context context, int[] layoutItems,
      int[] childViewIds, List<Player> players) {

    init(context, layoutItems, childViewIds, players);
  }

  private void init(Context context, int[] layoutItems, int[] childViewIds,
      List<Player> players) {

    this.context = context;
    inflater = LayoutInflater.from(context);
    this.childViewIds = childViewIds;
    this.layoutIds = layoutItems;
    this.players = players;
  }

  public Player getPlayer(int position) {
    return players.get(position);
  }

  @Override
  public void onItemDropped(int src, int dst) {
    Player t = players.get(src);
    players.remove(src);
    players.add(dst, t);
  }

  @Override
  public int getCount() {
    return players.size();
  }

  @Override
  public Object getItem(int position) {
    return getPlayer(position);
  }

  @Override
  public long getItemId(int position) {
    // Positions double as ids, so an item's id changes when its row moves.
    return position;
  }

  @Override
  public View getView(final int position, View convertView, ViewGroup parent) {

    ViewHolder holder;
    if (convertView == null) {
      convertView = inflater.inflate(layoutIds[0], null);
      holder = new ViewHolder();
      holder.label = (TextView) convertView.findViewById(childViewIds[0]);
      convertView.setTag(holder);
    } else {
      holder = (ViewHolder) convertView.getTag();
    }
		// The delete listener is bound again on every call because a recycled row may now show a
		// different position.
		convertView.findViewById(IdRes.player_delete_btn).setOnClickListener(new DeleteButtonListener(this, position));
    holder.label.setText(players.get(position).getName());

    return convertView;
  }
}
