package models;

import java.util.List;

/**
 * A player with a name, an on/off state for the game and the cards of all levels.
 */
public class Player extends Base {

	/**
	 * Changing it makes the stored players file unreadable, and Tracker then starts over with the
	 * default players.
	 */
	private static final long serialVersionUID = 4176301285540924341L;

	private List<Card> cards;
	/**
	 * Null until Tracker.save gives it one.
	 */
	private Integer id;
	private boolean isOn;
	private String name;

	public List<Card> getCards() {
		return cards;
	}

	public Integer getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public boolean isOn() {
		return isOn;
	}

	public void setCards(List<Card> cards) {
		this.cards = cards;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setOn(boolean isOn) {
		this.isOn = isOn;
	}

}
