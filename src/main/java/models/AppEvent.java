/*
 * Holds one application event as a numeric event id, the id of the device it came from, and a map
 * of string details, with plain getters, setters and a colon-joined toString. The EVENT_ID
 * constants give the ids the program names, but the constructor and setId accept any long.
 */
package models;

import java.util.Map;

public class AppEvent extends Base {

	private static final long serialVersionUID = -5854354645594590121L;

	public static final long EVENT_ID_CARD_BOUGHT = 10210;
	public static final long EVENT_ID_EULA_ACCEPTED = 10510;
	public static final long EVENT_ID_FEEDBACK_SENT = 10610;
	public static final long EVENT_ID_FIRST_TIME_USE = 10010;
	public static final long EVENT_ID_GAME_STARTED = 10310;
	public static final long EVENT_ID_PLAYER_ADDED = 10110;
	public static final long EVENT_ID_REVIEW_PROMPTED = 10710;
	public static final long EVENT_ID_VERSION_CHANGE = 10410;

	private Map<String, String> data;
	private String deviceId;
	private long id;

	public AppEvent() {
	}

	/**
	 * Keeps the caller's map object itself, not a copy, so later changes to that map show up in
	 * this event and in toString.
	 */
	public AppEvent(long id, String deviceId, Map<String, String> data) {
		this.id = id;
		setDeviceId(deviceId);
		this.data = data;
	}

	public Map<String, String> getData() {
		return data;
	}

	public String getDeviceId() {
		return deviceId;
	}

	public long getId() {
		return id;
	}

	public void setData(Map<String, String> data) {
		this.data = data;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public void setId(long id) {
		this.id = id;
	}

	@Override
	public String toString() {
		// Reads deviceId:id:data; a null device id prints as "null".
		return deviceId + ":" + id + ":" + data;
	}

}
