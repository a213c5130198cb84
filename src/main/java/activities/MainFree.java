/*
 * Free-edition home screen that may show an upgrade offer before starting a game. The offer can
 * appear only while the settings mark it neither shown nor skipped, and then on every seventh game
 * or once ten days have passed since the last recorded popup. Showing it records the time and sets
 * the shown flag, so later starts go straight to the game. The popup's buttons get listeners
 * holding this activity, the tapped view and the popup, while startGameNow exposes the base start
 * logic outside this override.
 */
package activities;

import android.content.Context;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.PopupWindow;

import com.spiceupgame.google.free.R;

import custom.MyApplication;

import java.util.Calendar;

public class MainFree extends Main {

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
	}
	
	@Override
	public void startGame(View view) {
		
		boolean showUpgrade = false;

		if (!getSettings().isUpgradePopupShown() && !getSettings().isUpgradeSkipped()) {

			long lastPopupAt = ((MyApplication) this.getApplicationContext()).getUpgPopupAt();
			 
			// DAY_IN_MILLIS is 86,400,000, so the threshold is 864,000,000 ms, and a stored time
			// of 0 passes it.
			boolean tenDaysPassed = Calendar.getInstance().getTimeInMillis() - lastPopupAt >= 10 * DateUtils.DAY_IN_MILLIS; //10 days since last popup...
			// A count of 0, 7 or 14 qualifies, while 8 does not unless ten days have also passed.
			showUpgrade = (getSettings().getTimesPlayed() % 7 == 0) //every 7th game
				|| tenDaysPassed;
				
		}
			
		if (showUpgrade) {
			
			((MyApplication) this.getApplicationContext()).recordUpgPopup();
			
			// Once this flag is set, the whole check above is skipped, so the popup does not show
			// again while the flag stays set.
			getSettings().setUpgradePopupShown(true);
			
			final LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			final View layout = inflater.inflate(R.layout.upgrade_popup,
					null);
	
			final PopupWindow popup = new PopupWindow(layout, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, true);
		    
			((Button) layout.findViewById(R.id.skip_upgrade_btn))
				.setOnClickListener(new StartNowClickListener(this, view, popup));
			
			Button upgradeBtn = (Button) layout.findViewById(R.id.upgrade_btn);
			String type = getGameData().getProperty("upgrade.type");
			upgradeBtn.setText(
				getResources().getText(
					getResources().getIdentifier(
						type + "_upgrade_button_label", 
						"string", getPackageName()
					) 
				)
			);

			upgradeBtn.setOnClickListener(new UpgradeClickListener(this, view, popup));

			WebView webView = (WebView) layout.findViewById(R.id.web_view);
			webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
			webView.loadDataWithBaseURL(null, getString(R.string.upgrade_message_play_btn), "text/html",
					"UTF-8", null);
			popup.showAsDropDown(findViewById(R.id.title_logo));
		} else {
			startGameNow(view);
		}
	}
	
	/**
	 * Calls Main.startGame directly, skipping this override's upgrade check.
	 */
	public void startGameNow(View view) {
		super.startGame(view);
	}

}
