/*
 * Empty interface; PlayerListAdapter implements it and DragNDropListView can hold one.
 */
package dragdrop;

public interface RemoveListener {
}
