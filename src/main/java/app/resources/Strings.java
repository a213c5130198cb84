/*
 * Gives each named string entry a fixed int identifier through public static final fields that
 * other code reads by name. Some fields get their value at the declaration and the rest are blank
 * finals filled in by the static block at the end of the class. Only the fields with declaration
 * initializers are compile-time constants. The others take their value during class
 * initialization, so they can't be used as switch case labels and are not inlined into the code
 * that reads them. The class holds no other state, and nothing here changes after initialization.
 */
package app.resources;

/**
 * Every field is static, so callers read the values through the class name. Because the class is
 * final, no subclass can declare a field that hides one of these names.
 */
public final class Strings {
    /**
     * The static block sets lang, app_name and version to 2131296256, 2131296257 and 2131296258.
     * With title_main's 2131296259 they form a run of consecutive values that is split across the
     * two ways of assigning a field.
     */
    public static final int lang;
    public static final int app_name;
    public static final int version;
    /**
     * A constant initialized here is copied into the code of any class that reads it when that
     * class is compiled. Changing the value therefore only reaches callers once they are
     * recompiled as well.
     */
    public static final int title_main = 2131296259;
    /**
     * Set to 2131296260 in the static block, between title_main at 2131296259 and game at
     * 2131296261, which is declared much further down.
     */
    public static final int title_game;
    public static final int title_players = 2131296262;
    public static final int title_players_arrange = 2131296263;
    public static final int title_player_details = 2131296264;
    public static final int title_player_card = 2131296265;
    public static final int title_settings = 2131296266;
    public static final int title_passcode_prompt = 2131296267;
    public static final int title_passcode_setting = 2131296268;
    public static final int title_how_to_play = 2131296269;
    public static final int title_info;
    public static final int title_web_page_view = 2131296271;
    public static final int title_feedback;
    public static final int title_feedback_option = 2131296273;
    public static final int title_eula;
    public static final int title_player_card_picklist = 2131296275;
    /**
     * The declaration order doesn't follow the values. For example, play_btn_label is 2131296371
     * while players_btn_label just below is 2131296370, so no code should rely on field order.
     */
    public static final int play_btn_label = 2131296371;
    public static final int players_btn_label = 2131296370;
    public static final int settings_btn_label = 2131296367;
    public static final int tellfriends_btn_label = 2131296369;
    public static final int info_btn_label = 2131296368;
    public static final int how_to_play_btn_label = 2131296372;
    public static final int feedback_btn_label = 2131296373;
    /**
     * upgrade, skip_upgrade and rate_review labels take the consecutive values 2131296375,
     * 2131296376 and 2131296377.
     */
    public static final int upgrade_btn_label = 2131296375;
    public static final int skip_upgrade_btn_label = 2131296376;
    public static final int rate_review_btn_label = 2131296377;
    public static final int edit_button_label = 2131296381;
    public static final int basic_upgrade_button_label = 2131296421;
    public static final int premium_upgrade_button_label = 2131296422;
    public static final int upgrade_message_play_btn = 2131296423;
    public static final int upgrade_message_add_player_btn = 2131296424;
    public static final int upgrade_message_add_act_btn = 2131296425;
    /**
     * The four feedback labels run from 2131296427 to 2131296430, and the three feedback types
     * continue at 2131296431 to 2131296433.
     */
    public static final int feedback_label_rate = 2131296427;
    public static final int feedback_label_problem = 2131296428;
    public static final int feedback_label_feature = 2131296429;
    public static final int feedback_label_general = 2131296430;
    public static final int feedback_type_problem = 2131296431;
    public static final int feedback_type_feature = 2131296432;
    public static final int feedback_type_general = 2131296433;
    /**
     * info_label_howto is 2131296434 and info_label_faq is 2131296436. The value between them,
     * 2131296435, belongs to info_label_version, which is assigned in the static block.
     */
    public static final int info_label_howto = 2131296434;
    public static final int info_label_faq = 2131296436;
    public static final int info_label_eula = 2131296437;
    public static final int info_label_privacy = 2131296438;
    public static final int info_label_feedback = 2131296439;
    public static final int info_label_rate = 2131296440;
    public static final int info_label_howto_desc = 2131296441;
    public static final int info_label_version_desc = 2131296442;
    public static final int info_label_eula_desc = 2131296443;
    public static final int info_label_privacy_desc = 2131296444;
    public static final int info_label_feedback_desc = 2131296445;
    public static final int info_label_rate_desc = 2131296446;
    public static final int feedback_needs_response = 2131296447;
    public static final int how_to_play_content_players_acts = 2131296448;
    public static final int how_to_play_content_levels = 2131296449;
    public static final int how_to_play_content_game = 2131296450;
    public static final int how_to_play_content_passcode = 2131296451;
    /**
     * The three email fields are blank finals set to 2131296452, 2131296453 and 2131296454, which
     * follow how_to_play_content_passcode at 2131296451.
     */
    public static final int email_launcher_title;
    public static final int email_subject;
    public static final int email_text_content;
    public static final int default_player_one_name;
    public static final int default_player_two_name;
    public static final int card_pick_list_empty;
    public static final int card_content_surprise_me;
    /**
     * The pick-list button value 2131296352 is declared before the add-card buttons at 2131296350
     * and 2131296351.
     */
    public static final int player_details_pick_list_card_button = 2131296352;
    public static final int player_details_add_card_button = 2131296350;
    public static final int player_details_add_own_card_button = 2131296351;
    public static final int players_row_summary_no_cards;
    public static final int message_passcode_not_set;
    public static final int message_invalid_passcode_format;
    public static final int message_invalid_passcode;
    /**
     * The four level names take 2131296384 through 2131296387. The eight player act entries
     * continue without a gap from 2131296388 to 2131296395: two level-one acts, then one each for
     * levels two and three, for each of the two players.
     */
    public static final int level_name_zero = 2131296384;
    public static final int level_name_one = 2131296385;
    public static final int level_name_two = 2131296386;
    public static final int level_name_three = 2131296387;
    public static final int player_one_level_one_act_one = 2131296388;
    public static final int player_one_level_one_act_two = 2131296389;
    public static final int player_one_level_two_act_one = 2131296390;
    public static final int player_one_level_three_act_one = 2131296391;
    public static final int player_two_level_one_act_one = 2131296392;
    public static final int player_two_level_one_act_two = 2131296393;
    public static final int player_two_level_two_act_one = 2131296394;
    public static final int player_two_level_three_act_one = 2131296395;
    /**
     * error_last_level is 2131296399. The other three error entries just below it, 2131296396 to
     * 2131296398, are set in the static block.
     */
    public static final int error_last_level = 2131296399;
    public static final int eula_page_accept_title;
    public static final int timer_set_label;
    public static final int timer_cancel_label;
    /**
     * The save, cancel and name-missing values are 2131296345, 2131296344 and 2131296346, so
     * cancel has the lower value even though save is declared first.
     */
    public static final int player_details_save_label = 2131296345;
    public static final int player_details_cancel_label = 2131296344;
    public static final int player_details_name_missing_error = 2131296346;
    public static final int player_details_edit_name_dialog_button_positive;
    public static final int player_details_edit_name_dialog_button_negative;
    public static final int player_details_edit_name_dialog_title;
    public static final int players_delete_confirm;
    public static final int player_details_card_list_section_empty;
    public static final int players_row_summary;
    public static final int player_card_save_label;
    /**
     * player_card_cancel_label is a constant at 2131296358, while player_card_save_label just
     * above is a blank final at 2131296357. Neighbouring values can use different assignment
     * styles.
     */
    public static final int player_card_cancel_label = 2131296358;
    public static final int player_card_delete_label = 2131296359;
    public static final int player_card_content_hint = 2131296360;
    public static final int player_card_content_missing_message;
    public static final int player_card_delete_confirm;
    /**
     * The positive button is 2131296337 and the negative one is 2131296336, again the reverse of
     * declaration order.
     */
    public static final int players_add_dialog_button_positive = 2131296337;
    public static final int players_add_dialog_button_negative = 2131296336;
    /**
     * The off title is 2131296333 and the on title is 2131296334. The card-row toggles at the end
     * of this group repeat the same off-below-on order with 2131296355 and 2131296356.
     */
    public static final int players_row_toggle_off_title = 2131296333;
    public static final int players_row_toggle_on_title = 2131296334;
    public static final int players_add_name_hint = 2131296335;
    public static final int players_list_empty = 2131296332;
    public static final int players_add_dialog_title = 2131296340;
    public static final int players_add_button = 2131296330;
    public static final int players_arrange_button;
    public static final int players_add_dialog_name_missing_error;
    public static final int players_add_dialog_name_exists_error;
    public static final int player_cards_list_empty = 2131296354;
    public static final int player_cards_row_toggle_on_title = 2131296356;
    public static final int player_cards_row_toggle_off_title = 2131296355;
    /**
     * Set in the static block to 2131296312, one above no_network_connection at 2131296311.
     */
    public static final int pick_list_loading_message;
    public static final int no_network_connection;
    public static final int feedback_comment_empty_error;
    public static final int feedback_subject_problem;
    public static final int feedback_subject_feature;
    public static final int feedback_subject_general;
    public static final int feedback_needs_response_empty_error;
    /**
     * The cancel title is 2131296329 and the send title is 2131296328.
     */
    public static final int feedback_dialog_cancel_title = 2131296329;
    public static final int feedback_send_title = 2131296328;
    public static final int more_label;
    public static final int done_label;
    public static final int feedback_cancel_label = 2131296321;
    public static final int feedback_send_label;
    public static final int share_subject;
    public static final int share_text;
    public static final int share_title;
    public static final int share_btn_label = 2131296374;
    /**
     * The setting_* entries from here to setting_player_turn are all blank finals, with values
     * from 2131296280 to 2131296308 assigned in the static block.
     */
    public static final int setting_times_played;
    public static final int setting_timer_tone;
    public static final int setting_timer_duration;
    public static final int setting_use_timer;
    public static final int setting_persisted_version;
    /**
     * The title is a constant at 2131296284, while the related setting_surprise_me_card entry
     * below is a blank final at 2131296283.
     */
    public static final int setting_surprise_me_card_title = 2131296284;
    public static final int setting_surprise_me_card;
    public static final int setting_passcode;
    public static final int setting_player_turn;
    /**
     * The level-progression group holds default 2131296285, the auto and manual keys 2131296286
     * and 2131296287, the matching values 2131296288 and 2131296289 declared further down, this
     * entry at 2131296290, then the summary at 2131296291 and the title at 2131296292.
     */
    public static final int setting_level_progression = 2131296290;
    public static final int setting_level_progression_default = 2131296285;
    public static final int setting_level_progression_auto_key = 2131296286;
    public static final int setting_level_progression_manual_key = 2131296287;
    public static final int setting_player_turn_default;
    public static final int settings_cat_general_title = 2131296277;
    public static final int settings_cat_game_title = 2131296278;
    public static final int settings_cat_timer_title = 2131296279;
    /**
     * The order key is a blank final at 2131296294 and the random key is a constant at 2131296295.
     * Their paired values below are 2131296296 for order and 2131296297 for random.
     */
    public static final int setting_player_turn_order_key;
    public static final int setting_player_turn_random_key = 2131296295;
    public static final int main_player_name;
    public static final int main_error_dialog_title;
    public static final int main_end_game_label;
    public static final int main_error_dialog_continue;
    public static final int main_error_dialog_setup_players;
    public static final int error_no_players;
    public static final int error_one_player_only;
    public static final int error_missing_levels;
    /**
     * The main-screen labels run as next level 2131296408, restart 2131296409, end game 2131296410
     * (set in the static block), then repeat 2131296411 and next turn 2131296412.
     */
    public static final int main_repeat_turn_label = 2131296411;
    public static final int main_next_turn_label = 2131296412;
    public static final int main_restart_game_label = 2131296409;
    public static final int main_next_level_label;
    public static final int main_error_dialog_cancel;
    public static final int game_in_progress_continue;
    public static final int game_in_progress;
    public static final int game_in_progress_new_game;
    public static final int feedback_sent_message;
    public static final int info_label_version;
    /**
     * feedback_key_general is a constant at 2131296318. The review, problem and feature keys take
     * 2131296315, 2131296316 and 2131296317 in the static block.
     */
    public static final int feedback_key_general = 2131296318;
    public static final int feedback_key_feature;
    public static final int feedback_key_problem;
    public static final int feedback_key_review;
    public static final int setting_player_turn_random_val = 2131296297;
    public static final int setting_player_turn_order_val = 2131296296;
    public static final int setting_level_progression_auto_val = 2131296288;
    public static final int setting_level_progression_manual_val = 2131296289;
    public static final int setting_level_progression_summary = 2131296291;
    public static final int setting_player_turn_summary = 2131296299;
    public static final int setting_timer_duration_title = 2131296305;
    public static final int setting_timer_tone_title = 2131296307;
    public static final int setting_use_timer_title = 2131296303;
    public static final int setting_player_turn_title = 2131296300;
    /**
     * The countdown labels are done 2131296418, pause 2131296419 and resume 2131296420, declared
     * out of that order.
     */
    public static final int timer_countdown_done_label = 2131296418;
    public static final int setting_passcode_title = 2131296282;
    public static final int setting_passcode_summary = 2131296281;
    public static final int setting_level_progression_title = 2131296292;
    public static final int feedback_user_name_hint = 2131296319;
    public static final int feedback_user_email_hint = 2131296320;
    public static final int timer_countdown_resume_label = 2131296420;
    public static final int timer_countdown_pause_label = 2131296419;
    /**
     * game, at 2131296261, is a different identifier from title_game at 2131296260, so the two
     * can't be swapped for each other.
     */
    public static final int game = 2131296261;
    /**
     * The main timer entries run in reverse of their declaration order: start 2131296414, done
     * 2131296415, pause 2131296416 and picker title 2131296417.
     */
    public static final int main_timer_time_picker_title = 2131296417;
    public static final int main_timer_control_pause = 2131296416;
    public static final int main_timer_control_done = 2131296415;
    public static final int main_timer_start = 2131296414;

