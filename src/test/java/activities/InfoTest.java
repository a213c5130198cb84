/*
 * Tests the info screens: the how-to-play pager with its dot indicators and swipes, the info list,
 * the feedback item list and the EULA web view. The info list test checks each row's title,
 * subtitle and icon against the activity's option arrays, then checks where rows 0, 1, 4 and 5
 * lead: how-to-play, a web page, feedback and the store page. The feedback item list checks its
 * labels and that a row opens feedback with a preselected type. The EULA test shows that the
 * action button appears only when an action label is passed and that clicking it finishes with
 * RESULT_OK.
 */
package activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ListActivity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import app.R;
import app.resources.IdRes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InfoTest {

	/**
	 * Performs an item click with a freshly built row view, using the position as both position
	 * and row id, and returns the intent the click started, or null if none.
	 */
	private static Intent clickRow(ListActivity screen, int position) {
		ListView list = screen.getListView();
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
		return shadowOf(screen).getNextStartedActivity();
	}

	private static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	private static void assertMarket(Activity screen, Intent intent) {
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("market://details?id=" + screen.getPackageName(), intent.getDataString());
	}

	@Test
	public void howToPlay() throws Exception {
		HowToPlay how = (HowToPlay) StartTest.resolve(new Intent("activities.howtoplay")).setup().get();
		ViewGroup dots = how.findViewById(IdRes.how_to_play_scroller);
		int pages = how.getResources().getStringArray(R.array.how_to_play_pages).length;
		// There is one dot per how-to-play page.
		assertEquals(pages, dots.getChildCount());
		// Robolectric's ViewAnimator shadow opens on page 1 (it does not wrap as Android does).
		dots.getChildAt(0).performClick();
		assertEquals(0, how.pageFlipper.getDisplayedChild());
		// The dot of the shown page is selected and not clickable; the other dots remain tappable.
		assertTrue(dots.getChildAt(0).isSelected() && !dots.getChildAt(0).isClickable());

		// A fling from x=300 to x=100 with velocity -1000 is a leftward swipe and moves from page
		// 0 to page 1, deselecting the old dot.
		how.onFling(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 300, 100, 0),
				MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 100, 100, 0), -1000, 0);
		assertEquals(1, how.pageFlipper.getDisplayedChild());
		assertTrue(dots.getChildAt(1).isSelected() && !dots.getChildAt(1).isClickable());
		assertFalse(dots.getChildAt(0).isSelected());

		dots.getChildAt(pages - 1).performClick();
		assertEquals(pages - 1, how.pageFlipper.getDisplayedChild());
		assertTrue(dots.getChildAt(pages - 1).isSelected());
		// The same leftward swipe on the last page leaves it on the last page, so swiping does not
		// wrap.
		how.onFling(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 300, 100, 0),
				MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 100, 100, 0), -1000, 0);
		assertEquals(pages - 1, how.pageFlipper.getDisplayedChild());
	}

	@Test
	public void info() throws Exception {
		Info info = (Info) StartTest.resolve(new Intent("activities.info")).setup().get();
		String[] keys = info.getResources().getStringArray(R.array.info_option_keys);
		ListView list = info.getListView();
		assertEquals(keys.length, list.getAdapter().getCount());
		for (int i = 0; i < keys.length; i++) {
			View row = list.getAdapter().getView(i, null, list);
			assertEquals(info.optionValues[i], text(row, IdRes.list_row_title));
			assertEquals(info.optionDescriptions[i], text(row, IdRes.list_row_subtitle));
			// Resolves the icon name from optionIcons to a drawable id and compares it with the
			// resource the row's image was created from.
			assertEquals(info.getResources().getIdentifier(info.optionIcons[i], "drawable", info.getPackageName()),
					shadowOf(((ImageView) row.findViewById(IdRes.list_row_icon)).getDrawable()).getCreatedFromResId());
		}

		// Row 0 starts how-to-play; this check only resolves the activity class, without running
		// setup.
		assertEquals(HowToPlay.class, StartTest.resolve(clickRow(info, 0)).get().getClass());
		assertMarket(info, clickRow(info, 5));
		assertEquals("activities.feedback", clickRow(info, 4).getAction());

		Intent page = clickRow(info, 1);
		// Row 1 passes this FAQ URL as an extra; the web page screen loads it unchanged and titles
		// itself with row 1's label.
		String url = "http://vw01.vendor.example/en/faq";
		assertEquals(url, page.getStringExtra("activities.WebPageView.URL"));
		WebPageView view = (WebPageView) StartTest.resolve(page).setup().get();
		assertEquals(info.optionValues[1], text(view.getWindow().getDecorView(), IdRes.title_name));
		assertEquals(url, shadowOf((WebView) view.findViewById(IdRes.web_view)).getLastLoadedUrl());
	}

	@Test
	public void feedbackList() throws Exception {
		// The "feedback" extra makes the item list show the feedback option values.
		ListActivity items = (ListActivity) StartTest.resolve(new Intent("activities.itemlist")
				.putExtra("activities.ItemList", "feedback")).setup().get();
		String[] values = items.getResources().getStringArray(R.array.feedback_option_values);
		ListView list = items.getListView();
		assertEquals(values.length, list.getAdapter().getCount());
		for (int i = 0; i < values.length; i++) {
			assertEquals(values[i], text(list.getAdapter().getView(i, null, list), IdRes.list_row_text));
		}
		assertMarket(items, clickRow(items, 3));
		Intent feedback = clickRow(items, 1);
		assertEquals("activities.feedback", feedback.getAction());
		// Row 1 opens feedback with type extra 1, which preselects the second entry of
		// feedback_types in the spinner.
		assertEquals(1, feedback.getIntExtra("activities.Feedback", -1));
		Spinner type = StartTest.resolve(feedback).setup().get().findViewById(IdRes.feedback_type);
		assertEquals(items.getResources().getStringArray(R.array.feedback_types)[1], type.getSelectedItem());
	}

	@Test
	public void eula() throws Exception {
		Intent intent = new Intent("activities.eula").putExtra("activities.WebPageView.Content", "<p>terms</p>")
				.putExtra("activities.WebPageView.Title", "EULA");
		Eula hidden = (Eula) StartTest.resolve(intent).setup().get();
		// Without the Action extra the action button is hidden.
		assertEquals(View.GONE, hidden.findViewById(IdRes.web_view_action).getVisibility());

		// putExtra adds to the same intent, so content and title carry over and only the action
		// label is new.
		Eula eula = (Eula) StartTest.resolve(intent.putExtra("activities.WebPageView.Action", "Accept")).setup().get();
		assertEquals("EULA", text(eula.getWindow().getDecorView(), IdRes.title_name));
		// The content is loaded into the WebView with loadDataWithBaseURL rather than as a URL.
		assertEquals("<p>terms</p>",
				shadowOf((WebView) eula.findViewById(IdRes.web_view)).getLastLoadDataWithBaseURL().data);
		assertEquals("Accept", text(eula.getWindow().getDecorView(), IdRes.web_view_action));
		eula.findViewById(IdRes.web_view_action).performClick();
		assertEquals(Activity.RESULT_OK, shadowOf(eula).getResultCode());
		assertTrue(eula.isFinishing());
	}
}
