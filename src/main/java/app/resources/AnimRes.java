/*
 * Holds four distinct int constants, 0x7f040000 through 0x7f040003, numbered in ASCII order of
 * their names.
 */
package app.resources;

public final class AnimRes {
    
    public static final int in_from_left = 0x7f040000;

    public static final int in_from_right = 0x7f040001;

    public static final int out_to_left = 0x7f040002;

    public static final int out_to_right = 0x7f040003;

}
