/*
 * Callback given the source and target list positions when a dragged row is dropped.
 */
package dragdrop;

public interface DropListener {

	void onItemDropped(int from, int to);
}
