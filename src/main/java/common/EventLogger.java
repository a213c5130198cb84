package common;

import android.content.Context;

import models.AppEvent;

/**
 * Appends each event, one line each, to the app's private events file.
 */
public class EventLogger {

	public static final String FILE_NAME = "events.dat";

	private final Context context;

	public EventLogger(Context context) {
		this.context = context;
	}

	public void log(AppEvent event) {
		// A newline after each event keeps one event per line; a failed write is only logged.
		FileStorage.appendToFile(context, FILE_NAME, event + "\n");
	}

}
