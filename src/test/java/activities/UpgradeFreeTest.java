/*
 * Checks the free edition's upgrade offers: the Play button's popup on the main screen, and the
 * popups that replace the add-player and add-card actions. Popups are detected by comparing the
 * application shadow's latest popup window before and after a click. The Play cases reset the
 * popup-shown flag and the last-popup time, end any game, then check together whether the popup
 * shows, the flag and time are updated, and whether a game starts instead. The player card screen
 * is checked to open as the free class with delete hidden.
 */
package activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.PopupWindow;

import app.resources.IdRes;
import common.AppSettings;
import custom.MyApplication;

import models.Player;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The free edition's upgrade offers: the Play button's popup and the locked player and card screens. */
@RunWith(RobolectricTestRunner.class)
public class UpgradeFreeTest {

	MyApplication app;

	@Before
	public void setUp() {
		app = (MyApplication) RuntimeEnvironment.getApplication();
		// Accepting EULA version 1 first lets the screens open without the EULA step that
		// StartTest goes through.
		app.acceptEula(1);
	}

	PopupWindow popup() {
		return shadowOf(app).getLatestPopupWindow();
	}

	/** Clicks the view; returns the popup it opened, or null. */
	PopupWindow click(Activity activity, int id) {
		PopupWindow before = popup();
		activity.findViewById(id).performClick();
		// The check is by reference, so null means no new popup window was recorded by the click.
		return popup() == before ? null : popup();
	}

	@Test
	public void playButtonOffersUpgrade() throws Exception {
		Activity main = StartTest.resolve(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(app.getPackageName())).setup().get();
		assertEquals(MainFree.class, main.getClass());
		AppSettings s = app.getSettings();
		long day = DateUtils.DAY_IN_MILLIS;
		// Each row is {times played, time since the last popup, 1 if a popup is expected}: 8 plays
		// after 9 days gives none, while 7 plays after 9 days or 8 plays after 10 days each give
		// one.
		long[][] cases = { { 8, 9 * day, 0 }, { 7, 9 * day, 1 }, { 8, 10 * day, 1 } };
		for (long[] c : cases) {
			s.setUpgradePopupShown(false);
			s.setTimesPlayed(c[0]);
			long now = System.currentTimeMillis();
			// The last-popup time is written straight to the application's preferences under
			// "upg_popup_at", set back by the row's gap.
			app.prefs.edit().putLong("upg_popup_at", now - c[1]).commit();
			// Ending the game puts each click in the same state before the Play button is pressed.
			app.getTracker().endGame();
			PopupWindow popup = click(main, IdRes.play_btn);
			Intent started = shadowOf(main).getNextStartedActivity();
			assertEquals(c[2] == 1, popup != null && popup.isShowing());
			assertEquals(c[2] == 1, s.isUpgradePopupShown());
			assertEquals(c[2] == 1, app.getUpgPopupAt() >= now);
			// Without a popup, Play starts the game screen directly; with one, nothing is started.
			assertEquals(c[2] == 1 ? null : "activities.game", started == null ? null : started.getAction());
			if (popup != null) {
				popup.dismiss();
			}
		}

		app.getTracker().endGame();
		s.setTimesPlayed(7);
		// The last case left the shown flag set, so even at 7 plays no popup opens and the game
		// starts.
		assertNull(click(main, IdRes.play_btn));
		assertEquals("activities.game", shadowOf(main).getNextStartedActivity().getAction());

		s.setUpgradePopupShown(false);
		app.getTracker().endGame();
		PopupWindow popup = click(main, IdRes.play_btn);
		// Skipping the offer closes the popup and still starts the game.
		popup.getContentView().findViewById(IdRes.skip_upgrade_btn).performClick();
		assertFalse(popup.isShowing());
		assertEquals("activities.game", shadowOf(main).getNextStartedActivity().getAction());
		assertTrue(app.getTracker().isGameInProgress());

		s.setUpgradePopupShown(false);
		popup = click(main, IdRes.play_btn);
		// The game is not ended here; the upgrade button closes the popup and opens a store page
		// with ACTION_VIEW.
		popup.getContentView().findViewById(IdRes.upgrade_btn).performClick();
		assertFalse(popup.isShowing());
		Intent store = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=com.spiceupgame.google", store.getDataString());
	}

	@Test
	public void playerScreensAreLocked() throws Exception {
		Activity players = StartTest.resolve(new Intent("activities.players")).setup().get();
		assertEquals(PlayersFree.class, players.getClass());
		assertTrue(click(players, IdRes.players_add_btn).isShowing());
		// In the free edition the add-player button opens a popup instead of the name dialog, and
		// it sets the shown flag.
		assertNull(ShadowDialog.getLatestDialog());
		assertTrue(app.getSettings().isUpgradePopupShown());

		Player player = app.getTracker().getPlayers().get(0);
		Activity details = StartTest.resolve(new Intent("activities.player.details").putExtra("models.Player", player))
				.setup().get();
		// Both card buttons on the details screen show a popup and start no activity.
		for (int id : new int[] { IdRes.player_details_add_own_card_btn, IdRes.player_details_pick_list_card_btn }) {
			PopupWindow popup = click(details, id);
			assertTrue(popup.isShowing());
			popup.dismiss();
		}
		assertNull(shadowOf(details).getNextStartedActivity());

		Activity card = StartTest.resolve(new Intent("activities.player.card").putExtra("models.Player", player)
				.putExtra("models.Card", player.getCards().get(0))).setup().get();
		assertEquals(PlayerCardFree.class, card.getClass());
		// The free card screen hides the delete button.
		assertEquals(View.GONE, card.findViewById(IdRes.player_card_delete).getVisibility());
	}
}
