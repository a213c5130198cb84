/*
 * Shows how-to-play help as swipeable pages in a ViewFlipper. Each page is one string from a
 * resource array, rendered as HTML, with a row of dots marking the current page. Every page passes
 * its touches on to onTouchEvent, where a GestureDetector turns horizontal flings into page
 * changes. Of the gesture callbacks only onFling acts; the others return false or do nothing.
 * updateScroller keeps the dots in step with the page shown. The Done button's tap goes to
 * cancelIt.
 */
package activities;

import android.os.Bundle;
import android.text.Html;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import app.R;

import common.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class HowToPlay extends BaseActivity implements GestureDetector.OnDoubleTapListener,
		GestureDetector.OnGestureListener, View.OnClickListener, View.OnTouchListener {
	private Button doneButton;

	private GestureDetector gestureDetector;

	private List<ImageView> scrollerDots;

	ViewFlipper pageFlipper;

	final void updateScroller()
	{
		// Each dot is tagged with its Integer page index, so equals against the boxed index of the
		// shown page finds the current dot. That dot is drawn selected and cannot be clicked;
		// every other dot can.
		Integer pageIndex = pageFlipper.getDisplayedChild();
		for (ImageView dot : scrollerDots) {
			if (dot.getTag().equals(pageIndex)) {
				dot.setImageResource(R.drawable.scroller_selected);
				dot.setClickable(false);
				dot.setSelected(true);
			} else {
				dot.setImageResource(R.drawable.scroller);
				dot.setClickable(true);
				dot.setSelected(false);
			}
		}
	}

	@Override
	public void onClick(View view)
	{
		cancelIt(null);
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.how_to_play);

		setupTitleBar();

		doneButton = (Button)findViewById(R.id.action_button);
		doneButton.setVisibility(View.VISIBLE);
		doneButton.setText(getString(R.string.done_label));
		doneButton.setOnClickListener(this);
		gestureDetector = new GestureDetector(this);
		scrollerDots = new ArrayList<ImageView>();
		pageFlipper = (ViewFlipper)findViewById(R.id.how_to_play_flipper);
		String[] pages = getResources().getStringArray(R.array.how_to_play_pages);

		// Pages are added at index i in array order, so each child index matches its array index
		// and its dot's tag.
		for (int i = 0; i < pages.length; i++) {
			View helpView = View.inflate(this, R.layout.how_to_play_page, null);
			helpView.setOnTouchListener(this);
			TextView helpTextView = (TextView)helpView.findViewById(R.id.how_page);
			helpTextView.setText(Html.fromHtml(pages[i]));
			pageFlipper.addView(helpView, i);
		}

		LinearLayout scroller = (LinearLayout)findViewById(R.id.how_to_play_scroller);
		final float scale = getApplicationContext().getResources().getDisplayMetrics().density;
		// 5dp converted to pixels
		int padding = (int)(5 * scale);

		// One dot is made per flipper child, tagged with its index for use by updateScroller and
		// ScrollerClickListener.
		for (int i = 0; i < pageFlipper.getChildCount(); i++) {
			ImageView dot = new ImageView(this);
			dot.setTag(i);
			// Horizontal padding is twice the vertical padding. At density 2.0, for example, that
			// is 10 px top and bottom and 20 px left and right.
			dot.setPadding(padding * 2, padding, padding * 2, padding);
			dot.setClickable(true);
			dot.setImageResource(R.drawable.scroller);
			scrollerDots.add(dot);
			dot.setOnClickListener(new ScrollerClickListener(this));
			scroller.addView(dot);
		}
		updateScroller();
	}

	@Override
	public boolean onDoubleTap(MotionEvent e)
	{
		return false;
	}

	@Override
	public boolean onDoubleTapEvent(MotionEvent e)
	{
		return false;
	}

	@Override
	public boolean onDown(MotionEvent e)
	{
		return false;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY)
	{
		// A fling counts when it covers more than 120 px and its horizontal speed is over 200
		// px/s. Right to left shows the next page and left to right the previous one, but never
		// beyond the last or first page.
		if (e1.getX() - e2.getX() > 120 && Math.abs(velocityX) > 200) {
			if (pageFlipper.getDisplayedChild() < pageFlipper.getChildCount() - 1) {
				pageFlipper.setInAnimation(this, R.anim.in_from_right);
				pageFlipper.setOutAnimation(this, R.anim.out_to_left);
				pageFlipper.showNext();
			}
		} else {
			if (e2.getX() - e1.getX() > 120 && Math.abs(velocityX) > 200) {
				if (pageFlipper.getDisplayedChild() > 0) {
					pageFlipper.setInAnimation(this, R.anim.in_from_left);
					pageFlipper.setOutAnimation(this, R.anim.out_to_right);
					pageFlipper.showPrevious();
				}
			}
		}
		// Runs after every fling, whether or not the page changed, so the dots match the page
		// shown.
		updateScroller();
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e)
	{
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY)
	{
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e)
	{
	}

	@Override
	public boolean onSingleTapConfirmed(MotionEvent e)
	{
		return false;
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e)
	{
		return false;
	}

	@Override
	public boolean onTouch(View view, MotionEvent motionEvent)
	{
		// Returning false lets the page view go on handling the touch, while the detector still
		// sees each event.
		onTouchEvent(motionEvent);
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev)
	{
		return gestureDetector.onTouchEvent(ev);
	}
}
