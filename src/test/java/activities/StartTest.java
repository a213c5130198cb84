package activities;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.resources.IdRes;
import custom.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/**
 * Starts the edition under test as its host does: the application, then the launcher activity
 * named by the manifest; accepts the EULA as a user would and prints the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	/** Builds the activity that the package manager resolves for the intent. */
	static ActivityController<? extends Activity> resolve(Intent intent) throws Exception {
		ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
		Intent explicit = new Intent(intent).setClassName(info.activityInfo.packageName, info.activityInfo.name);
		return Robolectric.buildActivity(Class.forName(info.activityInfo.name).asSubclass(Activity.class), explicit);
	}

	@Test
	public void start() throws Exception {
		MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
		Activity main = resolve(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(app.getPackageName())).setup().get();

		IntentForResult eulaRequest = shadowOf(main).getNextStartedActivityForResult();
		Activity eula = resolve(eulaRequest.intent).setup().get();
		eula.findViewById(IdRes.web_view_action).performClick();
		shadowOf(main).receiveResult(eulaRequest.intent, shadowOf(eula).getResultCode(), shadowOf(eula).getResultIntent());
		assertTrue(app.getEulaVersion() > 0);

		System.out.println(app.getPackageName() + " " + main.getClass().getName() + ": \""
				+ ((TextView) main.findViewById(IdRes.title_name)).getText() + "\"");
		print(main.getWindow().getDecorView());
	}

	/** Prints each shown, clickable view: its id name (or "-") and its label. */
	static void print(View view) {
		if (view.isShown() && view.isClickable()) {
			CharSequence label = view instanceof TextView ? ((TextView) view).getText() : view.getContentDescription();
			String id = view.getId() == View.NO_ID ? "-" : view.getResources().getResourceEntryName(view.getId());
			System.out.println("  " + id + ": " + label);
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			print(((ViewGroup) view).getChildAt(i));
		}
	}
}
