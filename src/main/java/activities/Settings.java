/*
 * Preference screen that keeps its values in the my_app_prefs file. onCreate binds the preferences
 * to that file. onResume shows each list preference's chosen entry and starts listening for
 * changes, and onPause stops. Each change updates that summary and copies the recognised value
 * into the app's settings object.
 */
package activities;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceManager;

import app.resources.Integers;
import app.resources.LayoutRes;
import app.resources.Strings;
import common.BasePreferenceActivity;
import common.Defaults;

import tracking.Tracker;

import java.util.Map;

public class Settings extends BasePreferenceActivity implements
		SharedPreferences.OnSharedPreferenceChangeListener {
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        PreferenceManager manager = this.getPreferenceManager();
        // Must come before addPreferencesFromResource so the inflated preferences use
        // my_app_prefs, the file that onResume and onPause also open.
        manager.setSharedPreferencesName("my_app_prefs");
        addPreferencesFromResource(Integers.settings);
        setContentView(LayoutRes.settings);
        this.setupPreferences();
    }

    @Override
    protected void onPause() {
        super.onPause();
        SharedPreferences preferences =
            this.getSharedPreferences("my_app_prefs", MODE_PRIVATE);
        preferences.unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        SharedPreferences preferences =
            this.getSharedPreferences("my_app_prefs", MODE_PRIVATE);
        // Only keys already stored get their summary refreshed; a list preference never written
        // keeps its resource summary.
        Map<String, ?> entries = preferences.getAll();
        for (Map.Entry<String, ?> entry : entries.entrySet()) {
            Preference p = findPreference(entry.getKey());
            if (p instanceof ListPreference) {
                ListPreference lp = (ListPreference)p;
                lp.setSummary(lp.getEntry());
            }
        }
        // Registered after the summaries are set and unregistered in onPause, so changes are
        // handled only while this screen is in front.
        preferences.registerOnSharedPreferenceChangeListener(this);
    }

	@Override
	public void onSharedPreferenceChanged(SharedPreferences settings, String key) {
    
		Preference p = this.findPreference(key);
        if (p instanceof ListPreference) {
            ListPreference lp = (ListPreference)p;
            lp.setSummary(lp.getEntry());
        }
        
        // Unrecognised keys only get the summary refresh. Absent values fall back to true,
        // Defaults.TIMER_DURATION or DEFAULT_SOUND.
        if (key.equals(this.getString(Strings.setting_surprise_me_card))) {
        	this.getSettings().setSurpriseMe(settings.getBoolean(key, true));
        }
        else if (key.equals(this.getString(Strings.setting_use_timer))) {
        	this.getSettings().setUseTimer(settings.getBoolean(key, true));
        }
        else if (key.equals(this.getString(Strings.setting_timer_duration))) {
        	this.getSettings().setTimerDuration(settings.getInt(
        			key, Defaults.TIMER_DURATION));
        }
        else if (key.equals(this.getString(Strings.setting_player_turn))) {
        	String playerTurn = settings.getString(key, 
        			this.getString(Strings.setting_player_turn_default));
        	// The order key maps to TURN_ORDER; any other stored value, the default included unless
        	// it equals that key, maps to TURN_RANDOM.
        	this.getSettings().setPlayerTurn(playerTurn.equals(
        			this.getString(Strings.setting_player_turn_order_key)) ? 
        					Tracker.TURN_ORDER : Tracker.TURN_RANDOM);
        }
        else if (key.equals(this.getString(Strings.setting_timer_tone))) {
        	this.getSettings().setTimerTone(settings.getString(key, "DEFAULT_SOUND"));
        }
	}
}
