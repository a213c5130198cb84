/*
 * Marks the row being dragged on the arranging screen. onDragStart hides the row, keeps its
 * background and sets a highlight colour. onDragEnd shows the row and puts the kept background
 * back. Both hide or show the row's arrange handle, and pointer moves are ignored.
 */
package activities;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import app.resources.IdRes;
import dragdrop.DragListener;

class DragHighlightListener implements DragListener {
	
	int highlightColor = 0xE0103010;
	Drawable originalBackground;
	
	final PlayersArrange activity;
	
	DragHighlightListener(PlayersArrange activity) {
		this.activity = activity;
	}

	@Override
	public void onDrag(int x, int y, ListView listView) {
		//do nothing	
	}
	
	@Override
	public void onDragStart(View view) {
        // Hide the dragged row, remembering its background
		view.setVisibility(View.INVISIBLE);
    	// Saves the background here so onDragEnd can restore it; it assumes one drag at a time.
    	this.originalBackground = view.getBackground();
    	view.setBackground(new ColorDrawable(this.highlightColor));
        
    	// The arrange handle may be absent from the row layout, so both drag callbacks check for
    	// null before changing it.
    	ImageView arrange = (ImageView)view.findViewById(IdRes.player_arrange_btn);
    	if (arrange != null) {
    		arrange.setVisibility(View.INVISIBLE);
    	}
	}
	
	@Override
	public void onDragEnd(View view) {
		view.setVisibility(View.VISIBLE);
		view.setBackground(this.originalBackground);

		ImageView arrange = (ImageView)view.findViewById(IdRes.player_arrange_btn);
    	if (arrange != null) {
    		arrange.setVisibility(View.VISIBLE);
    	}
	}
}
