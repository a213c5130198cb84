/*
 * Application subclass that, at process start, connects the shared Tracker to a new AppSettings,
 * then loads stored preferences into those settings and logs startup events. onCreate must
 * configure the tracker before it calls initialize, because initialize draws random slice ids from
 * the tracker and logs through it. The preference store "my_app_prefs" is the shared state:
 * initialize reads and updates it, and the EULA, passcode and upgrade-popup methods read and write
 * single keys in the same store. Other code reaches the settings and the tracker through the
 * getters, and the device helpers supply the first-run event.
 */
package custom;

import app.resources.Integers;
import app.resources.Strings;

import tracking.Tracker;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.Display;
import android.view.WindowManager;

import common.AppSettings;
import common.DefaultListener;
import common.Defaults;
import common.EventLogger;

import models.AppEvent;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

public class MyApplication extends Application {

	/**
	 * Set in onCreate from the context's package name; static, so it can be read without an
	 * application instance.
	 */
	public static String appPackage;

	/**
	 * True when the package name ends in "free"; set in onCreate.
	 */
	public static boolean isFree;

	/**
	 * Static reference to the Tracker singleton, set in onCreate before initialize runs.
	 */
	private static Tracker tracker;

	public AppSettings settings;

	public SharedPreferences prefs;

	public void initialize() {
		// With readAgain false, the XML defaults are applied only if they have never been applied
		// before, so values the user changed survive restarts.
		PreferenceManager.setDefaultValues(this, "my_app_prefs", 0,
				Integers.settings, false);

		prefs = getSharedPreferences("my_app_prefs", 0);

		boolean firstSession = false;
		String deviceId = prefs.getString("device_id", "");
		// An empty stored id marks the first launch, and that flag drives the first-run writes and
		// event below.
		if (deviceId.equals("")) {
			// No stored ID yet: generate a new one
			firstSession = true;
			deviceId = UUID.randomUUID().toString();
		}
		settings.setDeviceId(deviceId);
		settings.setFirstSession(firstSession);

		// The version is the leading number of versionName: "2.5.1" splits into ["2","5","1"] and
		// gives 2. It stays 0 if the package lookup fails.
		int version = 0;
		try {
			PackageInfo packageInfo = getPackageManager().getPackageInfo(
					getPackageName(), 0);
			String versionName = packageInfo.versionName;
			String[] prefixes = versionName.split("\\.");
			version = Integer.parseInt(prefixes[0]);
		} catch (PackageManager.NameNotFoundException e) {
		}
		settings.setVersion(version);

		if (firstSession) {
			SharedPreferences.Editor editor = prefs.edit();
			editor.putString("device_id", deviceId).commit();
			// Slice ids fall in 1..1000, so a stored 0 later means no id was ever saved.
			int sliceId = tracker.random.nextInt(1000) + 1;
			editor.putInt("slice_id", sliceId).commit();
			editor.putInt(getString(Strings.setting_persisted_version), version)
					.commit();

			// First-run event payload of device and build details; missing ip, locale and country
			// values are sent as empty strings.
			Map<String, String> params = new HashMap<String, String>();

			params.put("ver", Integer.toString(version));
			params.put("size", getScreenSize());
			params.put("mfr", android.os.Build.MANUFACTURER);
			params.put("model", android.os.Build.MODEL);
			params.put("rel", android.os.Build.VERSION.RELEASE);
			params.put("store", settings.getStoreName());
			params.put("pkg", getApplicationContext().getPackageName());
			String ip = getIpAddress();
			params.put("ip", ip != null ? ip : "");
			String locale = getLocale();
			params.put("locale", locale != null ? locale : "");
			String country = getCountryIso();
			params.put("country", country != null ? country : "");
			params.put("androidID", Settings.Secure.getString(
					getContentResolver(), Settings.Secure.ANDROID_ID));

			tracker.logEvent(AppEvent.EVENT_ID_FIRST_TIME_USE, params);
		}

		// Fills in a slice id whenever the stored value is 0, the getInt default, so settings
		// receive a nonzero id.
		int sliceId = prefs.getInt("slice_id", 0);
		if (sliceId == 0) {
			sliceId = tracker.random.nextInt(1000) + 1;
			prefs.edit().putInt("slice_id", sliceId).commit();
		}
		settings.setSliceId(sliceId);

		String lang = getString(Strings.lang);
		settings.setLanguage(lang);

		String playerTurn = prefs.getString(
				getString(Strings.setting_player_turn), "");
		// TURN_ORDER when turns follow the player order, TURN_RANDOM otherwise
		int resolvedPlayerTurn = playerTurn
				.equals(getString(Strings.setting_player_turn_order_key)) ?
						Tracker.TURN_ORDER : Tracker.TURN_RANDOM;
		settings.setPlayerTurn(resolvedPlayerTurn);

		boolean surpriseMe = prefs.getBoolean(
				getString(Strings.setting_surprise_me_card), true);
		settings.setSurpriseMe(surpriseMe);

    settings.setVersionUpgraded(false);
		// On a first run with a nonzero version, that version was already persisted above, so the
		// upgrade check is skipped. Otherwise the stored version is compared with the current one:
		// stored 1 and current 2 writes 2, flags an upgrade and reports 2, while stored 2 and
		// current 2 leaves everything unchanged and unflagged.
		int persistedVersion = 0;
		if(firstSession) {
			persistedVersion = version;
		}
    if (persistedVersion <=0) {
      persistedVersion = prefs.getInt(
          getString(Strings.setting_persisted_version), 0);
      if (persistedVersion < version) {
        prefs.edit().putInt(
            getString(Strings.setting_persisted_version), version)
            .commit();
        settings.setVersionUpgraded(true);
        persistedVersion = version;
      }
    }
    settings.setPersistedVersion(persistedVersion);

		// The deck is set to the default at every startup rather than read from preferences.
		settings.setDeck("deck_default");

		boolean useTimer = prefs.getBoolean(
				getString(Strings.setting_use_timer), true);
		settings.setUseTimer(useTimer);

		int timerDuration = prefs.getInt(
				getString(Strings.setting_timer_duration), Defaults.TIMER_DURATION);
		settings.setTimerDuration(timerDuration);

		String timerTone = prefs.getString(
				getString(Strings.setting_timer_tone), "DEFAULT_SOUND");
		settings.setTimerTone(timerTone);

		// Counts initialize calls, that is, process starts, and persists the incremented total
		// before passing it to settings.
		long timesPlayed = prefs.getLong(
				getString(Strings.setting_times_played), 0);
		timesPlayed++;
		prefs.edit().putLong(
				getString(Strings.setting_times_played), timesPlayed).commit();
		settings.setTimesPlayed(timesPlayed);

		// Game-start event stamped with the current time, formatted in GMT as year/month/day
		// hours:minutes:seconds, plus the major version.
		Map<String, String> params = new HashMap<String, String>();
		SimpleDateFormat fmt = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
		fmt.setTimeZone(TimeZone.getTimeZone("GMT"));
		String start = fmt.format(Calendar.getInstance().getTime());
		params.put("at", start);
		params.put("ver", Integer.toString(version));
		tracker.logEvent(AppEvent.EVENT_ID_GAME_STARTED, params);
	}

