/*
 * Checks that while the settings screen is resumed, each preference written to the "my_app_prefs"
 * file is reflected by the application's AppSettings. Values are written with commit so they land
 * before the next assertion. The player-turn list is also checked for its summary following the
 * chosen entry. After pause a change is no longer picked up, and after resume changes are picked
 * up again, so the listening depends on the screen being in front.
 */
package activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import app.resources.Strings;
import common.AppSettings;
import custom.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The settings screen hands changed preferences to AppSettings while it is in front. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	@Test
	public void changesReachSettings() throws Exception {
		MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
		AppSettings settings = app.getSettings();
		// Mode 0 is Context.MODE_PRIVATE; the name must match the file the screen's preferences
		// are written to.
		SharedPreferences prefs = app.getSharedPreferences("my_app_prefs", 0);
		ActivityController<?> controller = StartTest.resolve(new Intent("activities.settings")).setup();
		Settings screen = (Settings) controller.get();
		ListPreference turn = (ListPreference) screen.findPreference(app.getString(Strings.setting_player_turn));
		// The turn list starts on its in-order entry and shows that entry's text as its summary.
		assertEquals(app.getString(Strings.setting_player_turn_order_val), turn.getSummary().toString());

		prefs.edit().putBoolean(app.getString(Strings.setting_surprise_me_card), false)
				.putBoolean(app.getString(Strings.setting_use_timer), false)
				.putInt(app.getString(Strings.setting_timer_duration), 95).commit();
		assertFalse(settings.isSurpriseMe());
		assertFalse(settings.isUseTimer());
		assertEquals(95, settings.getTimerDuration());
		Preference tone = screen.findPreference(app.getString(Strings.setting_timer_tone));
		// The tone is written through the preference's own editor under its own key, the path the
		// tone picker would use.
		tone.getEditor().putString(tone.getKey(), "content://media/internal/audio/media/7").commit();
		assertEquals("content://media/internal/audio/media/7", settings.getTimerTone());

		// Setting the list's value stores it and updates the summary; the random key is expected
		// to map to 1002 in AppSettings and the order key to 1001.
		turn.setValue(app.getString(Strings.setting_player_turn_random_key));
		assertEquals(1002, settings.getPlayerTurn());
		assertEquals(app.getString(Strings.setting_player_turn_random_val), turn.getSummary().toString());
		turn.setValue(app.getString(Strings.setting_player_turn_order_key));
		assertEquals(1001, settings.getPlayerTurn());
		assertEquals(app.getString(Strings.setting_player_turn_order_val), turn.getSummary().toString());

		controller.pause();
		prefs.edit().putBoolean(app.getString(Strings.setting_use_timer), true).commit();
		// While paused the committed change is not seen, so AppSettings still reports the timer as
		// off.
		assertFalse(settings.isUseTimer());
		controller.resume();
		prefs.edit().putBoolean(app.getString(Strings.setting_surprise_me_card), true).commit();
		// After resume a new change is seen again.
		assertTrue(settings.isSurpriseMe());
	}
}
