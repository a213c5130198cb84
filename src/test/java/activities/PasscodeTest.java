/*
 * Drives the passcode screens under Robolectric by resolving intents to the activities the
 * manifest maps them to, typing into the passcode field and sending the keyboard's Done action.
 * The prompt test checks that a wrong passcode leaves an error and keeps the screen open, while
 * the saved one finishes it with RESULT_OK and sets the entered flag in the application's
 * settings. Main is checked to request the prompt for a result and to finish only when that result
 * is cancelled. The setting screen is checked to reject "12a", store "4321", and treat empty input
 * as no passcode with a toast.
 */
package activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import app.resources.IdRes;
import app.resources.Strings;
import custom.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

/** The passcode lock: the prompt, Main asking for it, and setting it. */
@RunWith(RobolectricTestRunner.class)
public class PasscodeTest {

	/**
	 * The one application instance holds both the passcode and the settings, so each test sets
	 * that state before it opens a screen.
	 */
	private final MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();

	private Activity open(String action) throws Exception {
		return open(new Intent(action));
	}

	private Activity open(Intent intent) throws Exception {
		// Going through StartTest.resolve makes the activity class the one the package manager
		// picks for the intent, and setup runs it through create, start and resume.
		return StartTest.resolve(intent).setup().get();
	}

	private EditText enter(Activity activity, String text) {
		EditText field = activity.findViewById(IdRes.passcode_field);
		// The field is made the activity's current focus first, as a real keyboard would leave it,
		// before the Done action is sent.
		shadowOf(activity).setCurrentFocus(field);
		field.setText(text);
		field.onEditorAction(EditorInfo.IME_ACTION_DONE);
		return field;
	}

	@Test
	public void prompt() throws Exception {
		app.savePasscode("1234");
		// Clearing the flag first lets the later assertions show that only a correct entry sets
		// it.
		app.getSettings().setPasscodeEntered(false);
		Activity prompt = open("activities.passcode.prompt");
		assertEquals(app.getString(Strings.message_invalid_passcode), enter(prompt, "4321").getError().toString());
		assertFalse(prompt.isFinishing());
		assertFalse(app.getSettings().isPasscodeEntered());

		// The correct entry also clears the error left by the wrong attempt above.
		assertNull(enter(prompt, "1234").getError());
		assertTrue(prompt.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(prompt).getResultCode());
		assertTrue(app.getSettings().isPasscodeEntered());
	}

	@Test
	public void mainAsksForPasscode() throws Exception {
		app.savePasscode("1234");
		app.getSettings().setPasscodeEntered(false);
		// The package restriction makes the launcher intent resolve to this application's own main
		// activity.
		Activity main = open(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName()));
		IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
		assertEquals("activities.passcode.prompt", request.intent.getAction());
		// An OK result leaves Main running; the cancelled result two lines down is what finishes
		// it.
		shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, null);
		assertFalse(main.isFinishing());
		shadowOf(main).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
		assertTrue(main.isFinishing());
	}

	@Test
	public void setting() throws Exception {
		Activity setting = open("activities.passcode.setting");
		assertEquals(app.getString(Strings.message_invalid_passcode_format), enter(setting, "12a").getError().toString());
		// The rejected entry stores nothing, so the passcode stays at the empty value a fresh
		// application returns.
		assertEquals("", app.getPasscode());
		assertFalse(setting.isFinishing());
		enter(setting, "4321");
		assertEquals("4321", app.getPasscode());
		assertTrue(setting.isFinishing());

		// A second, fresh setting screen is opened because the first one has already finished.
		setting = open("activities.passcode.setting");
		enter(setting, "");
		assertEquals("", app.getPasscode());
		assertEquals(app.getString(Strings.message_passcode_not_set), ShadowToast.getTextOfLatestToast());
		assertTrue(setting.isFinishing());
	}
}
