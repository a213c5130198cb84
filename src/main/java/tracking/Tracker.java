package tracking;

import android.content.Context;
import android.util.Log;

import app.resources.ArrayRes;
import app.resources.StringRes;
import app.resources.Strings;

import common.AppSettings;
import common.DefaultListener;
import common.EventLogger;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Random;

import models.AppEvent;
import models.Card;
import models.Player;

/**
 * The game data: the players and their cards, kept in a private file, the game in progress, the
 * platform properties and the event log.
 */
public class Tracker {

	public static final String PLAYERS_FILE = "players.dat";
	public static final int TURN_ORDER = 1001;
	public static final int TURN_RANDOM = 1002;

	/**
	 * Only getInstance is synchronized.
	 */
	private static Tracker instance;

	public final Random random = new Random();

	private Context context;
	private EventLogger eventLogger;
	private AppSettings settings;
	private DefaultListener defaultListener;
	private Properties properties;
	private List<Player> players;

	private Integer level;
	private List<Player> turnOrder;
	private int turn;
	private Map<Integer, List<Card>> decks;
	private Card currentCard;
	private String surpriseText;

	public static synchronized Tracker getInstance() {
		if (instance == null) {
			instance = new Tracker();
		}
		return instance;
	}

	/**
	 * Hands in the application's context; what was read or played under another one is dropped.
	 */
	public void setContext(Context context) {
		// Cached properties and players are read again under the new context, and any game ends.
		this.context = context;
		properties = null;
		players = null;
		endGame();
	}

	public void setEventLogger(EventLogger eventLogger) {
		this.eventLogger = eventLogger;
	}

	public void setSettings(AppSettings settings) {
		this.settings = settings;
	}

	public void setDefaultListener(DefaultListener defaultListener) {
		this.defaultListener = defaultListener;
	}

	/**
	 * A property of the platform file raw/app_platform, or null.
	 */
	public String getProperty(String key) {
		if (properties == null) {
			properties = new Properties();
			// A failed read leaves the properties empty, so every key then gives null.
			try (InputStream in = context.getResources().openRawResource(StringRes.app_platform)) {
				properties.load(in);
			} catch (IOException e) {
				Log.w("Tracker", "cannot read the platform properties", e);
			}
		}
		return properties.getProperty(key);
	}

	public void logEvent(long id, Map<String, String> data) {
		// Needs the settings, the event logger and the default listener to be set first.
		AppEvent event = new AppEvent(id, settings.getDeviceId(), data);
		eventLogger.log(event);
		defaultListener.onEvent(event);
	}

	/**
	 * The one live list of players, read from the players file; a first run gets the two default
	 * players with their acts.
	 */
	public List<Player> getPlayers() {
		if (players == null) {
			// Any read failure, including a missing file on the first run, gives the default
			// players.
			try (ObjectInputStream in = new ObjectInputStream(context.openFileInput(PLAYERS_FILE))) {
				@SuppressWarnings("unchecked")
				List<Player> stored = (List<Player>) in.readObject();
				players = stored;
			} catch (IOException | ClassNotFoundException e) {
				// Assigned before the defaults are added, because save and saveCard call
				// getPlayers and would come back here otherwise.
				players = new ArrayList<Player>();
				addDefaultPlayer(Strings.default_player_one_name, ArrayRes.player_one_level_one_acts,
						ArrayRes.player_one_level_two_acts, ArrayRes.player_one_level_three_acts);
				addDefaultPlayer(Strings.default_player_two_name, ArrayRes.player_two_level_one_acts,
						ArrayRes.player_two_level_two_acts, ArrayRes.player_two_level_three_acts);
			}
		}
		return players;
	}

	private void addDefaultPlayer(int name, int... actsByLevel) {
		Player player = new Player();
		player.setName(context.getString(name));
		player.setOn(true);
		player.setCards(new ArrayList<Card>());
		// Saved first, so the player has an id for saveCard to find it by.
		save(player);
		// The n-th acts array holds the cards of level n.
		for (int level = 1; level <= actsByLevel.length; level++) {
			for (String act : context.getResources().getStringArray(actsByLevel[level - 1])) {
				Card card = new Card();
				card.setContent(act);
				card.setLevel(level);
				saveCard(player, card);
			}
		}
	}

