package models;

import java.io.Serializable;

/**
 * Root of the models, so each of them can travel as an intent extra and be stored to a file.
 */
public class Base implements Serializable {

	/**
	 * Stored files only read back while this stays the same.
	 */
	private static final long serialVersionUID = 1L;

}
