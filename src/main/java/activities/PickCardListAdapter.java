/*
 * Shows card names as list rows for the pick list. getView reuses a recycled row when one is
 * given, sets the name for the position and binds a click listener for that position. Null entries
 * leave the row as it was.
 */
package activities;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.resources.IdRes;

import java.util.List;

class PickCardListAdapter extends ArrayAdapter<String> {
	
	/**
	 * The same list given to the ArrayAdapter, read here by position.
	 */
	private List<String> items = null;
	private int rowLayout;
	
	final CardPickList activity;
	
	public PickCardListAdapter(CardPickList activity, Context context, 
			int rowLayout, List objects) {
		super(context, rowLayout, objects);
		
		this.activity = activity;
		this.items = objects;
		this.rowLayout = rowLayout;
	}

	@Override
	public View getView(int position, View row, ViewGroup parent) {
		View view = row;
		if (view == null) {
			LayoutInflater layoutInflater =
				(LayoutInflater)this.activity.getSystemService(
						Context.LAYOUT_INFLATER_SERVICE);
			view = layoutInflater.inflate(this.rowLayout, null);
		}
		String name = this.items.get(position);
		if (name != null) {
			TextView content = (TextView)view.findViewById(IdRes.pick_card_content);
			content.setText(name);
			
			view.setOnCreateContextMenuListener(null);
			// Rebound on each call because a recycled row may last have shown another name.
			view.setOnClickListener(new PickCardClickListener(this, position));
		}
		return view;
	}
}
