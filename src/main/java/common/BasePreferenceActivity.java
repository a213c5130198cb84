package common;

import android.preference.PreferenceActivity;

/**
 * Base of the settings screen; its other members come from BaseScreen.
 */
public class BasePreferenceActivity extends PreferenceActivity implements BaseScreen {

	/**
	 * Sets up the title bar above the preference list of the content view.
	 */
	public void setupPreferences() {
		// Call once the content view holding the title bar is set.
		setupTitleBar();
	}

}
