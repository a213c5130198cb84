/*
 * Checks the player details list, the per-card toggle, the rename dialog and the card add, edit
 * and delete screen, reading results back from the players file through PlayersTest.reread. Each
 * screen is opened from an intent that carries the Player, and the Card where one applies, as
 * serializable extras. The details list is walked as one heading per level followed by that
 * level's cards. Add and delete flows are driven through the intents Details starts for a result,
 * and the result code is fed back so the list can be seen to grow by one row.
 */
package activities;

import static activities.PlayersTest.reread;
import static activities.PlayersTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import app.resources.ArrayRes;
import app.resources.IdRes;
import app.resources.Strings;
import models.Card;
import models.Player;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;

/** Player details (sections, card toggle, rename) and the player card screen (paid edition). */
@RunWith(RobolectricTestRunner.class)
public class PlayerDetailsTest {

	/**
	 * Opens details for the first player as stored on disk, so the screen starts from persisted
	 * data rather than any list held in memory.
	 */
	static PlayerDetails details() throws Exception {
		Player player = reread().get(0);
		return (PlayerDetails) StartTest.resolve(new Intent("activities.player.details")
				.putExtra("models.Player", player)).setup().get();
	}

	/**
	 * The card extra selects editing of that card; the add flow below reaches the same screen
	 * through the intent Details builds instead.
	 */
	static PlayerCard card(Player player, Card card) throws Exception {
		return (PlayerCard) StartTest.resolve(new Intent("activities.player.card")
				.putExtra("models.Player", player).putExtra("models.Card", card)).setup().get();
	}

	@Test
	public void sectionsToggleAndRename() throws Exception {
		PlayerDetails screen = details();
		Player player = screen.player;
		String[] levels = screen.getResources().getStringArray(ArrayRes.levels);
		ListAdapter adapter = screen.getListAdapter();
		// The list holds one heading row per level name plus one row per card, e.g. three levels
		// and twelve cards give fifteen rows.
		assertEquals(player.getCards().size() + levels.length, adapter.getCount());
		int position = 0;
		// Levels run from 1, so level n's heading is levels[n - 1]; each card row follows its
		// level's heading in the player's card order.
		for (int level = 1; level <= levels.length; level++) {
			assertEquals(levels[level - 1], ((TextView) row(screen, position++)).getText().toString());
			for (Card card : player.getCards()) {
				if (card.getLevel() == level) {
					assertEquals(card.getContent(), ((TextView) row(screen, position++).findViewById(IdRes.card_content)).getText());
				}
			}
		}

		Card first = player.getCards().get(0);
		// Row 1 is the first card under the level-one heading; the assertions expect it to be the
		// player's first card, switched off on disk with its id unchanged.
		row(screen, 1).findViewById(IdRes.player_card_status_toggle).performClick();
		assertFalse(reread().get(0).getCards().get(0).isOn());
		assertEquals(first.getId(), reread().get(0).getCards().get(0).getId());

		// The action button opens the same name dialog that adding a player uses; an empty name
		// and another player's name each keep it open with an error.
		screen.findViewById(IdRes.action_button).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		EditText name = dialog.findViewById(IdRes.add_player_name);
		View save = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
		name.setText("");
		save.performClick();
		assertEquals(screen.getString(Strings.players_add_dialog_name_missing_error), name.getError());
		name.setText(reread().get(1).getName());
		save.performClick();
		assertEquals(screen.getString(Strings.players_add_dialog_name_exists_error), name.getError());
		assertTrue(dialog.isShowing());
		name.setText("Renamed");
		save.performClick();
		// The looper is idled so the dialog's dismissal has been processed before isShowing is
		// checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertEquals("Renamed", reread().get(0).getName());
	}

	@Test
	public void addCardRefreshesDetails() throws Exception {
		PlayerDetails screen = details();
		int rows = screen.getListAdapter().getCount();
		screen.findViewById(IdRes.player_details_pick_list_card_btn).performClick();
		assertEquals("activities.player.card.picklist",
				shadowOf(screen).getNextStartedActivityForResult().intent.getAction());
		screen.findViewById(IdRes.player_details_add_own_card_btn).performClick();
		IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
		// The add screen is built from the very intent Details produced, so it receives whatever
		// extras Details put in.
		PlayerCard add = (PlayerCard) StartTest.resolve(request.intent).setup().get();
		// A new card has nothing to delete, so the delete button is hidden.
		assertEquals(View.GONE, add.deleteButton.getVisibility());

		EditText content = add.findViewById(IdRes.player_card_content);
		add.findViewById(IdRes.action_button).performClick();
		assertEquals(add.getString(Strings.player_card_content_missing_message), content.getError());
		assertFalse(add.isFinishing());

		content.setText("Sing a song");
		((Spinner) add.findViewById(IdRes.player_card_level)).setSelection(1);
		add.findViewById(IdRes.action_button).performClick();
		assertTrue(add.isFinishing());
		List<Card> cards = reread().get(0).getCards();
		Card saved = cards.get(cards.size() - 1);
		assertEquals("Sing a song", saved.getContent());
		assertEquals(Integer.valueOf(2), saved.getLevel());
		// A newly added card is saved switched on.
		assertTrue(saved.isOn());

		// Passing the add screen's own result code back to Details is what makes it reload and
		// show the new row.
		shadowOf(screen).receiveResult(request.intent, shadowOf(add).getResultCode(), null);
		assertEquals(rows + 1, screen.getListAdapter().getCount());
	}

	@Test
	public void editAndDeleteCard() throws Exception {
		Player player = reread().get(0);
		int count = player.getCards().size();
		Card card = player.getCards().get(0);
		PlayerCard edit = card(player, card);
		((EditText) edit.findViewById(IdRes.player_card_content)).setText("Changed");
		edit.findViewById(IdRes.action_button).performClick();
		// Editing keeps the card's id and the card count and only replaces its content.
		assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
		List<Card> cards = reread().get(0).getCards();
		assertEquals(count, cards.size());
		assertEquals(card.getId(), cards.get(0).getId());
		assertEquals("Changed", cards.get(0).getContent());

		player = reread().get(0);
		PlayerCard delete = card(player, player.getCards().get(0));
		delete.findViewById(IdRes.player_card_delete).performClick();
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		// Deleting needs the positive button of a confirmation dialog; the looper is idled before
		// the screen's finishing is checked.
		confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(delete.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(delete).getResultCode());
		cards = reread().get(0).getCards();
		assertEquals(count - 1, cards.size());
		for (Card left : cards) {
			// No remaining card may carry the deleted card's id.
			assertFalse(card.getId().equals(left.getId()));
		}
	}
}
