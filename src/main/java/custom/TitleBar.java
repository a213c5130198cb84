/*
 * Custom title bar. Once setUp is called, it inflates its child views into itself, sends clicks on
 * the logo and on the back button to the host activity's back handling, and shows the activity's
 * title. The constructors inflate nothing, so setUp must run before setTitle, or titleView is
 * still null.
 */
package custom;

import app.resources.IdRes;
import app.resources.LayoutRes;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class TitleBar extends RelativeLayout {
	public static final String TAG = TitleBar.class.getSimpleName();
	protected ImageView backButton;
	protected ImageView logoView;
	protected TextView titleView;

	public TitleBar(Context context) {
		super(context);
	}

	public TitleBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public TitleBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Inflates with this bar as the root, so the children attach directly under it before they are
	 * looked up.
	 */
	private void findViews() {
		LayoutInflater inflater = (LayoutInflater) getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(LayoutRes.titlebar, this);
		backButton = (ImageView) findViewById(IdRes.title_back);
		logoView = (ImageView) findViewById(IdRes.title_logo);
		titleView = (TextView) findViewById(IdRes.title_name);
	}

	public void setUp() {
		findViews();

		logoView.setOnClickListener(new TitleLogoClickListener(this));

		backButton.setOnClickListener(new TitleBackClickListener(this));
		
		// Requires the view's context to be an Activity; a null or empty title leaves the layout's
		// text unchanged.
		CharSequence title = ((Activity) getContext()).getTitle();
		if (title != null && title.length() > 0) {
			titleView.setText(title.toString());
		}
	}

	public void setTitle(String title) {
		titleView.setText(title);
	}
}
