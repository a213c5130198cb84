/*
 * Maps each array name to a fixed int constant; the 21 values run without gaps from 0x7f070000 to
 * 0x7f070014, so each name has its own value.
 */
package app.resources;

public final class ArrayRes {
    
    public static final int levels = 0x7f070000;

    public static final int feedback_option_keys = 0x7f070001;

    public static final int feedback_option_values = 0x7f070002;

    public static final int feedback_types = 0x7f070003;

    public static final int info_option_keys = 0x7f070004;

    public static final int info_option_values = 0x7f070005;

    public static final int info_option_values_desc = 0x7f070006;

    public static final int info_option_icons = 0x7f070007;

    public static final int level_progression_keys = 0x7f070008;

    public static final int level_progression_values = 0x7f070009;

    /**
     * Unlike the other keys/values pairs, the values id here (0x7f07000a) is one below its keys id
     * (0x7f07000b), so neither id can be worked out from the other by adding or subtracting one.
     */
    public static final int player_turn_values = 0x7f07000a;

    public static final int player_turn_keys = 0x7f07000b;

    public static final int how_to_play_pages = 0x7f07000c;

    public static final int player_one_level_one_acts = 0x7f07000d;

    public static final int player_one_level_two_acts = 0x7f07000e;

    public static final int player_one_level_three_acts = 0x7f07000f;

    public static final int player_two_level_one_acts = 0x7f070010;

    public static final int player_two_level_two_acts = 0x7f070011;

    public static final int player_two_level_three_acts = 0x7f070012;

    /**
     * The two combined player arrays take the two highest ids, apart from the six per-level ids
     * 0x7f07000d to 0x7f070012.
     */
    public static final int player_one_acts = 0x7f070013;

    public static final int player_two_acts = 0x7f070014;

}
