/*
 * Shows a paged list of card names to pick from and fills it one page at a time through
 * ActsLoadTask. onCreate binds an adapter to the empty cardNames list and asks for page 1 only
 * when the network is connected. After that, each tap on the footer button goes through
 * loadMoreActs to ask for the next page. The Done button and the back key both close the screen,
 * and back reports RESULT_OK.
 */
package activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.R;

import common.BaseListActivity;

import custom.MyApplication;

import java.util.ArrayList;
import java.util.List;

import models.Card;
import models.Player;

public class CardPickList extends BaseListActivity {
	Button doneButton;

	Player selectedPlayer;

	Card selectedCard;

	int pageNumber = 1;

	boolean hasMorePages = true;

	Button moreButton;

	List<String> cardNames;

	/**
	 * Takes a View so it can serve as a click handler. It raises pageNumber before starting the
	 * task, so the task asks for the page after the last one loaded (1 becomes 2 on the first
	 * tap).
	 */
	public void loadMoreActs(View view)
	{
		pageNumber++;
		new ActsLoadTask(this).execute(pageNumber);
	}

	@Override
	public void onBackPressed()
	{
		// The result is set before super.onBackPressed finishes the activity, so the caller gets
		// RESULT_OK even when the user leaves with back.
		setResult(Activity.RESULT_OK);
		super.onBackPressed();
	}

	@Override
	public void onCreate(Bundle savedState)
	{
		super.onCreate(savedState);

		setContentView(R.layout.card_pick_list);

		setupTitleBar();

		View view = getLayoutInflater().inflate(R.layout.list_footer_more, null);
		moreButton = (Button) view.findViewById(R.id.card_list_more_btn);
		getListView().addFooterView(moreButton);

		// The adapter is built over this list, which starts empty, so rows appear only once the
		// load task adds names to it.
		cardNames = new ArrayList<String>();
		setListAdapter(
			new PickCardListAdapter(
				this,
				this,
				R.layout.card_pick_row,
				cardNames
			)
		);

		if (((MyApplication)getApplicationContext()).isNetworkConnected()) {
			new ActsLoadTask(this).execute(pageNumber);
		} else {
			// With no connection no load is started; the list's empty view is shown with a
			// no-network message instead.
			TextView emptyTextView = (TextView)getListView().getEmptyView();
			emptyTextView.setVisibility(View.VISIBLE);
			emptyTextView.setText(getString(R.string.no_network_connection));
		}

		// The player and card come from Serializable extras keyed by class name; each is null if
		// the caller did not put it in the intent.
		selectedPlayer = (Player)getIntent().getSerializableExtra("models.Player");
		selectedCard = (Card)getIntent().getSerializableExtra("models.Card");

		doneButton = (Button)findViewById(R.id.action_button);
		doneButton.setVisibility(View.VISIBLE);
		doneButton.setText(getString(R.string.done_label));
		doneButton.setOnClickListener(new FinishOnClickListener(this));
	}
}
