/*
 * Tests the current feedback form and the older mail-based form. report fills in the form one
 * field at a time and checks that each send click flags the next missing required field and saves
 * nothing until all are present. It then checks the saved report file, the event log, the hidden
 * send button and a popup without its upgrade button. oldForm checks the subject and that a
 * complete send opens a chooser wrapping a mailto intent with that subject and the comment as
 * body.
 */
package activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;

import app.R;
import app.resources.IdRes;
import tracking.Tracker;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

	/**
	 * Finds the EditText by id, sets its text and returns it so the caller can check its error
	 * later.
	 */
	private static EditText edit(Activity screen, int id, String text) {
		EditText edit = screen.findViewById(id);
		edit.setText(text);
		return edit;
	}

	/**
	 * Reads a file from the app's private files directory as UTF-8; openFileInput throws
	 * FileNotFoundException if the file was never written.
	 */
	private static String read(String file) throws IOException {
		try (InputStream in = RuntimeEnvironment.getApplication().openFileInput(file)) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	@Test
	public void report() throws Exception {
		Feedback screen = (Feedback) StartTest.resolve(new Intent("activities.feedback")).setup().get();
		View send = screen.findViewById(IdRes.action_button);
		String empty = screen.getString(R.string.feedback_comment_empty_error);
		String needed = screen.getString(R.string.feedback_needs_response_empty_error);

		EditText comment = screen.findViewById(IdRes.feedback_comment);
		// With every field blank, a send click sets the empty-comment error on the comment field.
		send.performClick();
		assertEquals(empty, comment.getError());

		edit(screen, IdRes.feedback_comment, "Cards repeat");
		((CheckBox) screen.findViewById(IdRes.feedback_needs_response)).setChecked(true);
		send.performClick();
		EditText email = screen.findViewById(IdRes.feedback_user_email);
		assertNull(comment.getError());
		// Only one missing field is reported per click: email is checked before name.
		assertEquals(needed, email.getError());

		edit(screen, IdRes.feedback_user_email, "ann@example.com");
		send.performClick();
		EditText name = screen.findViewById(IdRes.feedback_user_name);
		assertNull(email.getError());
		assertEquals(needed, name.getError());
		// No report file is written while any required field is still missing.
		assertFalse(Arrays.asList(screen.fileList()).contains("feedback.dat"));

		edit(screen, IdRes.feedback_user_name, "Ann");
		send.performClick();
		assertNull(name.getError());
		Tracker data = screen.getGameData();
		// The type spinner was not changed, so the report starts with the first feedback type.
		String type = screen.getResources().getStringArray(R.array.feedback_types)[0];
		String report = read("feedback.dat");
		// Expected layout: type, comment, an empty line, name, then email, each ending in a
		// newline; the report text is the failure message.
		assertTrue(report, report.startsWith(type + "\nCards repeat\n\nAnn\nann@example.com\n"));
		// The report also embeds the tracker's state, player and settings descriptions.
		assertTrue(report.contains(data.describeState()) && report.contains(data.describePlayers())
				&& report.contains(data.describeSettings()));
		// Sending also writes events.dat; only the presence of this marker is checked.
		assertTrue(read("events.dat").contains(":10610:"));
		assertEquals(View.GONE, send.getVisibility());
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(popup.isShowing());
		// The popup shown after sending keeps its upgrade button hidden.
		assertEquals(View.GONE, popup.getContentView().findViewById(IdRes.upgrade_btn).getVisibility());
	}

	@Test
	public void oldForm() {
		Context app = RuntimeEnvironment.getApplication();
		// Opens the old form by explicit class name; extra value 0 is expected to give the
		// formatted problem subject.
		Intent intent = new Intent().setClassName(app, "activities.FeedbackOld").putExtra("activities.Feedback", 0);
		FeedbackOld screen = Robolectric.buildActivity(FeedbackOld.class, intent).setup().get();
		String subject = String.format(app.getString(R.string.feedback_subject_problem), app.getString(R.string.app_name));
		assertEquals(subject, screen.subject);

		View send = screen.findViewById(IdRes.action_button);
		send.performClick();
		assertEquals(app.getString(R.string.feedback_comment_empty_error),
				((EditText) screen.findViewById(IdRes.feedback_comment)).getError());
		// An empty comment blocks sending, so no activity is started.
		assertNull(shadowOf(screen).getNextStartedActivity());

		edit(screen, IdRes.feedback_comment, "Add a timer sound");
		send.performClick();
		Intent chooser = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// Reads the wrapped intent with the typed getParcelableExtra overload.
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		assertEquals("mailto", mail.getData().getScheme());
		assertEquals(subject, mail.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("Add a timer sound", mail.getStringExtra(Intent.EXTRA_TEXT));
	}
}
