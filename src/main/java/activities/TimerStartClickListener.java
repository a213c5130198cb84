/*
 * Handles the timer button and the countdown dialog's buttons, telling them apart by view id. Any
 * view other than pause, resume or done opens a new dialog and starts a countdown over the whole
 * duration. Pause cancels the running countdown, resume starts a new one from the remaining time
 * that GameCountdownTimer keeps on the game screen, and done stops it and closes the dialog. The
 * screen's dialogShown flag is true from show until dismiss.
 */
package activities;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import app.resources.IdRes;
import app.resources.LayoutRes;

/**
 * Opens the countdown dialog and starts the countdown; also serves the dialog's pause, resume and
 * done buttons.
 */
class TimerStartClickListener implements OnClickListener, DialogInterface.OnDismissListener {

	final Game activity;

	TimerStartClickListener(Game activity) {
		this.activity = activity;
	}

	/**
	 * running shows pause and hides resume; otherwise it is the other way round.
	 */
	private void showControls(boolean running) {
		this.activity.timerDialog.findViewById(IdRes.timer_countdown_pause).setVisibility(
				running ? View.VISIBLE : View.GONE);
		this.activity.timerDialog.findViewById(IdRes.timer_countdown_resume).setVisibility(
				running ? View.GONE : View.VISIBLE);
	}

	private void openDialog() {
		// An earlier countdown is cancelled first so that two countdowns never run at once.
		if (this.activity.timer != null) {
			this.activity.timer.cancel();
		}

		Dialog dialog = new Dialog(this.activity);
		dialog.setContentView(LayoutRes.timer_countdown);
		((TextView)dialog.findViewById(IdRes.timer_countdown_time)).setText(
				this.activity.formatTime(this.activity.timerTotalMillis));
		dialog.findViewById(IdRes.timer_countdown_pause).setOnClickListener(this);
		dialog.findViewById(IdRes.timer_countdown_resume).setOnClickListener(this);
		dialog.findViewById(IdRes.timer_countdown_done).setOnClickListener(this);
		dialog.setOnDismissListener(this);
		// Stored on the game screen so that the button handlers and startTimer work on this
		// dialog.
		this.activity.timerDialog = dialog;
		showControls(true);

		dialog.show();
		this.activity.dialogShown = true;

		// Each opening starts from the full duration, not from what an earlier countdown left.
		this.activity.timerRemainingMillis = this.activity.timerTotalMillis;
		this.activity.startTimer(dialog);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case IdRes.timer_countdown_pause:
			// The remaining time stays as the last tick left it, ready for resume.
			this.activity.timer.cancel();
			showControls(false);
			break;
		case IdRes.timer_countdown_resume:
			// Nothing happens once the countdown has finished, because onFinish sets the remaining
			// time to 0.
			if (this.activity.timerRemainingMillis > 0) {
				this.activity.startTimer(this.activity.timerDialog);
				showControls(true);
			}
			break;
		case IdRes.timer_countdown_done:
			// Zeroed so that onResume does not restart a countdown that was closed.
			this.activity.timer.cancel();
			this.activity.timerRemainingMillis = 0;
			this.activity.timerDialog.dismiss();
			break;
		default:
			// Any other view, such as the timer button on the game screen, opens a fresh dialog.
			openDialog();
		}
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		// Runs whenever the dialog closes, whether through done, back or a touch outside it.
		this.activity.dialogShown = false;
	}
}
