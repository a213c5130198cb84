/*
 * Lists info options from parallel resource arrays (keys, labels, descriptions and icons) and
 * shows the app version in the footer. Tapping a row opens the matching screen. The howtoplay and
 * feedback keys open their screens, review starts an app rating, and any other key opens a web
 * page view for a page chosen by language and key.
 */
package activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import app.R;

import common.BaseListActivity;

public class Info extends BaseListActivity {
	private String[] optionKeys;

	String[] optionValues;

	String[] optionDescriptions;

	String[] optionIcons;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list);
		setupTitleBar();
		findViewById(R.id.list_footer).setVisibility(View.VISIBLE);
		((TextView)findViewById(R.id.list_footer_title)).setText(getString(R.string.info_label_version));
		((TextView)findViewById(R.id.list_footer_subtitle)).setText(getString(R.string.version));
		optionKeys = getResources().getStringArray(R.array.info_option_keys);
		optionValues = getResources().getStringArray(R.array.info_option_values);
		optionDescriptions = getResources().getStringArray(R.array.info_option_values_desc);
		optionIcons = getResources().getStringArray(R.array.info_option_icons);
		setListAdapter(
			new InfoAdapter(
				this,
				this,
				R.layout.list_item_text_icon,
				optionValues
			)
		);
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id)
	{
		super.onListItemClick(l, v, position, id);

		// The row position indexes optionKeys, so the keys and labels arrays must match in order
		// and length.
		String key = optionKeys[position];

		if (key.equals("howtoplay")) {
			startActivity(createIntent(key));
		} else if (key.equals("review")) {
			rateApp(null);
		} else if (key.equals("feedback")) {
			startActivity(createIntent("feedback"));
		} else {
			Intent intent = createIntent("webpageview");

			// The page address joins the lang string and the key, and the row's label becomes the
			// page title.
			intent.putExtra(
				"activities.WebPageView.URL",
				"http://vw01.vendor.example/"+getString(R.string.lang)+"/"+key
			);

			intent.putExtra("activities.WebPageView.Title", optionValues[position]);

			startActivity(intent);
		}
	}
}
