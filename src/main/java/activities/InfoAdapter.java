package activities;

import android.content.Context;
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

	final Info info;

	public InfoAdapter(Info info, Context context,
			int rowLayout, String[] values) {
		// The row's title is filled from values by ArrayAdapter itself.
		super(context, rowLayout, IdRes.list_row_title, values);
		this.info = info;
	}

	@Override
	public View getView(int position, View row, ViewGroup parent) {
		// The base adapter fills the title. Description and icon use the same position, so
		// optionDescriptions and optionIcons need an entry for every value. Icon names are looked
		// up as drawables of this package.
		View view = super.getView(position, row, parent);

		((TextView)view.findViewById(IdRes.list_row_subtitle)).setText(
				this.info.optionDescriptions[position]);
		((ImageView)view.findViewById(IdRes.list_row_icon)).setImageResource(
				this.info.getResources().getIdentifier(
						this.info.optionIcons[position], "drawable", this.info.getPackageName()));
		return view;
	}
}
