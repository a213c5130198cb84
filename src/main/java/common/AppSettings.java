/*
 * Holds the run's settings in memory as plain fields with getters and setters, and does no reading
 * or writing of its own. Some values, such as language, sliceId, version, persistedVersion and
 * firstSession, have setters but no getters, and toString is the only code here that reads them.
 * toString puts most fields into one line of name=value pairs; Tracker.describeSettings passes
 * that line on.
 */
package common;

/**
 * The settings of this run: read from the preferences by MyApplication and changed by the screens.
 */
public class AppSettings {

	/**
	 * Tracker adds "_back" to this value to get the deck's drawable name; for example, "red"
	 * becomes "red_back".
	 */
	private String deck;
	private String deviceId;
	private boolean firstSession;
	private String language;
	/**
	 * Set by onPasscodeChanged as well as by its setter.
	 */
	private boolean passcodeEntered;
	private int persistedVersion;
	/**
	 * Tracker compares this with its TURN_RANDOM and TURN_ORDER codes; any value other than
	 * TURN_RANDOM gives turns in order.
	 */
	private int playerTurn;
	/**
	 * Boxed, so it can be null, and toString then prints "null".
	 */
	private Integer sliceId;
	private String storeName;
	/**
	 * While this is on, Tracker skips the check that each player has cards at every level, and it
	 * adds the surprise card to every deck it deals.
	 */
	private boolean surpriseMe;
	/**
	 * In seconds, as TimerLabelClickListener stores it.
	 */
	private int timerDuration;
	/**
	 * Tracker.getAlarmSoundUri turns the value "DEFAULT_SOUND" into null.
	 */
	private String timerTone;
	/**
	 * Boxed and null until setTimesPlayed is called, even though the setter takes a primitive
	 * long.
	 */
	private Long timesPlayed;
	private boolean upgradePopupShown;
	private boolean upgradeSkipped;
	private boolean useTimer;
	private int version;
	private boolean versionUpgraded;

	/**
	 * Whoever just set the passcode is not asked for it again in this run.
	 */
	public void onPasscodeChanged() {
		passcodeEntered = true;
	}

	public String getDeck() {
		return deck;
	}

	public String getDeviceId() {
		return deviceId;
	}

	public int getPlayerTurn() {
		return playerTurn;
	}

	public String getStoreName() {
		return storeName;
	}

	public int getTimerDuration() {
		return timerDuration;
	}

	public String getTimerTone() {
		return timerTone;
	}

	public Long getTimesPlayed() {
		return timesPlayed;
	}

	public boolean isPasscodeEntered() {
		return passcodeEntered;
	}

	public boolean isSurpriseMe() {
		return surpriseMe;
	}

	public boolean isUpgradePopupShown() {
		return upgradePopupShown;
	}

	public boolean isUpgradeSkipped() {
		return upgradeSkipped;
	}

	public boolean isUseTimer() {
		return useTimer;
	}

	public boolean isVersionUpgraded() {
		return versionUpgraded;
	}

	public void setDeck(String deck) {
		this.deck = deck;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public void setFirstSession(boolean firstSession) {
		this.firstSession = firstSession;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public void setPasscodeEntered(boolean passcodeEntered) {
		this.passcodeEntered = passcodeEntered;
	}

	public void setPersistedVersion(int persistedVersion) {
		this.persistedVersion = persistedVersion;
	}

	public void setPlayerTurn(int playerTurn) {
		this.playerTurn = playerTurn;
	}

	public void setSliceId(Integer sliceId) {
		this.sliceId = sliceId;
	}

	public void setStoreName(String storeName) {
		this.storeName = storeName;
	}

	public void setSurpriseMe(boolean surpriseMe) {
		this.surpriseMe = surpriseMe;
	}

	public void setTimerDuration(int timerDuration) {
		this.timerDuration = timerDuration;
	}

	public void setTimerTone(String timerTone) {
		this.timerTone = timerTone;
	}

	public void setTimesPlayed(long timesPlayed) {
		this.timesPlayed = timesPlayed;
	}

	public void setUpgradePopupShown(boolean upgradePopupShown) {
		this.upgradePopupShown = upgradePopupShown;
	}

	public void setUseTimer(boolean useTimer) {
		this.useTimer = useTimer;
	}

	public void setVersion(int version) {
		this.version = version;
	}

	public void setVersionUpgraded(boolean versionUpgraded) {
		this.versionUpgraded = versionUpgraded;
	}

	@Override
	public String toString() {
		// The timer part joins three fields, for example "timer=true/60s/DEFAULT_SOUND"; fields
		// that were never set show as null, false or 0.
		return new StringBuilder("version=").append(version).append(" persisted=")
				.append(persistedVersion).append(" first=").append(firstSession)
				.append(" lang=").append(language).append(" slice=").append(sliceId)
				.append(" store=").append(storeName).append(" turn=").append(playerTurn)
				.append(" surprise=").append(surpriseMe).append(" timer=").append(useTimer)
				.append("/").append(timerDuration).append("s/").append(timerTone)
				.append(" played=").append(timesPlayed).toString();
	}

}
