package common;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.resources.IdRes;

import custom.MyApplication;
import custom.TitleBar;

import tracking.Tracker;

/**
 * What every screen of the app can do, written once for BaseActivity, BaseListActivity and
 * BasePreferenceActivity; the first five members are the Activity's own.
 */
public interface BaseScreen {

	Context getApplicationContext();

	String getPackageName();

	<T extends View> T findViewById(int id);

	void startActivity(Intent intent);

	void finish();

	/**
	 * Example: "game" gives the action activities.game, which a screen must declare in order to
	 * receive it.
	 */
	default Intent createIntent(String name) {
		return new Intent("activities." + name);
	}

	/**
	 * Both casts need the application class to be MyApplication.
	 */
	default Tracker getGameData() {
		return ((MyApplication) getApplicationContext()).getTracker();
	}

	default AppSettings getSettings() {
		return ((MyApplication) getApplicationContext()).getSettings();
	}

	default void setupTitleBar() {
		((TitleBar) findViewById(IdRes.titlebar)).setUp();
	}

	default void cancelIt(View view) {
		finish();
	}

	default void rateApp(View view) {
		openStore(getPackageName());
	}

	/**
	 * Opens the paid edition's page: this package without its ".free" ending.
	 */
	default void gotoUpgrade(View view) {
		openStore(getPackageName().replaceFirst("\\.free$", ""));
	}

	default void openStore(String packageName) {
		// Needs an app that opens market links; without one, startActivity throws.
		startActivity(new Intent(Intent.ACTION_VIEW,
				Uri.parse("market://details?id=" + packageName)));
	}

}
