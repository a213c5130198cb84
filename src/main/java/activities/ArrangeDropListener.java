/*
 * Ties a PlayersArrange activity to the drag-drop remove-listener type and adds no behaviour.
 */
package activities;

import dragdrop.RemoveListener;

class ArrangeDropListener implements RemoveListener {
	
	final PlayersArrange activity;
	
	ArrangeDropListener(PlayersArrange activity) {
		this.activity = activity;
	}
}
