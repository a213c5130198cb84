/*
 * Loads one page of card names in the background and appends it to a CardPickList. The activity's
 * pageNumber decides both the page asked for and how loading is shown. onPreExecute runs on the UI
 * thread, doInBackground fetches the raw JSON off it, and onPostExecute passes the text to
 * handleResponse back on the UI thread. handleResponse parses the names, extends cardNames,
 * refreshes the adapter and shows or hides the more button according to the response's more flag.
 */
package activities;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import app.resources.Strings;
import common.FileStorage;
import custom.MyApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ActsLoadTask extends AsyncTask {
	
	/**
	 * Modal spinner used only for the first page; later pages show their loading text on the more
	 * button instead.
	 */
	private final ProgressDialog progress;

	final CardPickList activity;
	
	ActsLoadTask(CardPickList activity) {
		super();
		this.activity = activity;
		this.progress = new ProgressDialog(activity);
	}

	/**
	 * Builds the query from the app's locale and the page number; the cards.url system property,
	 * when set, replaces the default endpoint.
	 */
	protected String fetchPage(Integer ... args) {

		Map<String, String> parameters = new HashMap<String, String>();
		parameters.put("locale", ((MyApplication) this.activity.getApplicationContext()).getLocale());
		parameters.put("pg", args[0].toString());

		String url = System.getProperty("cards.url", "http://cards.example/getacts");
		return FileStorage.fetch(this.activity.getApplicationContext(), 
				url, parameters, null);
	}

	/**
	 * Example: {"more":true,"acts":["a","b"]} appends two names and leaves the more button
	 * visible, while an empty acts array shows the empty-list toast.
	 */
	protected void handleResponse(String response) {

		List<String> newItems = new ArrayList<String>();
		try {
			JSONObject jsonObject = new JSONObject(response);
			this.activity.hasMorePages = jsonObject.getBoolean("more");
			
			JSONArray names = jsonObject.getJSONArray("acts");
			for (int i = 0; i < names.length(); i++) {
				newItems.add(names.getString(i));
			}
		} catch (JSONException e) {
			// malformed response: keep whatever was parsed, and let the more button ask for this
			// page again
			this.activity.pageNumber--;
		}
		// Guarded because for pages after the first the dialog was never shown.
		if (this.progress.isShowing()) {
			this.progress.dismiss();
		}
		if (newItems.size() > 0) {
			this.activity.cardNames.addAll(newItems);
			((PickCardListAdapter)this.activity.getListAdapter()).notifyDataSetChanged();
		}
		else {
			Toast.makeText(this.activity, 
				Strings.card_pick_list_empty, Toast.LENGTH_LONG).show();
		}

		if (this.activity.hasMorePages) {
			this.activity.moreButton.setVisibility(View.VISIBLE);
			this.activity.moreButton.setText(this.activity.getString(
					Strings.more_label));				
		}
		else {
			this.activity.moreButton.setVisibility(View.GONE);				
		}
	}
	
	@Override
	protected Object doInBackground(Object... params) {
		// The raw task's execute(page) hands in an Object[], not an Integer[]: cast the element.
		return this.fetchPage((Integer) params[0]);
	}
	
	@Override
	protected void onPostExecute(Object result) {
		this.handleResponse((String)result);
	}

	@Override
	protected void onPreExecute() {
		if (this.activity.pageNumber > 1) {
			this.activity.moreButton.setText(
					this.activity.getString(Strings.pick_list_loading_message));
		}
		else {
			this.progress.setMessage(
					this.activity.getString(Strings.pick_list_loading_message));
			this.progress.show();	
		}
	}
}
