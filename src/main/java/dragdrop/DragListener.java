/*
 * Callbacks for the start, movement and end of a row drag in DragNDropListView.
 */
package dragdrop;

import android.view.View;
import android.widget.ListView;

public interface DragListener {

	void onDragStart(View view);

	void onDragEnd(View view);

	void onDrag(int x, int y, ListView view);
}