	public Tracker getTracker() {
		return tracker;
	}

	/**
	 * Logs the acceptance with the given version and a GMT timestamp, then stores the version and
	 * the acceptance time in epoch milliseconds under separate keys.
	 */
	public void acceptEula(long version) {
		long time = Calendar.getInstance().getTimeInMillis();
		Map<String, String> kv = new HashMap<String, String>();
		kv.put("ver", Long.toString(version));
		SimpleDateFormat fmt = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
		fmt.setTimeZone(TimeZone.getTimeZone("GMT"));
		String str = fmt.format(Calendar.getInstance().getTime());
		kv.put("at", str);

		tracker.logEvent(AppEvent.EVENT_ID_EULA_ACCEPTED, kv);
		prefs.edit().putLong("eula_ver", version).commit();
		prefs.edit().putLong("eula_at", time).commit();
	}

	/**
	 * Commits the passcode before notifying settings, so anything that reads getPasscode from that
	 * callback sees the new value.
	 */
	public void savePasscode(String passcode) {
		prefs.edit()
				.putString(getString(Strings.setting_passcode), passcode)
				.commit();
		getSettings().onPasscodeChanged();
	}

	/**
	 * Returns 0 when no EULA acceptance has been stored.
	 */
	public long getEulaVersion() {
		return prefs.getLong("eula_ver", 0);
	}

