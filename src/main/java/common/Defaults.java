package common;

/**
 * Values used before the player has chosen any.
 */
public final class Defaults {

	/** Seconds on the turn timer. */
	public static final int TIMER_DURATION = 60;

	/** Milliseconds the device vibrates when a card turns. */
	public static final int VIBRATION_DURATION = 100;

}
