package activities;

import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;

import common.Flip3dAnimation;

/**
 * Ends the first half of a turn: sets up the deck or the next card, then turns the deck back into
 * view.
 */
class CardAnimationListener implements Animation.AnimationListener {

	private final int to;
	final Game activity;

	CardAnimationListener(Game activity, int to) {
		this.activity = activity;
		this.to = to;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// A target equal to the current turn sets up the deck again; any other target shows the
		// next card.
		if (this.to == this.activity.turnIndex) {
			this.activity.resetDeck();
		}
		else {
			this.activity.showNextCard();
		}

		float centerX = this.activity.deckContainer.getWidth() / 2.0f;
		float centerY = this.activity.deckContainer.getHeight() / 2.0f;
		// The second half of the flip turns from edge-on at 90 degrees back to face-on. It comes
		// forward from 310 deep about the container's centre.
		Flip3dAnimation rotation =
			new Flip3dAnimation(90, 0, centerX, centerY, 310.0f, false);
		rotation.setDuration(500);
		rotation.setFillAfter(true);
		rotation.setInterpolator(new DecelerateInterpolator());
		this.activity.deckContainer.startAnimation(rotation);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
