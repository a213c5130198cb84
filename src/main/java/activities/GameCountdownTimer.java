/*
 * Shows a running countdown in the timer dialog and writes each remaining time back onto the game
 * screen, so a paused countdown can later be started again from where it stopped. When time runs
 * out it shows zero, hides the pause and resume controls and plays the alarm.
 */
package activities;

import android.app.Dialog;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import app.resources.IdRes;

/**
 * Counts the turn's time down in the timer dialog and sounds the alarm at the end.
 */
class GameCountdownTimer extends CountDownTimer {

	private final Dialog dialog;
	final Game activity;

	/**
	 * millis is the length of the countdown and interval the time between ticks, both handed to
	 * CountDownTimer.
	 */
	GameCountdownTimer(Game activity, long millis, long interval, Dialog dialog) {
		super(millis, interval);
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onTick(long millisUntilFinished) {
		// Kept on the screen so that resume starts a new countdown from this value, not from the
		// full duration.
		this.activity.timerRemainingMillis = millisUntilFinished;
		((TextView)this.dialog.findViewById(IdRes.timer_countdown_time)).setText(
				this.activity.formatTime(millisUntilFinished));
	}

	@Override
	public void onFinish() {
		// With zero left, the resume button's handler starts nothing.
		this.activity.timerRemainingMillis = 0;
		((TextView)this.dialog.findViewById(IdRes.timer_countdown_time)).setText(
				this.activity.formatTime(0));
		// Hiding both controls leaves the dialog with the done button only.
		this.dialog.findViewById(IdRes.timer_countdown_pause).setVisibility(View.GONE);
		this.dialog.findViewById(IdRes.timer_countdown_resume).setVisibility(View.GONE);
		this.activity.playAlarmSound();
	}
}
