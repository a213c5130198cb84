/*
 * Exercises the card pick list against a local HTTP server that each test starts on a free port
 * and that serves twelve act lines from a temp file. Setup points the activity at that server
 * through the "cards.url" system property and marks a Wi-Fi network as connected; teardown stops
 * the server, clears the property and deletes the file. The tests cover paging (ten rows, then the
 * last two after the more button), picking a row to open a new player card or to hand text back to
 * a card that asked for a result, and the empty list when the server is down or no network is
 * active. Rows arrive asynchronously, so every check on the adapter goes through await.
 */
package activities;

import static activities.PlayersTest.reread;
import static activities.PlayersTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.resources.IdRes;
import app.resources.Strings;
import com.sun.net.httpserver.HttpServer;
import models.Player;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/** The card pick list against the cards-server stand-in (paid edition). */
@RunWith(RobolectricTestRunner.class)
public class CardPickListTest {

	HttpServer server;
	/**
	 * Temp file holding the served act lines; stopServer deletes it after each test.
	 */
	Path acts;

	@Before
	public void startServer() throws Exception {
		List<String> lines = new ArrayList<String>();
		// Twelve lines are one more than a first page of ten, so the more button stays visible and
		// the second page holds exactly two rows, "Act 11" and "Act 12".
		for (int i = 1; i <= 12; i++) {
			lines.add("Act " + i);
		}
		acts = Files.write(Files.createTempFile("acts", ".txt"), lines);
		server = stubs.CardsServer.start(0, acts);
		// Port 0 above lets the system choose a free port; the real port is read back here so the
		// URL matches the running server.
		System.setProperty("cards.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/getacts");
		// Starts each test online; serverDownAndOffline later replaces the network with null to go
		// offline.
		network(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
	}

	@After
	public void stopServer() throws Exception {
		server.stop(0);
		System.clearProperty("cards.url");
		Files.deleteIfExists(acts);
	}

	/**
	 * Sets the active network seen through the shadow ConnectivityManager; passing null leaves no
	 * active network.
	 */
	static void network(NetworkInfo info) {
		shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(info);
	}

	/**
	 * Polls up to 200 times with 25 ms sleeps (about five seconds), idling the main looper each
	 * round so posted callbacks can update the list; the final assert fails the test if the
	 * condition never held.
	 */
	static void await(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
			Thread.sleep(25);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(done.getAsBoolean());
	}

	/**
	 * Resolves the intent to an activity controller, runs it through setup and casts the result to
	 * the pick list.
	 */
	static CardPickList open(Intent intent) throws Exception {
		return (CardPickList) StartTest.resolve(intent).setup().get();
	}

	@Test
	public void pagesThenPickOpensNewCard() throws Exception {
		Player player = reread().get(0);
		CardPickList list = open(new Intent("activities.player.card.picklist").putExtra("models.Player", player));
		// The first page holds ten rows even though twelve lines are available.
		await(() -> list.getListAdapter().getCount() == 10);
		assertEquals(View.VISIBLE, list.moreButton.getVisibility());
		list.moreButton.performClick();
		await(() -> list.getListAdapter().getCount() == 12);
		// Once every line is loaded the more button is hidden rather than disabled.
		assertEquals(View.GONE, list.moreButton.getVisibility());
		// Index 10 is the eleventh row, the first one from the second page.
		assertEquals("Act 11", list.getListAdapter().getItem(10));

		// Row index 2 holds "Act 3", which the started card must show as its content.
		row(list, 2).performClick();
		Intent started = shadowOf(list).getNextStartedActivity();
		assertEquals("activities.player.card", started.getAction());
		PlayerCard card = (PlayerCard) StartTest.resolve(started).setup().get();
		assertEquals("Act 3", ((EditText) card.findViewById(IdRes.player_card_content)).getText().toString());
	}

	@Test
	public void pickReturnsTextToCard() throws Exception {
		Player player = reread().get(0);
		// Opens a card for the player's first card; its pick-list button starts the list for a
		// result.
		PlayerCard card = PlayerDetailsTest.card(player, player.getCards().get(0));
		card.findViewById(IdRes.player_card_pick_list_btn).performClick();
		IntentForResult request = shadowOf(card).getNextStartedActivityForResult();
		CardPickList list = open(request.intent);
		await(() -> list.getListAdapter().getCount() == 10);
		row(list, 4).performClick();
		// In this flow a row click finishes the list with RESULT_OK instead of starting a new
		// card.
		assertTrue(list.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
		// Hands the list's result intent back to the card, as the system does after the list
		// finishes.
		shadowOf(card).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(list).getResultIntent());
		// Row index 4 holds "Act 5".
		assertEquals("Act 5", ((EditText) card.findViewById(IdRes.player_card_content)).getText().toString());
	}

	@Test
	public void serverDownAndOffline() throws Exception {
		// With the server stopped before the list opens, the fetch fails, the empty-list toast is
		// shown and the adapter stays at zero rows.
		server.stop(0);
		CardPickList down = open(new Intent("activities.player.card.picklist"));
		String empty = down.getString(Strings.card_pick_list_empty);
		await(() -> empty.equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(0, down.getListAdapter().getCount());

		// With no active network, the offline message appears in the list's empty view at once,
		// with no await.
		network(null);
		CardPickList offline = open(new Intent("activities.player.card.picklist"));
		TextView emptyView = (TextView) offline.getListView().getEmptyView();
		assertEquals(offline.getString(Strings.no_network_connection), emptyView.getText().toString());
		assertEquals(View.VISIBLE, emptyView.getVisibility());
	}
}
