/*
 * Opens a dialog with minute and second pickers that start at the current timer length. When the
 * player confirms, the chosen total in seconds is written to the shared preferences and to the
 * settings, and the game screen's timer length and label are updated. The same object is the
 * label's click listener and the dialog's confirm listener, and it shares the pickers between the
 * two calls.
 */
package activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import app.resources.Strings;

/**
 * Lets the player pick the timer's minutes and seconds, then stores them as the timer duration.
 */
class TimerLabelClickListener implements View.OnClickListener, DialogInterface.OnClickListener {

	/**
	 * Fields, because the confirm callback reads the pickers that the most recent opening made.
	 */
	private NumberPicker minutesPicker;
	private NumberPicker secondsPicker;
	final Game activity;

	TimerLabelClickListener(Game activity) {
		this.activity = activity;
	}

	/**
	 * Both pickers run from 0 to 59, so the longest choice is 59:59.
	 */
	private NumberPicker createPicker(int value) {
		NumberPicker picker = new NumberPicker(this.activity);
		picker.setMinValue(0);
		picker.setMaxValue(59);
		picker.setValue(value);
		return picker;
	}

	@Override
	public void onClick(View v) {
		// For 90000 ms this gives 90 s, shown as 1 minute and 30 seconds; the minutes are taken
		// modulo 60, so an hour or more would not show in full.
		long seconds = this.activity.timerTotalMillis / 1000;
		minutesPicker = createPicker((int)(seconds / 60 % 60));
		secondsPicker = createPicker((int)(seconds % 60));

		LinearLayout pickers = new LinearLayout(this.activity);
		pickers.setOrientation(LinearLayout.HORIZONTAL);
		pickers.setGravity(Gravity.CENTER);
		pickers.addView(minutesPicker);
		pickers.addView(secondsPicker);

		// Passing this as the positive listener routes the confirm click to the dialog onClick
		// below.
		new AlertDialog.Builder(this.activity)
			.setTitle(this.activity.getString(Strings.main_timer_time_picker_title))
			.setView(pickers)
			.setPositiveButton(this.activity.getString(Strings.timer_set_label), this)
			.setNegativeButton(this.activity.getString(Strings.timer_cancel_label), null)
			.show();
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// For example, 2 minutes and 5 seconds give 125.
		int seconds = minutesPicker.getValue() * 60 + secondsPicker.getValue();
		// A zero duration would sound the alarm at once, so it keeps the previous one.
		if (seconds == 0) {
			return;
		}

		// commit writes the preference before going on, and the settings object is set too, so the
		// stored value and the value in memory agree.
		this.activity.getSharedPreferences("my_app_prefs", Context.MODE_PRIVATE).edit()
			.putInt(this.activity.getString(Strings.setting_timer_duration), seconds)
			.commit();
		this.activity.getSettings().setTimerDuration(seconds);

		// The game screen keeps the length in milliseconds, for example 125 s becomes 125000.
		this.activity.timerTotalMillis = seconds * 1000L;
		this.activity.timerTextView.setText(this.activity.formatTime(this.activity.timerTotalMillis));
	}
}
