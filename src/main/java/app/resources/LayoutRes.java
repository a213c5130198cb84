/*
 * Gives each layout name a fixed int constant; the 29 values run without gaps from 0x7f030000 to
 * 0x7f03001c in ASCII order of the names.
 */
package app.resources;

public final class LayoutRes {
    
    public static final int card_pick_list = 0x7f030000;

    public static final int card_pick_row = 0x7f030001;

    public static final int feedback = 0x7f030002;

    public static final int game = 0x7f030003;

    public static final int how_to_play = 0x7f030004;

    public static final int how_to_play_page = 0x7f030005;

    public static final int list = 0x7f030006;

    public static final int list_footer_more = 0x7f030007;

    public static final int list_item_text = 0x7f030008;

    public static final int list_item_text_icon = 0x7f030009;

    public static final int main = 0x7f03000a;

    public static final int main_error = 0x7f03000b;

    public static final int passcode = 0x7f03000c;

    public static final int player_card = 0x7f03000d;

    /**
     * player_card (0x7f03000d) sorts before player_cards_row (0x7f03000e) because it is a prefix
     * of it, and both come before player_details at 0x7f03000f.
     */
    public static final int player_cards_row = 0x7f03000e;

    public static final int player_details = 0x7f03000f;

    public static final int player_details_card_list_section_empty = 0x7f030010;

    public static final int player_details_card_list_section_header = 0x7f030011;

    public static final int players = 0x7f030012;

    public static final int players_add = 0x7f030013;

    public static final int players_arrange = 0x7f030014;

    public static final int players_arrange_row = 0x7f030015;

    public static final int players_row = 0x7f030016;

    public static final int settings = 0x7f030017;

    public static final int timer_countdown = 0x7f030018;

    public static final int titlebar = 0x7f030019;

    /**
     * upgrade_popup_old is declared first but sorts after upgrade_popup, so it gets 0x7f03001b and
     * upgrade_popup gets 0x7f03001a.
     */
    public static final int upgrade_popup_old = 0x7f03001b;

    public static final int upgrade_popup = 0x7f03001a;

    public static final int web_page_view = 0x7f03001c;

}
