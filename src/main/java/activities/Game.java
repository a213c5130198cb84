/*
 * Runs one level of a card game. Tapping the deck flips it with a 3D animation and shows a card
 * image with its text, plus an optional countdown for each card. onCreate leaves at once when
 * there is no game data or level. Otherwise it shuffles fifteen card image numbers, wires each
 * button to its listener class, and calls drawCard, which on the first turn only resets the deck.
 * Later flips go through animateTurn, which passes a turn index to CardAnimationListener. The
 * countdown's remaining time is kept in timerRemainingMillis, so onPause can cancel the timer and
 * onResume can start it again.
 */
package activities;

import android.app.Dialog;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Vibrator;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.R;

import common.BaseActivity;
import common.Defaults;
import common.Flip3dAnimation;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Game extends BaseActivity implements View.OnClickListener {
	/**
	 * Holds the card image numbers 1 to 15 in shuffled order. deckPosition walks through them and
	 * wraps back to the start.
	 */
	private List<Integer> deckOrder;

	private Integer deckPosition;

	private TextView cardTextView;

	private ImageView deckView;

	private TextView playerNameView;

	private Button repeatButton;

	private Button nextTurnButton;

	private Button restartButton;

	private MediaPlayer popSound;

	TextView timerTextView;

	Button actionButton;

	ViewGroup deckContainer;

	/**
	 * Turn indexes passed to CardAnimationListener: drawCard flips with turnIndex, and deck taps
	 * flip with nextTurnIndex.
	 */
	int turnIndex = 1;
	private int nextTurnIndex = 2;
	/**
	 * The first drawCard or deck tap clears this flag. While it is set, neither of them animates.
	 */
	boolean firstTurn = true;
	boolean hasNextLevel;
	Dialog timerDialog;
	boolean dialogShown = false;
	CountDownTimer timer;
	private Button timerStartButton;
	/**
	 * timerTotalMillis is the full countdown for the shown card. startTimer counts down from
	 * timerRemainingMillis, and resetDeck sets that to 0 when a timer exists.
	 */
	long timerTotalMillis;
	long timerRemainingMillis;
	TextView timerLabel;

	private void animateTurn(
		final int to, final float fromDegrees, final float endDegrees
	)
	{
		popSound.start();
		((Vibrator)getSystemService(Context.VIBRATOR_SERVICE)).vibrate(Defaults.VIBRATION_DURATION);
		// The deck container turns around its centre; a 400×600 container, for example, turns
		// about (200, 300). The flip lasts 500 ms, and fillAfter keeps the deck at its end angle
		// after the animation stops.
		final float centerX = deckContainer.getWidth() / 2.0f;
		final float centerY = deckContainer.getHeight() / 2.0f;
		Flip3dAnimation rotation =
			new Flip3dAnimation(fromDegrees, endDegrees, centerX, centerY, 310.0f, true);
		rotation.setDuration(500);
		rotation.setFillAfter(true);
		rotation.setInterpolator(new AccelerateInterpolator());
		rotation.setAnimationListener(new CardAnimationListener(this, to));
		deckContainer.startAnimation(rotation);
	}

	// Plays the sound on the alarm stream unless the alarm volume is muted
	private void playSound(Context context, Uri alert)
	{
		// Each call makes its own player. It is released when playback completes, at once when the
		// alarm volume is 0, or when an IOException is caught.
		MediaPlayer alarmPlayer = new MediaPlayer();
		try {
			alarmPlayer.setDataSource(context, alert);
			final AudioManager audioManager =
				(AudioManager)context.getSystemService(Context.AUDIO_SERVICE);

			if (audioManager.getStreamVolume(AudioManager.STREAM_ALARM) != 0) {
				// The stream type is set before prepare, which MediaPlayer needs for the setting
				// to take effect.
				alarmPlayer.setAudioStreamType(AudioManager.STREAM_ALARM);
				alarmPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
					@Override
					public void onCompletion(MediaPlayer player) {
						player.release();
					}
				});
				alarmPlayer.prepare();
				alarmPlayer.start();
			} else {
				alarmPlayer.release();
			}
		} catch (IOException e) {
			alarmPlayer.release();
			Log.w("Game", "cannot play the alarm sound " + alert, e);
		}
	}

	final void drawCard()
	{
		if (!firstTurn) {
			animateTurn(turnIndex, 0, -90);
		} else {
			resetDeck();
			firstTurn = false;
		}
	}

	private Uri defaultSoundUri()
	{
		// Falls back from the default alarm sound to the default notification sound, then to the
		// default ringtone, and returns null if none is set.
		Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
		if (soundUri == null) {
			soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
			if (soundUri == null) {
				soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
			}
		}
		return soundUri;
	}

	public String formatTime(long millis)
	{
		// Minutes wrap at 60 and hours are dropped. For example, 3,725,000 ms is 3725 s, which is
		// 62 min 5 s, shown as "02 : 05".
		long seconds = millis / 1000;
		long minutes = seconds / 60;
		seconds = seconds % 60;
		minutes = minutes % 60;
		String secondsStr = String.valueOf(seconds);
		String minutesStr = String.valueOf(minutes);
		if (seconds < 10) {
			secondsStr = "0" + seconds;
		}
		if (minutes < 10) {
			minutesStr = "0" + minutes;
		}
		return minutesStr + " : " + secondsStr;
	}

	public void playAlarmSound()
	{
		Uri soundUri;
		// A stored alarm URI string is used first; only when none is stored does defaultSoundUri
		// supply one.
		if (getGameData().getAlarmSoundUri() != null) {
			soundUri = Uri.parse(getGameData().getAlarmSoundUri());
		} else {
			soundUri = defaultSoundUri();
		}
		playSound(getApplicationContext(), soundUri);
	}

	public void startTimer(Dialog timerDialog)
	{
		// Counts down from timerRemainingMillis in one-second ticks, and passes the dialog on to
		// GameCountdownTimer.
		timer = new GameCountdownTimer(this, timerRemainingMillis, 1000, timerDialog);
		timer.start();
	}

	public void resetDeck()
	{
		int resource = getResources().getIdentifier(getGameData().getDeckDrawableName(), "drawable", getPackageName());
		deckView.setImageResource(resource);
		deckView.setClickable(true);
		cardTextView.setText("");
		cardTextView.setMovementMethod(null);
		repeatButton.setVisibility(View.GONE);
		nextTurnButton.setVisibility(View.GONE);
		restartButton.setVisibility(View.VISIBLE);
		timerTextView.setVisibility(View.GONE);
		timerStartButton.setVisibility(View.GONE);

		// A running countdown is cancelled and its remaining time set to zero, so onResume will
		// not start it again.
		if (timer != null) {
			timer.cancel();
			timerRemainingMillis = 0;
		}
		playerNameView.setText(
			String.format(
				getResources().getString(R.string.main_player_name), getGameData().getCurrentPlayer().getName()
			)
		);
	}

	public void showNextCard()
	{
		// After all 15 cards have been shown, the position wraps to 0 and the same shuffled order
		// repeats; the deck is not shuffled again.
		if (deckPosition >= deckOrder.size()) {
			deckPosition = 0;
		}

		int cardIndex = deckOrder.get(deckPosition);
		deckPosition++;
		// Card images are found by name, "card_" plus the number, for example card_7.
		int resource = getResources().getIdentifier(
			"card_" + cardIndex, "drawable", getPackageName()
		);
		deckView.setImageResource(resource);
		deckView.setClickable(false);
		cardTextView.setText(getGameData().getCurrentCard().getContent());
		cardTextView.setMovementMethod(new ScrollingMovementMethod());
		repeatButton.setVisibility(View.VISIBLE);
		nextTurnButton.setVisibility(View.VISIBLE);
		restartButton.setVisibility(View.GONE);
		if (getGameData().isTimerEnabled()) {
			// Seconds become milliseconds; 30 becomes 30000, shown as "00 : 30".
			timerTotalMillis = getGameData().getTimerSeconds() * 1000;
			timerTextView.setVisibility(View.VISIBLE);
			timerStartButton.setVisibility(View.VISIBLE);
			timerTextView.setText(formatTime(timerTotalMillis));
		}
	}

	@Override
	public void onClick(View v)
	{
		// Every tap is logged, including one that only clears firstTurn.
		getGameData().logDeckTap();
		if (!firstTurn) {
			animateTurn(nextTurnIndex, 0, -90);
		} else {
			firstTurn = false;
		}
	}

	@Override
	public void onCreate(Bundle savedState)
	{
		super.onCreate(savedState);

		// Without game data or a level there is nothing to show, so the activity finishes before
		// any view is set up.
		if (getGameData() == null || getGameData().getLevel() == null) {
			finish();
			return;
		}
		setContentView(R.layout.game);

		deckOrder = new ArrayList<Integer>();

		for (int i = 1; i <= 15; i++) {
			deckOrder.add(i);
		}

		Collections.shuffle(deckOrder);
		deckPosition = 0;

		// Levels count from 1, so level 1 reads entry 0 of the levels array for the title.
		setTitle(
			String.format(
				getTitle().toString(), getResources().getStringArray(R.array.levels)[getGameData().getLevel() - 1]
			)
		);

		setupTitleBar();

		deckContainer = (ViewGroup)findViewById(R.id.main_deck_container);
		actionButton = (Button)findViewById(R.id.action_button);
		actionButton.setVisibility(View.VISIBLE);

		// Whether a next level exists decides the action button label: "next level" or "end game".
		if (getGameData().hasNextLevel()) {
			hasNextLevel = true;
			actionButton.setText(getString(R.string.main_next_level_label));
		} else {
			hasNextLevel = false;
			actionButton.setText(getString(R.string.main_end_game_label));
		}

		timerTextView = (TextView)findViewById(R.id.main_timer_time);
		timerStartButton = (Button)findViewById(R.id.main_timer_start);

		popSound = MediaPlayer.create(this, R.raw.pop);
		playerNameView = (TextView)findViewById(R.id.main_player_name);
		((ImageView)findViewById(R.id.main_deck_back)).setImageResource(
			getResources().getIdentifier(getGameData().getDeckDrawableName(), "drawable", getPackageName())
		);
		deckView = (ImageView)findViewById(R.id.main_deck);
		cardTextView = (TextView)findViewById(R.id.main_card_selected);
		deckView.setOnClickListener(this);
		repeatButton = (Button)findViewById(R.id.main_repeat_turn);
		nextTurnButton = (Button)findViewById(R.id.main_next_turn);
		restartButton = (Button)findViewById(R.id.main_restart_game);
		nextTurnButton.setOnClickListener(new GameActionListener(this));
		repeatButton.setOnClickListener(new GameClickListener(this));
		actionButton.setOnClickListener(new ActionClickListener(this));
		restartButton.setOnClickListener(new RestartClickListener(this));

		timerStartButton.setOnClickListener(new TimerStartClickListener(this));
		timerTextView.setOnClickListener(new TimerLabelClickListener(this));
		// On the first turn drawCard only resets the deck, without a flip.
		drawCard();
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// onCreate returns before creating the pop sound when there is no game.
		if (popSound != null) {
			popSound.release();
		}
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		// Cancelling on pause stops the ticks while the screen is hidden. timerRemainingMillis
		// keeps the point to resume from.
		if (timer != null) {
			timer.cancel();
		}
	}

	@Override
	public void onResume()
	{
		super.onResume();
		// Starts the timer again only when a countdown is partway through (more than 0 and less
		// than the total) and the timer dialog is not showing.
		if (timerRemainingMillis > 0 && timerRemainingMillis < timerTotalMillis && !dialogShown) {
			startTimer(timerDialog);
		}
	}
}
