/*
 * Checks the Tracker's game rules through the application's own Tracker and AppSettings, as the
 * screens reach them. Setup takes the tracker's live players list, so changes made through ps are
 * seen by the tracker without saving. Helpers add a player with no cards, collect card ids by
 * level, and flatten players and cards to text so a reload can be compared with memory. The tests
 * cover validation codes, turn order in order and random modes, drawing cards with and without the
 * surprise card, levels and continuing a game, and how players and cards are saved, removed and
 * reloaded.
 */
package tracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.resources.ArrayRes;
import app.resources.Strings;
import common.AppSettings;
import custom.MyApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import models.Card;
import models.Player;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The game data's rules, reached through the application as the screens reach them. */
@RunWith(RobolectricTestRunner.class)
public class TrackerTest {

	MyApplication app;
	Tracker t;
	AppSettings s;
	List<Player> ps;

	@Before
	public void setUp() {
		app = (MyApplication) RuntimeEnvironment.getApplication();
		t = app.getTracker();
		s = app.getSettings();
		ps = t.getPlayers();
		// 1001 is the value SettingsTest ties to the in-order turn entry, so each test starts in
		// that mode.
		s.setPlayerTurn(1001);
	}

	Player add(String name, boolean on) {
		// A new player has no id until save; the later tests show save appending it to ps with a
		// distinct id.
		Player p = new Player();
		p.setName(name);
		p.setOn(on);
		p.setCards(new ArrayList<Card>());
		t.save(p);
		return p;
	}

	Set<Integer> ids(Player p, int level, boolean onOnly) {
		Set<Integer> ids = new HashSet<Integer>();
		for (Card c : p.getCards()) {
			// With onOnly false, every card at the level is counted whether on or off.
			if (c.getLevel() == level && (c.isOn() || !onOnly)) {
				ids.add(c.getId());
			}
		}
		return ids;
	}

	String dump() {
		StringBuilder b = new StringBuilder();
		for (Player p : t.getPlayers()) {
			// Ids, names, flags and contents are appended without separators; this only has to
			// compare equal before and after a reload.
			b.append(p.getId()).append(p.getName()).append(p.isOn()).append('\n');
			for (Card c : p.getCards()) {
				b.append(c.getId()).append(c.getLevel()).append(c.isOn()).append(c.getContent()).append('\n');
			}
		}
		return b.toString();
	}

	@Test
	public void validateGame() {
		// The default two players give 0; the expected codes below are 3 once the second player's
		// level-three cards are off, 2 with the first player off, and 1 with both off.
		assertEquals(0, (int) t.validateGame("S"));
		add("C", false);
		s.setSurpriseMe(false);
		assertEquals(0, (int) t.validateGame("S"));
		for (Card c : ps.get(1).getCards()) {
			c.setOn(c.getLevel() != 3);
		}
		assertEquals(3, (int) t.validateGame("S"));
		s.setSurpriseMe(true);
		// Turning on the surprise card brings the code back to 0 with the level-three cards still
		// off.
		assertEquals(0, (int) t.validateGame("S"));
		ps.get(0).setOn(false);
		assertEquals(2, (int) t.validateGame("S"));
		ps.get(1).setOn(false);
		assertEquals(1, (int) t.validateGame("S"));
	}

	@Test
	public void turnOrder() {
		Player c = add("C", true);
		add("D", false);
		t.startGame();
		List<Player> seen = new ArrayList<Player>();
		for (int i = 0; i < 4; i++) {
			seen.add(t.getCurrentPlayer());
			t.restart();
		}
		// In order mode the switched-off D is skipped and the turn wraps from C back to the first
		// player.
		assertEquals(Arrays.asList(ps.get(0), ps.get(1), c, ps.get(0)), seen);

		s.setPlayerTurn(1002);
		// A fixed seed makes the random sequence repeatable; over 100 turns the same player never
		// comes twice in a row and all three players who are on are reached.
		t.random.setSeed(7);
		t.resetGame();
		Set<Player> reached = new HashSet<Player>();
		Player last = t.getCurrentPlayer();
		for (int i = 0; i < 100; i++) {
			t.restart();
			assertNotSame(last, t.getCurrentPlayer());
			last = t.getCurrentPlayer();
			reached.add(last);
		}
		assertEquals(new HashSet<Player>(Arrays.asList(ps.get(0), ps.get(1), c)), reached);
	}

