/*
 * Holds one card's data: an id, a type code from the CARD_TYPE constants, a media type, its
 * content, a level, a position, a timer and an on flag. Fields change only through the plain
 * setters, and no method checks a value or ties one field to another.
 */
package models;

public class Card extends Base {

	private static final long serialVersionUID = 1798100782478624945L;

	/**
	 * Type codes are boxed Integer objects and getType can return null, so compare them with
	 * equals rather than ==.
	 */
	public static final Integer CARD_TYPE_FREE = 0;
	public static final Integer CARD_TYPE_BOUGHT = 1;
	public static final Integer CARD_TYPE_EARNED = 2;
	public static final Integer CARD_TYPE_SURPRISE_ME = 3;

	public static final Integer DEFAULT_ID = 0;
	public static final String DEFAULT_MEDIA_TYPE = "text";

	private String content;
	private Integer id;
	private Integer level;
	private String mediaType;
	private int position;
	private int timer;
	private Integer type;
	private boolean isOn;

	/**
	 * Leaves every Integer and String field null, position and timer at 0, and isOn false, so a
	 * card built this way stays off until setOn(true).
	 */
	public Card() {
	}

	/**
	 * Sets every field except timer, which stays 0 until setTimer, and switches the card on.
	 */
	public Card(Integer id, Integer type, String mediaType, String content,
			Integer level, int position) {
		this();
		this.id = id;
		this.type = type;
		this.mediaType = mediaType;
		this.content = content;
		this.level = level;
		this.position = position;
		this.isOn = true;
	}

	public String getContent() {
		return content;
	}

	public Integer getId() {
		return id;
	}

	public Integer getLevel() {
		return level;
	}

	public String getMediaType() {
		return mediaType;
	}

	public int getPosition() {
		return position;
	}

	public int getTimer() {
		return timer;
	}

	public Integer getType() {
		return type;
	}

	public boolean isOn() {
		return isOn;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public void setLevel(Integer level) {
		this.level = level;
	}

	public void setMediaType(String mediaType) {
		this.mediaType = mediaType;
	}

	public void setOn(boolean isOn) {
		this.isOn = isOn;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public void setTimer(int timer) {
		this.timer = timer;
	}

	public void setType(Integer type) {
		this.type = type;
	}

}