	private void write() {
		try (ObjectOutputStream out = new ObjectOutputStream(
				context.openFileOutput(PLAYERS_FILE, Context.MODE_PRIVATE))) {
			out.writeObject(players);
		} catch (IOException e) {
			// Only logged; the list in memory is kept, so the file falls behind it.
			Log.w("Tracker", "cannot store the players", e);
		}
	}

	public Player getPlayer(Integer id) {
		for (Player player : getPlayers()) {
			// A null id matches no player.
			if (player.getId().equals(id)) {
				return player;
			}
		}
		return null;
	}

	/**
	 * Takes the given list, as reordered by the player, for the live one.
	 */
	public void save(List<Player> players) {
		this.players = players;
		write();
	}

	/**
	 * Replaces the player of the same id, or adds the player under a new id.
	 */
	public void save(Player player) {
		List<Player> live = getPlayers();
		// A player whose id is null or unknown is added, and its id is replaced.
		Player old = player.getId() == null ? null : getPlayer(player.getId());
		if (old != null) {
			live.set(live.indexOf(old), player);
		} else {
			// The next id is the highest plus 1. Example: ids 1 and 4 give 5; no players give 1.
			int id = 0;
			for (Player other : live) {
				id = Math.max(id, other.getId());
			}
			player.setId(id + 1);
			live.add(player);
		}
		write();
	}

	/**
	 * Replaces the player's card of the same id, or adds the card, on and under a new id.
	 */
	public void saveCard(Player player, Card card) {
		List<Card> cards = getPlayer(player.getId()).getCards();
		int index = indexOf(cards, card);
		if (index >= 0) {
			cards.set(index, card);
		} else {
			// Card ids are unique over all players and counted the same way; the new card goes
			// last and is on.
			int id = 0;
			for (Player other : getPlayers()) {
				for (Card otherCard : other.getCards()) {
					id = Math.max(id, otherCard.getId());
				}
			}
			card.setId(id + 1);
			card.setType(Card.CARD_TYPE_FREE);
			card.setMediaType(Card.DEFAULT_MEDIA_TYPE);
			card.setPosition(cards.size());
			card.setOn(true);
			cards.add(card);
		}
		write();
	}

	public void removeCard(Player player, Card card) {
		List<Card> cards = getPlayer(player.getId()).getCards();
		int index = indexOf(cards, card);
		if (index >= 0) {
			cards.remove(index);
		}
		write();
	}

	private static int indexOf(List<Card> cards, Card card) {
		for (int i = 0; i < cards.size(); i++) {
			// A card with a null id matches none.
			if (cards.get(i).getId().equals(card.getId())) {
				return i;
			}
		}
		return -1;
	}

	public void removePlayer(Integer id) {
		// An unknown id removes nothing, but the file is still written.
		getPlayers().remove(getPlayer(id));
		write();
	}

	public boolean isNameAvailable(String name) {
		for (Player player : getPlayers()) {
			if (player.getName().equals(name)) {
				return false;
			}
		}
		return true;
	}

	private List<Player> activePlayers() {
		List<Player> active = new ArrayList<Player>();
		for (Player player : getPlayers()) {
			if (player.isOn()) {
				active.add(player);
			}
		}
		return active;
	}

	private List<Card> activeCards(Player player, int level) {
		List<Card> active = new ArrayList<Card>();
		for (Card card : player.getCards()) {
			if (card.isOn() && card.getLevel().intValue() == level) {
				active.add(card);
			}
		}
		return active;
	}

	private int levelCount() {
		return context.getResources().getStringArray(ArrayRes.levels).length;
	}

	/**
	 * 0 when a game can start, 1 with no active player, 2 with only one, 3 when the surprise-me
	 * card is off and an active player lacks an active card at some level. The text is kept for
	 * the surprise-me card.
	 */
	public Integer validateGame(String surpriseText) {
		this.surpriseText = surpriseText;
		List<Player> active = activePlayers();
		// Example: no active player gives 1, and one gives 2.
		if (active.size() < 2) {
			return active.size() + 1;
		}
		if (!settings.isSurpriseMe()) {
			for (Player player : active) {
				for (int level = 1; level <= levelCount(); level++) {
					if (activeCards(player, level).isEmpty()) {
						return 3;
					}
				}
			}
		}
		return 0;
	}

