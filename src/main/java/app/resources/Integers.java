package app.resources;

/**
 * Holds the int identifier for xml entries.
 */
public final class Integers {
    public static final int settings;

    static {
        // settings is assigned here rather than inline, so it is not a compile-time constant.
        settings = 2131034112;
    }
}
