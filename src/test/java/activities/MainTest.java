/*
 * Tests the launcher screen. main() first accepts the EULA at the tracker's "eula.version"
 * property; without that, Main starts the EULA screen for a result, and eulaBackClosesApp shows
 * that backing out of it finishes Main and leaves the accepted version at 0. Other tests cover the
 * play button's error dialogs, starting a new game versus resuming one, the share, tell-friends
 * and rate intents, and the launch counter, device id and what's-new popup after the persisted
 * version is reset.
 */
package activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.resources.IdRes;
import app.resources.Strings;
import custom.MyApplication;
import models.Card;
import models.Player;
import tracking.Tracker;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;

/** Main screen: starting a game, sharing, and the what's-new popup after an upgrade. */
@RunWith(RobolectricTestRunner.class)
public class MainTest {

	/**
	 * The Robolectric application instance, shared with every activity the tests open.
	 */
	private final MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();

	private Main main() throws Exception {
		app.acceptEula(Long.parseLong(app.getTracker().getProperty("eula.version")));
		return (Main) StartTest.resolve(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(app.getPackageName())).setup().get();
	}

	/**
	 * Clicks play and idles so any dialog is shown; the returned dialog may be an older one if the
	 * click showed none, which startAndResume relies on with assertSame.
	 */
	private AlertDialog play(Main main) {
		main.findViewById(IdRes.play_btn).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	/**
	 * Every error dialog offers setup-players as positive and cancel as negative; the neutral
	 * continue button is shown only when the game can start anyway.
	 */
	private void assertError(AlertDialog dialog, int message, boolean canContinue) {
		assertEquals(app.getString(message), ((TextView) dialog.findViewById(IdRes.main_error_message)).getText().toString());
		assertEquals(app.getString(Strings.main_error_dialog_setup_players), dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
		assertEquals(app.getString(Strings.main_error_dialog_cancel), dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
		assertEquals(canContinue, dialog.getButton(AlertDialog.BUTTON_NEUTRAL).isShown());
	}

	/**
	 * Returns the action of the next started intent, or null when the last click started nothing.
	 */
	private String next(Main main) {
		Intent intent = shadowOf(main).getNextStartedActivity();
		return intent == null ? null : intent.getAction();
	}

	@Test
	public void eulaBackClosesApp() throws Exception {
		Main main = (Main) StartTest.resolve(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(app.getPackageName())).setup().get();
		IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
		Activity eula = StartTest.resolve(request.intent).setup().get();
		// Whatever result back produces on the EULA is fed to Main, which then finishes without
		// recording acceptance.
		eula.onBackPressed();
		shadowOf(main).receiveResult(request.intent, shadowOf(eula).getResultCode(), null);
		assertTrue(main.isFinishing());
		assertEquals(0, app.getEulaVersion());
	}

	@Test
	public void startErrors() throws Exception {
		Main main = main();
		Tracker data = main.getGameData();
		List<Player> players = data.getPlayers();
		// Turning off the first two players leaves none on; the test needs at least two players.
		players.get(0).setOn(false);
		players.get(1).setOn(false);
		AlertDialog dialog = play(main);
		assertError(dialog, Strings.error_no_players, false);
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		assertEquals("activities.players", next(main));
		assertFalse(dialog.isShowing());

		players.get(0).setOn(true);
		dialog = play(main);
		assertError(dialog, Strings.error_one_player_only, false);
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		// Cancel closes the dialog without starting any screen.
		assertNull(next(main));

		players.get(1).setOn(true);
		// With Surprise Me off, turning off the second player's level-2 cards gives the
		// missing-levels error, which still offers to continue.
		main.getSettings().setSurpriseMe(false);
		for (Card card : players.get(1).getCards()) {
			card.setOn(card.getLevel() != 2);
		}
		dialog = play(main);
		assertError(dialog, Strings.error_missing_levels, true);
		assertEquals(app.getString(Strings.main_error_dialog_continue), dialog.getButton(AlertDialog.BUTTON_NEUTRAL).getText().toString());
		// The game starts only once Continue is pressed.
		assertFalse(data.isGameInProgress());
		dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		assertEquals("activities.game", next(main));
		assertTrue(data.isGameInProgress());
		assertFalse(dialog.isShowing());
	}

	@Test
	public void startAndResume() throws Exception {
		Main main = main();
		Tracker data = main.getGameData();
		AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		// A valid setup starts the game with no dialog, so the latest dialog is the same object
		// before and after the click.
		assertSame(before, play(main));
		assertEquals("activities.game", next(main));
		assertEquals(Integer.valueOf(1), data.getLevel());

		// After these calls the play button shows the game-in-progress dialog; its positive button
		// resumes at level 2 with the same current player.
		data.nextLevel();
		data.restart();
		Player current = data.getCurrentPlayer();
		AlertDialog dialog = play(main);
		assertEquals(app.getString(Strings.game_in_progress), shadowOf(dialog).getMessage().toString());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("activities.game", next(main));
		assertEquals(Integer.valueOf(2), data.getLevel());
		assertEquals(current.getId(), data.getCurrentPlayer().getId());

		// The negative button of the same dialog starts a new game back at level 1.
		play(main).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("activities.game", next(main));
		assertEquals(Integer.valueOf(1), data.getLevel());
	}

	@Test
	public void shareTellRate() throws Exception {
		Main main = main();
		main.findViewById(IdRes.share_button).performClick();
		Intent chooser = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

		main.findViewById(IdRes.tellfriends).performClick();
		Intent mail = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		// The tell-friends mail names no recipient.
		assertEquals("mailto:", mail.getDataString());

		main.findViewById(IdRes.rate_review_btn).performClick();
		Intent rate = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		// The rate link uses a fixed package id rather than getPackageName().
		assertEquals("market://details?id=com.spiceupgame.google", rate.getDataString());
	}

	@Test
	public void versionUpgradeAndCounters() throws Exception {
		SharedPreferences prefs = app.getSharedPreferences("my_app_prefs", 0);
		String timesPlayed = app.getString(Strings.setting_times_played);
		String deviceId = prefs.getString("device_id", "");
		assertFalse(deviceId.isEmpty());
		// The application's first onCreate already counted one launch and created a device id.
		assertEquals(1, prefs.getLong(timesPlayed, 0));
		main().onWindowFocusChanged(true);
		// Without an upgrade no what's-new popup is shown on focus.
		assertNull(shadowOf(app).getLatestPopupWindow());

		// Setting the persisted version to 0 and running onCreate again acts as an upgrade: the
		// device id is kept, the counter reaches 2 and a positive version is stored.
		prefs.edit().putInt(app.getString(Strings.setting_persisted_version), 0).commit();
		app.onCreate();
		assertEquals(deviceId, prefs.getString("device_id", ""));
		assertEquals(2, prefs.getLong(timesPlayed, 0));
		assertEquals(Long.valueOf(2), app.getSettings().getTimesPlayed());
		assertTrue(prefs.getInt(app.getString(Strings.setting_persisted_version), 0) > 0);

		Main main = main();
		main.onWindowFocusChanged(true);
		PopupWindow popup = shadowOf(app).getLatestPopupWindow();
		assertNotNull(popup);
		assertTrue(popup.isShowing());
		// Skipping closes the popup; focusing again creates no new popup, so the latest one is the
		// same instance.
		popup.getContentView().findViewById(IdRes.skip_upgrade_btn).performClick();
		assertFalse(popup.isShowing());
		main.onWindowFocusChanged(true);
		assertSame(popup, shadowOf(app).getLatestPopupWindow());

		// Another onCreate with the version already stored clears the upgraded flag.
		app.onCreate();
		assertFalse(app.getSettings().isVersionUpgraded());
	}
}
