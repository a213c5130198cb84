/*
 * ListView whose rows can be dragged by pressing in the left quarter of the list and then dropped
 * on another row. That press starts a drag: a bitmap snapshot of the row is added as a floating
 * window that follows the finger vertically. Any later action other than a move ends the drag,
 * removes the window and reports the source and target positions to the drop listener. Touches
 * outside drag mode go to normal list handling.
 */
package dragdrop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;

public class DragNDropListView extends ListView {

	boolean dragging;
	ImageView dragView;
	DragListener dragListener;
	DropListener dropListener;
	RemoveListener removeListener;
	/**
	 * dragPosition and dropPosition are adapter positions; child indices come from subtracting the
	 * first visible position.
	 */
	int dragPosition;
	int dropPosition;
	/**
	 * Keeps the floating row aligned with the row's top on screen: the window's y is the touch y
	 * minus this offset.
	 */
	int dragOffset;

	public DragNDropListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	private void removeDragView(int childIndex) {
		if (dragView != null) {
			if (dragListener != null) {
				dragListener.onDragEnd(this.getChildAt(childIndex));
			}
			dragView.setVisibility(View.GONE);
			WindowManager wm = (WindowManager) getContext().getSystemService(
					Context.WINDOW_SERVICE);
			wm.removeView(dragView);
			dragView.setImageDrawable(null);
			dragView = null;
		}
	}

	private void moveDragView(int x, int y) {
		if (dragView != null) {
			WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams) dragView
					.getLayoutParams();
			layoutParams.x = x;
			layoutParams.y = y - dragOffset;
			WindowManager wm = (WindowManager) getContext().getSystemService(
					Context.WINDOW_SERVICE);
			wm.updateViewLayout(dragView, layoutParams);
			if (dragListener != null) {
				dragListener.onDrag(x, y, null);
			}
		}
	}

	private void startDrag(int childIndex, int y) {
		// Clears any previous floating view first, so only one is attached to the window manager.
		removeDragView(childIndex);

		View srcView = this.getChildAt(childIndex);
		if (srcView != null) {
			// Enabling the drawing cache lets the row's current pixels be copied into a separate
			// bitmap for the floating view.
			srcView.setDrawingCacheEnabled(true);
			if (dragListener != null) {
				dragListener.onDragStart(srcView);
			}
			Bitmap b = Bitmap.createBitmap(srcView.getDrawingCache());

			WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
			layoutParams.gravity = Gravity.TOP;
			layoutParams.x = 0;
			layoutParams.y = y - dragOffset;
			layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
			layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
			// The floating view takes neither focus nor touches, so touch events keep reaching the
			// list, and it may be placed outside the screen limits.
			layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
					| WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
					| WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
					| WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
					| WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
			layoutParams.format = PixelFormat.TRANSLUCENT;
			layoutParams.windowAnimations = 0;

			Context context = getContext();
			ImageView v = new ImageView(context);
			v.setImageBitmap(b);

			WindowManager wm = (WindowManager) context
					.getSystemService(Context.WINDOW_SERVICE);
			wm.addView(v, layoutParams);
			dragView = v;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean intercepted = true;

		int action = event.getAction();
		int x = (int) event.getX();
		int y = (int) event.getY();

		// Only a press in the left quarter of the width enters drag mode, for example x < 120 on a
		// list 480 wide. The flag then stays set until an action other than down or move.
		if (action == MotionEvent.ACTION_DOWN && x < this.getWidth() / 4) {
			dragging = true;
		}

		if (!dragging) {
			intercepted = super.onTouchEvent(event);
		} else {

			switch (action) {
			case MotionEvent.ACTION_DOWN:
				dragPosition = pointToPosition(x, y);
				if (dragPosition != INVALID_POSITION) {
					int fp = getFirstVisiblePosition();
					// The offset from the touch point to the row top, minus the list's screen
					// offset rawY − y. For example, row top 100, y 130 and rawY 330 give 30 − 200
					// = −170, so the window y is 130 + 170 = 300, the row's top on screen.
					dragOffset = y - this.getChildAt(dragPosition - fp).getTop();
					dragOffset -= ((int) event.getRawY()) - y;
					startDrag(dragPosition - fp, y);
					moveDragView(0, y);
				}
				break;

			case MotionEvent.ACTION_MOVE:
				moveDragView(0, y);
				break;

			// Any action other than down or move ends the drag; the drop is reported only when
			// both the start point and the end point hit a row.
			default:
				dragging = false;
				dropPosition = pointToPosition(x, y);
				int fp = getFirstVisiblePosition();
				removeDragView(dragPosition - fp);
				if (dropListener != null && dragPosition != INVALID_POSITION
						&& dropPosition != INVALID_POSITION) {
					dropListener.onItemDropped(dragPosition, dropPosition);
				}
				break;
			}
		}

		return intercepted;
	}

	public void setDragListener(DragListener dragListener) {
		this.dragListener = dragListener;
	}

	public void setDropListener(DropListener dropListener) {
		this.dropListener = dropListener;
	}

	public void setRemoveListener(RemoveListener removeListener) {
		this.removeListener = removeListener;
	}
}
