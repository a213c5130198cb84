/*
 * Free-edition player list whose add button opens an upgrade offer instead of the add-player flow.
 * The popup records its display time and sets the shown flag. It then labels the upgrade button
 * from the upgrade.type property, loads its HTML message and anchors itself below the title logo.
 */
package activities;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.PopupWindow;

import com.spiceupgame.google.free.R;

import custom.MyApplication;

public class PlayersFree extends Players {

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		
		// Set after super.onCreate has assigned addButton, and it replaces any click listener the
		// button already had.
		addButton.setOnClickListener(new ShowUpgradeClickListener(this));
		
	}
	
	public void showUpgradePopup(View view) {

		((MyApplication) this.getApplicationContext()).recordUpgPopup();

		getSettings().setUpgradePopupShown(true);
		
		final LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final View layout = inflater.inflate(R.layout.upgrade_popup, null);

		final PopupWindow popup = new PopupWindow(layout, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,
				true);

		((Button) layout.findViewById(R.id.skip_upgrade_btn)).setOnClickListener(new DismissPopupClickListener(this, popup));
		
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
		
		upgradeBtn.setOnClickListener(new GotoUpgradeClickListener(this, view, popup));

		WebView webView = (WebView) layout.findViewById(R.id.web_view);
		webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
		webView.loadDataWithBaseURL(null, getString(R.string.upgrade_message_add_player_btn), "text/html", "UTF-8", null);
		popup.showAsDropDown(findViewById(R.id.title_logo));
	}
	
}
