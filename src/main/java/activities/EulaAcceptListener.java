/*
 * Accepts the licence screen: it sets RESULT_OK before finish so the caller receives that result.
 */
package activities;

import android.app.Activity;
import android.view.View;
import android.view.View.OnClickListener;

class EulaAcceptListener implements OnClickListener {

	final Eula activity;
	
	EulaAcceptListener(Eula activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		
		this.activity.setResult(Activity.RESULT_OK);
		this.activity.finish();
	}
}
