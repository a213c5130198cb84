package activities;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.resources.IdRes;

/**
 * Lists the info options, each with its title, description and icon.
 */
class InfoAdapter extends ArrayAdapter<String> {

	private int rowLayout;

	final Info info;

	public InfoAdapter(Info info, Context context,
			int rowLayout, String[] values) {
		super(context, rowLayout, values);
		this.info = info;
		this.rowLayout = rowLayout;
	}

	@Override
	public View getView(int position, View row, ViewGroup parent) {
		View view = row;
		if (view == null) {
			LayoutInflater layoutInflater =
				(LayoutInflater)this.info.getSystemService(
						Context.LAYOUT_INFLATER_SERVICE);
			view = layoutInflater.inflate(this.rowLayout, null);
		}

		((TextView)view.findViewById(IdRes.list_row_title)).setText(
				this.info.optionValues[position]);
		((TextView)view.findViewById(IdRes.list_row_subtitle)).setText(
				this.info.optionDescriptions[position]);
		((ImageView)view.findViewById(IdRes.list_row_icon)).setImageResource(
				this.info.getResources().getIdentifier(
						this.info.optionIcons[position], "drawable", this.info.getPackageName()));
		return view;
	}
}
