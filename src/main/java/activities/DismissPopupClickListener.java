/*
 * Closes the given popup on click; the PlayersFree activity is only held, not called.
 */
package activities;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.PopupWindow;

class DismissPopupClickListener implements OnClickListener {
	
	final PlayersFree activity;
	private final PopupWindow popup;

	DismissPopupClickListener(PlayersFree activity, PopupWindow popup) {
		this.activity = activity;
		this.popup = popup;
	}

	@Override
	public void onClick(View v) {
		this.popup.dismiss();
	}
}
