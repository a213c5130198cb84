package activities;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Shows the page whose index is the clicked dot's tag.
 */
class ScrollerClickListener implements OnClickListener {

	final HowToPlay activity;

	ScrollerClickListener(HowToPlay activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Each dot must carry an Integer tag that is a valid page index.
		this.activity.pageFlipper.setDisplayedChild((Integer)v.getTag());
		this.activity.updateScroller();
	}
}