	@Test
	public void draw() {
		Player p = ps.get(0);
		p.getCards().get(0).setOn(false);
		Set<Integer> active = ids(p, 1, true);
		s.setSurpriseMe(false);
		// The string passed to validateGame is the surprise card's content, checked as "S!" below.
		t.validateGame("S!");
		t.startGame();
		Set<Integer> drawn = new HashSet<Integer>();
		for (int i = 0; i < active.size(); i++) {
			t.logDeckTap();
			drawn.add(t.getCurrentCard().getId());
		}
		// A round of as many taps as there are active level-one cards draws each of them once; one
		// more tap draws an active card again.
		assertEquals(active, drawn);
		t.logDeckTap();
		assertTrue(active.contains(t.getCurrentCard().getId()));

		s.setSurpriseMe(true);
		t.resetGame();
		drawn.clear();
		List<Card> surprises = new ArrayList<Card>();
		// With the surprise card on, one extra tap is allowed, and the round holds every active
		// card plus exactly one surprise card.
		for (int i = 0; i <= active.size(); i++) {
			t.logDeckTap();
			Card c = t.getCurrentCard();
			if (Card.CARD_TYPE_SURPRISE_ME.equals(c.getType())) {
				surprises.add(c);
			} else {
				drawn.add(c.getId());
			}
		}
		assertEquals(active, drawn);
		assertEquals(1, surprises.size());
		assertEquals("S!", surprises.get(0).getContent());

		s.setSurpriseMe(false);
		for (Card c : p.getCards()) {
			c.setOn(false);
		}
		t.resetGame();
		// With every card off and the surprise card off, each draw still yields the surprise card.
		for (int i = 0; i < 2; i++) {
			t.logDeckTap();
			assertEquals(Card.CARD_TYPE_SURPRISE_ME, t.getCurrentCard().getType());
			assertEquals("S!", t.getCurrentCard().getContent());
		}
	}

	@Test
	public void levelsAndContinue() {
		Player c = add("C", true);
		t.startGame();
		assertEquals(1, (int) t.getLevel());
		assertTrue(t.hasNextLevel());
		t.nextLevel();
		assertEquals(2, (int) t.getLevel());
		assertTrue(t.hasNextLevel());
		t.nextLevel();
		assertEquals(3, (int) t.getLevel());
		// Three levels are available, so level 3 reports no next level.
		assertFalse(t.hasNextLevel());

		t.restart();
		ps.get(0).setOn(false);
		t.save(ps.get(0));
		// Continuing keeps level 3 and starts from the second player, since the first was switched
		// off and saved.
		t.continueGame();
		assertEquals(3, (int) t.getLevel());
		assertSame(ps.get(1), t.getCurrentPlayer());
		t.restart();
		assertSame(c, t.getCurrentPlayer());
		t.restart();
		assertSame(ps.get(1), t.getCurrentPlayer());

		t.endGame();
		// Ending the game clears the level to null and the in-progress flag.
		assertNull(t.getLevel());
		assertFalse(t.isGameInProgress());
	}

	@Test
	public void playersAreKept() {
		assertEquals(app.getString(Strings.default_player_one_name), ps.get(0).getName());
		assertEquals(app.getString(Strings.default_player_two_name), ps.get(1).getName());
		int[][] acts = { { ArrayRes.player_one_level_one_acts, ArrayRes.player_one_level_two_acts,
				ArrayRes.player_one_level_three_acts }, { ArrayRes.player_two_level_one_acts,
				ArrayRes.player_two_level_two_acts, ArrayRes.player_two_level_three_acts } };
		for (int i = 0; i < 2; i++) {
			for (int level = 1; level <= 3; level++) {
				List<String> contents = new ArrayList<String>();
				for (Card c : ps.get(i).getCards()) {
					if (c.getLevel() == level) {
						contents.add(c.getContent());
					}
				}
				// Default cards are loaded from the per-player, per-level string arrays in their
				// order.
				assertEquals(Arrays.asList(app.getResources().getStringArray(acts[i][level - 1])), contents);
			}
		}

		Player renamed = new Player();
		renamed.setId(ps.get(1).getId());
		renamed.setName("Bo");
		renamed.setCards(ps.get(1).getCards());
		t.save(renamed);
		// Saving a player whose id already exists replaces the entry in ps with that very object.
		assertSame(renamed, ps.get(1));
		Player c = add("C", true);
		Player d = add("D", true);
		assertEquals(4, new HashSet<Object>(Arrays.asList(ps.get(0).getId(), renamed.getId(), c.getId(), d.getId())).size());
		t.removePlayer(d.getId());
		// Removing D by id keeps the others in order.
		assertEquals(Arrays.asList(ps.get(0), renamed, c), ps);

		Card card = new Card();
		card.setContent("x");
		card.setLevel(2);
		t.saveCard(c, card);
		assertTrue(card.isOn());
		// A new card is saved switched on, and its id is not found among the other players'
		// level-two cards.
		assertFalse(ids(ps.get(0), 2, false).contains(card.getId()) || ids(renamed, 2, false).contains(card.getId()));
		Card edited = new Card(card.getId(), Card.CARD_TYPE_FREE, "text", "y", 3, 0);
		t.saveCard(c, edited);
		// Saving a card with an existing id replaces it, so C keeps only the edited card.
		assertEquals(Arrays.asList(edited), c.getCards());
		int count = ps.get(0).getCards().size();
		Card first = ps.get(0).getCards().get(0);
		// The removed card is matched by id only; the content passed here differs from the stored
		// card.
		t.removeCard(ps.get(0), new Card(first.getId(), Card.CARD_TYPE_FREE, "text", "", 1, 0));
		assertEquals(count - 1, ps.get(0).getCards().size());
		assertFalse(ps.get(0).getCards().contains(first));

		String before = dump();
		Tracker.getInstance().setContext(app);
		// Reloading gives a new list whose dump equals the one taken before, so every change above
		// was written to the file.
		assertNotSame(ps, t.getPlayers());
		assertEquals(before, dump());
	}
}
