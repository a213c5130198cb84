/*
 * Checks the players list, the add-player dialog and the arrange screen against what the players
 * file holds afterwards. Values are read back through reread, which makes the Tracker singleton
 * load again, so each assertion sees what was saved rather than screen objects. Rows are built
 * straight from each screen's adapter, and the arrange screen's drop is fired through its private
 * drop listener instead of a drag gesture. The add test also reads the event log file to confirm a
 * player-added event was written.
 */
package activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.TextView;

import app.resources.IdRes;
import app.resources.Strings;
import common.EventLogger;
import dragdrop.DragNDropListView;
import dragdrop.DropListener;
import models.AppEvent;
import models.Player;
import tracking.Tracker;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Players list, add dialog and arrange screen (paid edition). */
@RunWith(RobolectricTestRunner.class)
public class PlayersTest {

	/** The players as a fresh Tracker reads them back from the players file. */
	static List<Player> reread() {
		// Setting the context again is what makes the singleton hand back a list read from the
		// file.
		Tracker.getInstance().setContext(RuntimeEnvironment.getApplication());
		return Tracker.getInstance().getPlayers();
	}

	static View row(android.app.ListActivity screen, int position) {
		// A null convertView makes the adapter build a new row, so any position can be checked
		// without laying out the list.
		return screen.getListAdapter().getView(position, null, screen.getListView());
	}

	@Test
	public void listTogglesAndOpensDetails() throws Exception {
		Players screen = (Players) StartTest.resolve(new Intent("activities.players")).setup().get();
		List<Player> players = screen.getGameData().getPlayers();
		// A fresh application starts with two players.
		assertEquals(2, screen.getListAdapter().getCount());
		View row = row(screen, 1);
		assertEquals(players.get(1).getName(), ((TextView) row.findViewById(IdRes.player_name)).getText());
		assertEquals(screen.getString(Strings.players_row_summary, players.get(1).getCards().size()),
				((TextView) row.findViewById(IdRes.player_info)).getText().toString());

		// Switching the second player off must reach the file and leave the first player on.
		row.findViewById(IdRes.player_status_toggle).performClick();
		assertFalse(reread().get(1).isOn());
		assertTrue(reread().get(0).isOn());

		row.performClick();
		Intent details = shadowOf(screen).getNextStartedActivityForResult().intent;
		assertEquals("activities.player.details", details.getAction());
		// The details intent carries the clicked player under the "models.Player" key; ids are
		// compared because the extra is a deserialized copy.
		assertEquals(players.get(1).getId(), ((Player) details.getSerializableExtra("models.Player")).getId());
	}

	@Test
	public void addPlayerDialog() throws Exception {
		Players screen = (Players) StartTest.resolve(new Intent("activities.players")).setup().get();
		screen.findViewById(IdRes.players_add_btn).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		EditText name = dialog.findViewById(IdRes.add_player_name);
		View save = dialog.getButton(AlertDialog.BUTTON_POSITIVE);

		// Saving with an empty name shows the missing-name error; a name already in use shows the
		// exists error, and the dialog stays open.
		save.performClick();
		assertEquals(screen.getString(Strings.players_add_dialog_name_missing_error), name.getError());
		name.setText(screen.players.get(0).getName());
		save.performClick();
		assertEquals(screen.getString(Strings.players_add_dialog_name_exists_error), name.getError());
		assertTrue(dialog.isShowing());

		name.setText("Zoe");
		save.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		// The new player appears as a third row and is stored last, switched on.
		assertEquals(3, screen.getListAdapter().getCount());
		Player added = reread().get(2);
		assertEquals("Zoe", added.getName());
		assertTrue(added.isOn());
		String events = new String(Files.readAllBytes(new File(screen.getFilesDir(), EventLogger.FILE_NAME).toPath()));
		// The event id is searched for between colons inside the log file's text; the text is the
		// assertion's message, so a failure prints the log.
		assertTrue(events, events.contains(":" + AppEvent.EVENT_ID_PLAYER_ADDED + ":"));
	}

	@Test
	public void arrangeReordersAndDeletes() throws Exception {
		Players players = (Players) StartTest.resolve(new Intent("activities.players")).setup().get();
		// The arrange screen is reached through the Players action button, which also checks that
		// button's launch intent.
		players.findViewById(IdRes.action_button).performClick();
		PlayersArrange screen = (PlayersArrange) StartTest.resolve(
				shadowOf(players).getNextStartedActivityForResult().intent).setup().get();
		Integer first = screen.players.get(0).getId();
		Integer second = screen.players.get(1).getId();

		// DragNDropListView keeps its listener in the private field "dropListener"; renaming that
		// field breaks this test.
		Field drop = DragNDropListView.class.getDeclaredField("dropListener");
		drop.setAccessible(true);
		((DropListener) drop.get(screen.getListView())).onItemDropped(0, 1);
		assertEquals(second, reread().get(0).getId());
		assertEquals(first, reread().get(1).getId());

		// A fresh arrange screen is opened so it lists the swapped order, making row 0 the former
		// second player.
		screen = (PlayersArrange) StartTest.resolve(new Intent("activities.players.arrange")).setup().get();
		String name = screen.players.get(0).getName();
		row(screen, 0).findViewById(IdRes.player_delete_btn).performClick();
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(screen.getString(Strings.players_delete_confirm, name),
				shadowOf(confirm).getMessage().toString());
		confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		ListAdapter adapter = screen.getListAdapter();
		// After the confirmed delete only the originally first player is left, both on screen and
		// on disk.
		assertEquals(1, adapter.getCount());
		assertEquals(1, reread().size());
		assertEquals(first, reread().get(0).getId());
	}
}