    static {
        // Runs once, when the class is initialized, before any other class can read one of these
        // fields. Each blank final must be assigned exactly once here, so removing a line breaks
        // the build unless an initializer is added at that field's declaration.
        lang = 2131296256;
        app_name = 2131296257;
        version = 2131296258;
        title_game = 2131296260;
        title_info = 2131296270;
        title_feedback = 2131296272;
        title_eula = 2131296274;
        eula_page_accept_title = 2131296276;
        timer_set_label = 2131296313;
        timer_cancel_label = 2131296314;
        players_delete_confirm = 2131296343;
        player_details_card_list_section_empty = 2131296353;
        players_row_summary = 2131296342;
        player_card_save_label = 2131296357;
        player_card_content_missing_message = 2131296361;
        player_card_delete_confirm = 2131296362;
        players_arrange_button = 2131296331;
        players_add_dialog_name_missing_error = 2131296338;
        players_add_dialog_name_exists_error = 2131296339;
        email_launcher_title = 2131296452;
        email_subject = 2131296453;
        email_text_content = 2131296454;
        default_player_one_name = 2131296382;
        default_player_two_name = 2131296383;
        card_pick_list_empty = 2131296363;
        card_content_surprise_me = 2131296413;
        players_row_summary_no_cards = 2131296341;
        message_passcode_not_set = 2131296364;
        message_invalid_passcode_format = 2131296365;
        message_invalid_passcode = 2131296366;
        player_details_edit_name_dialog_button_positive = 2131296347;
        player_details_edit_name_dialog_button_negative = 2131296348;
        player_details_edit_name_dialog_title = 2131296349;
        pick_list_loading_message = 2131296312;
        no_network_connection = 2131296311;
        feedback_comment_empty_error = 2131296323;
        feedback_subject_problem = 2131296326;
        feedback_subject_feature = 2131296327;
        feedback_subject_general = 2131296325;
        feedback_needs_response_empty_error = 2131296324;
        more_label = 2131296310;
        done_label = 2131296309;
        feedback_send_label = 2131296322;
        share_subject = 2131296380;
        share_text = 2131296379;
        share_title = 2131296378;
        setting_times_played = 2131296308;
        setting_timer_tone = 2131296306;
        setting_timer_duration = 2131296304;
        setting_use_timer = 2131296302;
        setting_persisted_version = 2131296301;
        setting_surprise_me_card = 2131296283;
        setting_passcode = 2131296280;
        setting_player_turn = 2131296298;
        setting_player_turn_default = 2131296293;
        setting_player_turn_order_key = 2131296294;
        main_player_name = 2131296400;
        main_error_dialog_title = 2131296403;
        main_end_game_label = 2131296410;
        main_error_dialog_continue = 2131296402;
        main_error_dialog_setup_players = 2131296401;
        error_no_players = 2131296396;
        error_one_player_only = 2131296397;
        error_missing_levels = 2131296398;
        main_next_level_label = 2131296408;
        main_error_dialog_cancel = 2131296404;
        game_in_progress_continue = 2131296406;
        game_in_progress = 2131296405;
        game_in_progress_new_game = 2131296407;
        feedback_sent_message = 2131296426;
        info_label_version = 2131296435;
        feedback_key_feature = 2131296317;
        feedback_key_problem = 2131296316;
        // The last blank final assigned. The assignments are independent of each other, so their
        // order within the block has no effect on the values.
        feedback_key_review = 2131296315;
    }
}
