/*
 * Closes the card pick list with RESULT_OK on click, setting the result before finish so it
 * reaches the caller.
 */
package activities;

import android.app.Activity;
import android.view.View;
import android.view.View.OnClickListener;

class FinishOnClickListener implements OnClickListener {

	final CardPickList activity;
	
	FinishOnClickListener(CardPickList activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		this.activity.setResult(Activity.RESULT_OK);
		this.activity.finish();
	}

}