	/**
	 * Epoch milliseconds of the last recordUpgPopup call, or 0 if none was recorded.
	 */
	public long getUpgPopupAt() {
		return prefs.getLong("upg_popup_at", 0);
	}

	public void recordUpgPopup() {
		long time = Calendar.getInstance().getTimeInMillis();
		prefs.edit().putLong("upg_popup_at", time).commit();
	}

	public AppSettings getSettings() {
		return settings;
	}

	public String getPasscode() {
		return prefs.getString(getString(Strings.setting_passcode), "");
	}

	/**
	 * Returns the width and height in pixels joined by "x", for example "720x1280".
	 */
	public String getScreenSize() {
		WindowManager wm = (WindowManager) getApplicationContext()
				.getSystemService(Context.WINDOW_SERVICE);
		Display disp = wm.getDefaultDisplay();
		return disp.getWidth() + "x" + disp.getHeight();
	}

	public boolean isNetworkConnected() {
		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager
				.getActiveNetworkInfo();
		// Returns false both when there is no active network and when one exists but is not
		// connected.
		return activeNetworkInfo != null && activeNetworkInfo.isConnected();
	}

	public String getCountryIso() {
		TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		// Returns null when the telephony service is unavailable.
		return telephonyManager != null ? telephonyManager
				.getNetworkCountryIso() : null;
	}

	public String getLocale() {
		Locale locale = getResources().getConfiguration().locale;
		return locale != null ? locale.toString() : null;
	}

	/**
	 * The inner loop stops at an interface's first non-loopback address, but the outer loop keeps
	 * going, so the result comes from the last interface that has such an address. It is null if
	 * none is found or if enumeration throws SocketException.
	 */
	public String getIpAddress() {
		String ip = null;
		try {
			for (Enumeration<NetworkInterface> en = NetworkInterface
					.getNetworkInterfaces(); en.hasMoreElements();) {
				NetworkInterface intf = en.nextElement();
				for (Enumeration<InetAddress> enumIpAddr = intf
						.getInetAddresses(); enumIpAddr.hasMoreElements();) {
					InetAddress inetAddress = enumIpAddr.nextElement();
					if (!inetAddress.isLoopbackAddress()) {
						ip = inetAddress.getHostAddress();
						break;
					}
				}
			}
		} catch (SocketException ex) {
		}
		return ip;
	}

	@Override
	public void onCreate() {
		super.onCreate();

		appPackage = getApplicationContext().getPackageName();
		isFree = appPackage.endsWith("free");

		// Order matters here: the tracker's context, logger, settings and listener are set before
		// initialize uses the tracker, and the store name read from the tracker's properties is
		// needed by the first-run event.
		settings = new AppSettings();
		tracker = Tracker.getInstance();
		tracker.setContext(this);
		tracker.setEventLogger(new EventLogger(this));
		tracker.setSettings(settings);
		tracker.setDefaultListener(new DefaultListener());
		String storeName = tracker.getProperty("store.name");
		settings.setStoreName(storeName);

		initialize();
	}

}
