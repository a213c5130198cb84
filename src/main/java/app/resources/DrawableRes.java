/*
 * Gives each drawable name a fixed int constant in the range 0x7f020000 to 0x7f02004d, with every
 * value in that range used exactly once. Numbering follows ASCII order of the names, not the order
 * of declaration: button_add is 0x7f020000 and toggle_states is 0x7f02004d. Because these are
 * static final int fields set to literals, javac copies the values into any class that reads them,
 * so a changed number only reaches callers once they are recompiled.
 */
package app.resources;

public final class DrawableRes {
    
    public static final int logo = 0x7f020042;

    public static final int game_button = 0x7f02001b;

    public static final int red_velvet = 0x7f020045;

    public static final int main_button = 0x7f020043;

    /**
     * icmpmove (0x7f02003e) sorts after every ic_ name because '_' is 0x5F and 'm' is 0x6D in
     * ASCII, which places it directly after ic_remove at 0x7f02003d.
     */
    public static final int icmpmove = 0x7f02003e;

    /**
     * deck_default_back (0x7f020017) is numbered one below deck_default_front (0x7f020018)
     * although it is declared after it.
     */
    public static final int deck_default_front = 0x7f020018;

    public static final int deck_default_back = 0x7f020017;

    /**
     * Card names sort as text, so card_1 is 0x7f020008, card_10 to card_15 take 0x7f020009 to
     * 0x7f02000e, and card_2 only follows at 0x7f02000f; adding a card number to a base value does
     * not give its constant.
     */
    public static final int card_1 = 0x7f020008;

    public static final int card_2 = 0x7f02000f;

    public static final int card_3 = 0x7f020010;

    public static final int card_4 = 0x7f020011;

    public static final int card_5 = 0x7f020012;

    public static final int card_6 = 0x7f020013;

    public static final int card_7 = 0x7f020014;

    public static final int card_8 = 0x7f020015;

    public static final int card_9 = 0x7f020016;

    public static final int card_10 = 0x7f020009;

    public static final int card_11 = 0x7f02000a;

    public static final int card_12 = 0x7f02000b;

    public static final int card_13 = 0x7f02000c;

    public static final int card_14 = 0x7f02000d;

    public static final int card_15 = 0x7f02000e;

    public static final int player_button_back = 0x7f020044;

    public static final int header_button = 0x7f02001c;

    public static final int footer_button = 0x7f02001a;

    public static final int button_add = 0x7f020000;

    public static final int button_green_circle = 0x7f020005;

    public static final int button_grey_round = 0x7f020006;

    public static final int button_black = 0x7f020001;

    public static final int button_black_tap = 0x7f020004;

    public static final int button_black_rounded = 0x7f020002;

    public static final int button_black_square = 0x7f020003;

    public static final int scroller = 0x7f020046;

    public static final int scroller_selected = 0x7f020047;

    public static final int scroller_states = 0x7f020048;

    /**
     * toggle_states, toggle_on, toggle_off and toggle_bg are declared in descending order, and
     * their values run from 0x7f02004d down to 0x7f02004a.
     */
    public static final int toggle_states = 0x7f02004d;

    public static final int toggle_on = 0x7f02004c;

    public static final int toggle_off = 0x7f02004b;

    public static final int toggle_bg = 0x7f02004a;

    public static final int cancel_btn = 0x7f020007;

    public static final int image_button_selector_bg = 0x7f02003f;

    public static final int list_item_selector_bg = 0x7f020041;

    public static final int list_divider = 0x7f020040;

    public static final int dialog_back = 0x7f020019;

    public static final int ic_menu_edit = 0x7f020029;

    public static final int ic_lock_lock = 0x7f020023;

    public static final int ic_menu_help = 0x7f02002a;

    public static final int ic_cards = 0x7f02001f;

    public static final int ic_details = 0x7f020020;

    public static final int ic_edit = 0x7f020022;

    public static final int ic_remove = 0x7f02003d;

    public static final int ic_menu_play = 0x7f02002f;

    public static final int ic_rating_star = 0x7f02003c;

    public static final int ic_menu_rating_star = 0x7f020031;

    public static final int ic_menu_send = 0x7f020033;

    public static final int ic_menu_preferences = 0x7f020030;

    public static final int ic_menu_settings = 0x7f020034;

    public static final int ic_menu_add = 0x7f020024;

    public static final int ic_menu_info_details = 0x7f02002b;

    public static final int ic_menu_close_clear_cancel = 0x7f020028;

    public static final int ic_menu_more = 0x7f02002d;

    public static final int ic_more = 0x7f02003b;

    public static final int ic_back = 0x7f02001e;

    public static final int ic_menu_star = 0x7f020036;

    public static final int ic_menu_tell_friends = 0x7f02003a;

    public static final int ic_menu_lock = 0x7f02002c;

    public static final int ic_menu_stopwatch = 0x7f020039;

    public static final int ic_menu_pause = 0x7f02002e;

    public static final int ic_menu_stop = 0x7f020038;

    /**
     * titlebar_bg here (0x7f020049) and titlebar in IdRes (0x7f0b0000) and LayoutRes (0x7f030019)
     * are different constants; among these classes the third byte of each value is what keeps them
     * apart.
     */
    public static final int titlebar_bg = 0x7f020049;

    public static final int ic_menu_start_conversation = 0x7f020037;

    public static final int ic_menu_cc = 0x7f020027;

    public static final int ic_menu_back = 0x7f020025;

    public static final int ic_dialog_time = 0x7f020021;

    public static final int ic_menu_save = 0x7f020032;

    public static final int ic_menu_share = 0x7f020035;

    public static final int ic_menu_cancel = 0x7f020026;

    public static final int ic_action_share = 0x7f02001d;

}
