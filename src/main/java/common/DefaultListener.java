package common;

import android.util.Log;

import models.AppEvent;

/**
 * Writes each logged event to the Android log.
 */
public class DefaultListener {

	public static final String TAG = "events";

	public void onEvent(AppEvent event) {
		// Logged at info level under the tag events, using the event's own text.
		Log.i(TAG, event.toString());
	}

}
