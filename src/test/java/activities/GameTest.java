/*
 * Drives the Game activity through the application's Tracker. Setup registers media info for the
 * pop sound so the shadow media player can load it, validates and starts a game that includes a
 * "Surprise!" card, then opens the game screen. The tests cover drawing a card and switching
 * turns, the countdown dialog with pause and resume, setting the timer length through two number
 * pickers and saving it to preferences, and moving through levels 1 to 3 until the game ends. The
 * main looper's clock is advanced explicitly, so delayed work only runs when a helper idles it.
 */
package activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import app.R;
import app.resources.IdRes;
import custom.MyApplication;
import models.Card;
import models.Player;
import tracking.Tracker;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
	private Tracker data;
	private Game game;

	@Before
	public void open() throws Exception {
		MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
		// ShadowMediaPlayer needs media info registered for a data source before it can load it;
		// this gives the sound a 100 ms duration and no preparation delay.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + app.getPackageName() + "/"
				+ R.raw.pop), new ShadowMediaPlayer.MediaInfo(100, 0));
		data = app.getTracker();
		// The test requires validateGame to return 0 for this card text before it starts the game.
		assertEquals(0, (int) data.validateGame("Surprise!"));
		data.startGame();
		game = (Game) StartTest.resolve(new Intent("activities.game")).setup().get();
	}

	private String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/**
	 * Clicks, then advances the main looper's clock by the given seconds so delayed posts, such as
	 * timer ticks, run.
	 */
	private void click(Activity activity, int id, int seconds) {
		activity.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	/**
	 * Clicks inside a dialog's view tree and runs only tasks already due, without moving the
	 * clock.
	 */
	private void click(View root, int id) {
		root.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Clicks without moving the clock, expects the old screen to finish and start a fresh game
	 * screen, and returns that screen after setup.
	 */
	private Game next(Activity activity, int id) throws Exception {
		click(activity, id, 0);
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertTrue(activity.isFinishing());
		assertEquals("activities.game", started.getAction());
		return (Game) StartTest.resolve(started).setup().get();
	}

	@Test
	public void turns() {
		Player first = data.getCurrentPlayer();
		assertEquals(first.getName() + "'s turn", text(game, IdRes.main_player_name));
		assertTrue(game.findViewById(IdRes.main_deck).isClickable());

		// The drawn card must be either the surprise text or one of the current player's level-1
		// cards, and the deck stays locked until the turn ends.
		click(game, IdRes.main_deck, 2);
		Card card = data.getCurrentCard();
		List<String> texts = new ArrayList<String>(List.of("Surprise!"));
		for (Card own : first.getCards()) {
			if (own.getLevel() == 1) {
				texts.add(own.getContent());
			}
		}
		assertTrue(texts.contains(card.getContent()));
		assertEquals(card.getContent(), text(game, IdRes.main_card_selected));
		assertFalse(game.findViewById(IdRes.main_deck).isClickable());

		// Repeat turn clears the shown card and keeps the same player on turn.
		click(game, IdRes.main_repeat_turn, 2);
		assertEquals("", text(game, IdRes.main_card_selected));
		assertEquals(first.getName() + "'s turn", text(game, IdRes.main_player_name));
		assertTrue(game.findViewById(IdRes.main_deck).isClickable());

		click(game, IdRes.main_deck, 2);
		click(game, IdRes.main_next_turn, 2);
		Player second = data.getCurrentPlayer();
		assertFalse(second.getId().equals(first.getId()));
		assertEquals(second.getName() + "'s turn", text(game, IdRes.main_player_name));
	}

	@Test
	public void timer() {
		click(game, IdRes.main_deck, 2);
		// The timer starts at 60 seconds, shown as minutes and seconds.
		assertEquals("01 : 00", text(game, IdRes.main_timer_time));
		click(game, IdRes.main_timer_start, 3);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing() && game.dialogShown);
		long left = game.timerRemainingMillis;
		// About three seconds of a 60000 ms countdown have run, so the remainder must be above
		// 55000 and at most 58000; the range allows for tick timing.
		assertTrue(left > 55000 && left <= 58000);
		TextView time = dialog.findViewById(IdRes.timer_countdown_time);
		assertEquals(game.formatTime(left), time.getText().toString());

		click(dialog.getWindow().getDecorView(), IdRes.timer_countdown_pause);
		left = game.timerRemainingMillis;
		String shown = time.getText().toString();
		// While paused, five seconds pass with neither the remaining time nor the shown text
		// changing.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		assertEquals(left, game.timerRemainingMillis);
		assertEquals(shown, time.getText().toString());

		click(dialog.getWindow().getDecorView(), IdRes.timer_countdown_resume);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertTrue(game.timerRemainingMillis < left);

		// Done closes the dialog and clears the dialogShown flag.
		click(dialog.getWindow().getDecorView(), IdRes.timer_countdown_done);
		assertFalse(dialog.isShowing() || game.dialogShown);
	}

	@Test
	public void timerDuration() {
		click(game, IdRes.main_deck, 2);
		click(game, IdRes.main_timer_time, 0);
		AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
		// The picker dialog's view holds two NumberPickers, minutes first and then seconds; 1 and
		// 30 give 90 seconds, shown as "01 : 30".
		ViewGroup pickers = (ViewGroup) shadowOf(picker).getView();
		((NumberPicker) pickers.getChildAt(0)).setValue(1);
		((NumberPicker) pickers.getChildAt(1)).setValue(30);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("01 : 30", text(game, IdRes.main_timer_time));
		assertEquals(90, game.getSettings().getTimerDuration());
		// The new duration is saved in "my_app_prefs" under the timer-duration key as well as in
		// the in-memory settings.
		assertEquals(90, game.getSharedPreferences("my_app_prefs", Context.MODE_PRIVATE)
				.getInt(game.getString(R.string.setting_timer_duration), 0));
	}

	@Test
	public void levels() throws Exception {
		String[] levels = game.getResources().getStringArray(R.array.levels);
		// The action button moves to the next level; level 2's title uses levels[1] because the
		// array is zero-based.
		Game two = next(game, IdRes.action_button);
		assertEquals(2, (int) data.getLevel());
		assertEquals("Level: " + levels[1], text(two, IdRes.title_name));

		// Restart sends the game back to level 1 on a fresh screen.
		Game restarted = next(two, IdRes.main_restart_game);
		assertEquals(1, (int) data.getLevel());
		// Two advances from level 1 reach level 3, where the action button is relabelled to end
		// the game.
		Game three = next(next(restarted, IdRes.action_button), IdRes.action_button);
		assertEquals(3, (int) data.getLevel());
		assertEquals(game.getString(R.string.main_end_game_label), text(three, IdRes.action_button));

		// At level 3 the action button ends the game: the level becomes null and the screen
		// finishes without starting another.
		click(three, IdRes.action_button, 0);
		assertNull(data.getLevel());
		assertTrue(three.isFinishing());
		assertNull(shadowOf(three).getNextStartedActivity());
	}
}