	public void startGame() {
		level = 1;
		turnOrder = activePlayers();
		// Needs at least one active player, as validateGame ensures; a random start may be any
		// player, while an in-order start is the first.
		turn = settings.getPlayerTurn() == TURN_RANDOM ? random.nextInt(turnOrder.size()) : 0;
		decks = new HashMap<Integer, List<Card>>();
	}

	public void resetGame() {
		endGame();
		startGame();
	}

	/**
	 * Keeps the level and the current player, and takes in the changes to players and cards.
	 */
	public void continueGame() {
		// The current player keeps the turn if still active, otherwise the first player has it;
		// the decks are dealt again.
		Player current = getCurrentPlayer();
		turnOrder = activePlayers();
		turn = 0;
		for (int i = 0; current != null && i < turnOrder.size(); i++) {
			if (turnOrder.get(i).getId().equals(current.getId())) {
				turn = i;
			}
		}
		decks = new HashMap<Integer, List<Card>>();
	}

	public boolean isGameInProgress() {
		return level != null;
	}

	public Integer getLevel() {
		return level;
	}

	public boolean hasNextLevel() {
		// Only valid during a game; level is null otherwise.
		return level < levelCount();
	}

	public void nextLevel() {
		level++;
		decks = new HashMap<Integer, List<Card>>();
		currentCard = null;
	}

	public void endGame() {
		level = null;
		turnOrder = null;
		decks = null;
		currentCard = null;
	}

	/**
	 * Passes the turn: to the next player in order, or to another one at random.
	 */
	public void restart() {
		// A random turn never picks the same player, because the draw skips the current index.
		// Example: with four players and turn 2, draws 0, 1, 2 give 0, 1, 3.
		if (settings.getPlayerTurn() == TURN_RANDOM && turnOrder.size() > 1) {
			int next = random.nextInt(turnOrder.size() - 1);
			turn = next >= turn ? next + 1 : next;
		} else {
			// In order, wrapping from the last player back to the first.
			turn = (turn + 1) % turnOrder.size();
		}
		currentCard = null;
	}

	/**
	 * The tap on the deck draws the current player's next card at this level. Each deck is
	 * shuffled and repeats no card until it is used up; the surprise-me card joins it while that
	 * setting is on, and fills a deck that would be empty.
	 */
	public void logDeckTap() {
		Player player = getCurrentPlayer();
		List<Card> deck = decks.get(player.getId());
		if (deck == null || deck.isEmpty()) {
			// A fresh list, so drawing never removes cards from the player.
			deck = activeCards(player, level);
			if (settings.isSurpriseMe() || deck.isEmpty()) {
				// The surprise-me card carries the text of the last validateGame.
				deck.add(new Card(Card.DEFAULT_ID, Card.CARD_TYPE_SURPRISE_ME,
						Card.DEFAULT_MEDIA_TYPE, surpriseText, level, 0));
			}
			Collections.shuffle(deck, random);
			decks.put(player.getId(), deck);
		}
		// Draws the top card; the deck shrinks until it is dealt again.
		currentCard = deck.remove(0);
	}

	public Card getCurrentCard() {
		return currentCard;
	}

	public Player getCurrentPlayer() {
		// Null outside a game.
		return turnOrder == null ? null : turnOrder.get(turn);
	}

	public String getDeckDrawableName() {
		// Example: a deck setting of red gives red_back.
		return settings.getDeck() + "_back";
	}

	public boolean isTimerEnabled() {
		return settings.isUseTimer();
	}

	public int getTimerSeconds() {
		return settings.getTimerDuration();
	}

	/**
	 * The chosen timer tone, or null for the device's default sound.
	 */
	public String getAlarmSoundUri() {
		String tone = settings.getTimerTone();
		return "DEFAULT_SOUND".equals(tone) ? null : tone;
	}

	public String describeState() {
		Player player = getCurrentPlayer();
		return new StringBuilder("level=").append(level).append(" player=")
				.append(player == null ? null : player.getName()).append(" card=")
				.append(currentCard == null ? null : currentCard.getContent()).toString();
	}

	public String describePlayers() {
		StringBuilder text = new StringBuilder();
		for (Player player : getPlayers()) {
			text.append(player.getName()).append(player.isOn() ? " on " : " off ")
					.append(player.getCards().size()).append(" cards\n");
		}
		return text.toString();
	}

	public String describeSettings() {
		return settings.toString();
	}

}
