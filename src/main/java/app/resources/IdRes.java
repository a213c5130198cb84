/*
 * Gives each id name a fixed int constant; all 81 values from 0x7f0b0000 to 0x7f0b0050 are used,
 * each exactly once. The numbering follows neither declaration order nor alphabetical order:
 * titlebar is 0x7f0b0000 while card_pick_row_link is 0x7f0b0001. The values are compile-time
 * constants that javac copies into referring classes, so callers must be recompiled after any
 * renumbering.
 */
package app.resources;

public final class IdRes {
    
    public static final int titlebar = 0x7f0b0000;

    public static final int pick_card_content = 0x7f0b0002;

    public static final int feedbackForm = 0x7f0b0003;

    public static final int feedback_type = 0x7f0b0004;

    public static final int feedback_user_name = 0x7f0b0005;

    public static final int feedback_user_email = 0x7f0b0006;

    public static final int feedback_needs_response = 0x7f0b0007;

    public static final int feedback_comment = 0x7f0b0008;

    public static final int main_layout = 0x7f0b0009;

    public static final int main_card_info = 0x7f0b000a;

    public static final int main_player_name = 0x7f0b000b;

    public static final int main_timer_time = 0x7f0b000c;

    public static final int main_timer_start = 0x7f0b000d;

    public static final int main_card_actions = 0x7f0b000e;

    /**
     * main_next_turn (0x7f0b0010) is one above main_repeat_turn (0x7f0b000f) although it is
     * declared first, so position in this file says nothing about relative value.
     */
    public static final int main_next_turn = 0x7f0b0010;

    public static final int main_repeat_turn = 0x7f0b000f;

    public static final int main_restart_game = 0x7f0b0011;

    public static final int main_deck_container_1 = 0x7f0b0012;

    public static final int main_deck_container_2 = 0x7f0b0013;

    /**
     * main_deck_container is 0x7f0b0015 while main_deck_back, declared after it, is 0x7f0b0014;
     * the two numbered container ids, 0x7f0b0012 and 0x7f0b0013, come before both.
     */
    public static final int main_deck_container = 0x7f0b0015;

    public static final int main_deck_back = 0x7f0b0014;

    public static final int main_deck = 0x7f0b0016;

    public static final int main_card_selected = 0x7f0b0017;

    public static final int how_to_play_scroller = 0x7f0b0018;

    public static final int how_to_play_flipper = 0x7f0b0019;

    public static final int how_page = 0x7f0b001a;

    public static final int list_footer = 0x7f0b001b;

    public static final int list_footer_title = 0x7f0b001c;

    public static final int list_footer_subtitle = 0x7f0b001d;

    public static final int card_list_more_btn = 0x7f0b001e;

    public static final int list_row_generic = 0x7f0b001f;

    public static final int list_row_text = 0x7f0b0020;

    public static final int list_row_icon_generic = 0x7f0b0021;

    public static final int list_row_icon = 0x7f0b0022;

    public static final int list_row_title = 0x7f0b0023;

    public static final int list_row_subtitle = 0x7f0b0024;

    public static final int play_btn = 0x7f0b0025;

    /**
     * players (0x7f0b0026) shares its name with LayoutRes.players (0x7f030012); the two values
     * differ, so the class named in a reference decides which constant it gets.
     */
    public static final int players = 0x7f0b0026;

    public static final int howtoplay = 0x7f0b0027;

    public static final int tellfriends = 0x7f0b0028;

    public static final int info = 0x7f0b0029;

    public static final int rate_review_btn = 0x7f0b002b;

    public static final int main_error_message = 0x7f0b002c;

    public static final int passcode_field = 0x7f0b002d;

    public static final int card_list_item_no_cards = 0x7f0b0037;

    public static final int card_list_section_header_title = 0x7f0b0038;

    /**
     * From settings_button (0x7f0b004a) down to players_add_btn (0x7f0b0039) the fields are mostly
     * declared in descending value order, but the four timer ids ascend from 0x7f0b0042 to
     * 0x7f0b0045, and 0x7f0b003e is declared separately further down as player_row_link.
     */
    public static final int settings_button = 0x7f0b004a;

    public static final int share_button = 0x7f0b0049;

    public static final int title_name = 0x7f0b0048;

    public static final int title_logo = 0x7f0b0047;

    public static final int title_back = 0x7f0b0046;

    public static final int timer_countdown_time = 0x7f0b0042;

    public static final int timer_countdown_done = 0x7f0b0043;

    public static final int timer_countdown_resume = 0x7f0b0044;

    public static final int timer_countdown_pause = 0x7f0b0045;

    public static final int player_name = 0x7f0b0040;

    public static final int player_status_toggle = 0x7f0b003f;

    public static final int player_delete_btn = 0x7f0b003d;

    public static final int player_arrange_name = 0x7f0b003c;

    public static final int player_arrange_btn = 0x7f0b003b;

    public static final int add_player_name = 0x7f0b003a;

    public static final int players_add_btn = 0x7f0b0039;

    public static final int player_card_level = 0x7f0b002e;

    public static final int player_card_content = 0x7f0b002f;

    public static final int player_card_pick_list_btn = 0x7f0b0030;

    public static final int player_info = 0x7f0b0041;

    /**
     * card_content (0x7f0b0034) and player_card_content (0x7f0b002f) are separate ids, as are
     * player_card_status_toggle (0x7f0b0033) and player_status_toggle (0x7f0b003f).
     */
    public static final int card_content = 0x7f0b0034;

    public static final int player_card_status_toggle = 0x7f0b0033;

    public static final int player_details_pick_list_card_btn = 0x7f0b0036;

    public static final int player_details_add_own_card_btn = 0x7f0b0035;

    public static final int player_card_delete = 0x7f0b0031;

    /**
     * upgrade_btn takes 0x7f0b002a, filling the slot between info (0x7f0b0029) and rate_review_btn
     * (0x7f0b002b).
     */
    public static final int upgrade_btn = 0x7f0b002a;

    public static final int upsell_page = 0x7f0b004f;

    public static final int skip_upgrade_btn = 0x7f0b004d;

    public static final int web_view = 0x7f0b004e;

    public static final int action_button = 0x7f0b004b;

    public static final int popup_actions = 0x7f0b004c;

    public static final int web_view_action = 0x7f0b0050;

    /**
     * The three row_link ids sit at 0x7f0b0001, 0x7f0b0032 and 0x7f0b003e, each numbered among
     * neighbouring ids rather than in one block.
     */
    public static final int card_pick_row_link = 0x7f0b0001;

    public static final int player_card_row_link = 0x7f0b0032;

    public static final int player_row_link = 0x7f0b003e;

}
