package common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A list of titled sections: each header row comes from headerLayout, followed by the rows of the
 * section's own adapter. Headers can't be clicked. The map holds the items the sections show.
 */
public class SectionAdapter<T> extends BaseAdapter {

	private final ArrayAdapter<String> headers;
	private final List<Adapter> sections = new ArrayList<Adapter>();

	public SectionAdapter(Context context, int headerLayout, Map<Integer, List<T>> items) {
		this.headers = new ArrayAdapter<String>(context, headerLayout);
	}

	public void addSection(String title, Adapter adapter) {
		headers.add(title);
		sections.add(adapter);
	}

	/**
	 * The section holding a list position and the row within it, -1 for its header.
	 */
	private int[] locate(int position) {
		int index = 0;
		// Each section is its header, then its rows. Example: with sections of 2 and 3 rows,
		// position 4 passes the first section's 3 positions and gives {1, 0}, and position 3 gives
		// {1, -1}. A position past getCount throws.
		while (position > sections.get(index).getCount()) {
			position -= sections.get(index).getCount() + 1;
			index++;
		}
		return new int[] { index, position - 1 };
	}

	@Override
	public int getCount() {
		int count = 0;
		for (Adapter section : sections) {
			count += section.getCount() + 1;
		}
		return count;
	}

	@Override
	public Object getItem(int position) {
		int[] at = locate(position);
		return at[1] < 0 ? headers.getItem(at[0]) : sections.get(at[0]).getItem(at[1]);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		// One more for the header type. Add all sections before a list reads this, since a
		// ListView takes it once.
		int count = 1;
		for (Adapter section : sections) {
			count += section.getViewTypeCount();
		}
		return count;
	}

	/**
	 * Type 0 is the header; each section's own types follow those of the sections before it.
	 */
	@Override
	public int getItemViewType(int position) {
		int[] at = locate(position);
		if (at[1] < 0) {
			return 0;
		}
		// Example: with sections of 1 and 2 view types, section 0 uses type 1 and section 1 uses
		// types 2 and 3.
		int type = 1;
		for (int index = 0; index < at[0]; index++) {
			type += sections.get(index).getViewTypeCount();
		}
		return type + sections.get(at[0]).getItemViewType(at[1]);
	}

	@Override
	public boolean areAllItemsEnabled() {
		return false;
	}

	@Override
	public boolean isEnabled(int position) {
		// Headers can't be clicked.
		return locate(position)[1] >= 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		int[] at = locate(position);
		return at[1] < 0 ? headers.getView(at[0], convertView, parent)
				: sections.get(at[0]).getView(at[1], convertView, parent);
	}

}
