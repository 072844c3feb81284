/*
 * Holds a flat table of named int constants that identify drawable resources for the
 * androidx.mediarouter package, following Android's R-class convention. Nothing here runs: there
 * are no methods, no mutable state and no required call order, because every field is a static
 * final int set from a literal. Other code reads a constant by name and passes the int on wherever
 * a drawable ID is expected. Because each field is a compile-time constant, the Java compiler
 * copies its value into every class that refers to it, so a changed value reaches only callers
 * that are recompiled.
 */
package androidx.mediarouter;

/**
 * Every value declared below is distinct. The values rise strictly in declaration order, and that
 * order is also the ASCII order of the names, with underscore sorting before letters. For example,
 * abc_text_select_handle_right_mtrl_light (2131230807) comes before
 * abc_textfield_activated_mtrl_alpha (2131230808) because '_' sorts before 'f'.
 */
public final class R$drawable {
    /**
     * Each field is public static final and initialised from an int literal, so it is a constant
     * expression. It can serve as a case label in a switch statement, and comparing two of these
     * IDs with == compares their values directly.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230728;
    public static final int abc_action_bar_item_background_material = 2131230729;
    public static final int abc_btn_borderless_material = 2131230730;
    public static final int abc_btn_check_material = 2131230731;
    /**
     * The numeric suffixes belong to the names as they stand. The two entries here hold
     * consecutive values, 2131230733 and 2131230734, in the same order as their suffixes.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230733;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230734;
    public static final int abc_btn_colored_material = 2131230735;
    public static final int abc_btn_default_mtrl_shape = 2131230736;
    public static final int abc_btn_radio_material = 2131230737;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230739;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230740;
    /**
     * This pair also holds consecutive values, 2131230741 for the 00001 name and 2131230742 for
     * the 00012 name. The same pattern holds for abc_scrubber_control_to_pressed_mtrl_000 and _005
     * further down.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230741;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230742;
    public static final int abc_cab_background_internal_bg = 2131230743;
    public static final int abc_cab_background_top_material = 2131230744;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230745;
    public static final int abc_control_background_material = 2131230746;
    public static final int abc_dialog_material_background = 2131230747;
    public static final int abc_edit_text_material = 2131230748;
    public static final int abc_ic_ab_back_material = 2131230749;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230750;
    public static final int abc_ic_clear_material = 2131230751;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230752;
    public static final int abc_ic_go_search_api_material = 2131230753;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230754;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230755;
    public static final int abc_ic_menu_overflow_material = 2131230756;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230757;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230758;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230759;
    public static final int abc_ic_search_api_material = 2131230760;
    /**
     * Six star constants cover three sizes in two forms. Within each form the value rises by one
     * per size in the order 16dp, 36dp, 48dp. For example, abc_ic_star_black_16dp is 2131230761
     * and abc_ic_star_half_black_16dp is 2131230764, three steps on.
     */
    public static final int abc_ic_star_black_16dp = 2131230761;
    public static final int abc_ic_star_black_36dp = 2131230762;
    public static final int abc_ic_star_black_48dp = 2131230763;
    public static final int abc_ic_star_half_black_16dp = 2131230764;
    public static final int abc_ic_star_half_black_36dp = 2131230765;
    public static final int abc_ic_star_half_black_48dp = 2131230766;
    public static final int abc_ic_voice_search_api_material = 2131230767;
    /**
     * This is the first dark/light pair in the table, and the light value is the dark value plus
     * one (2131230768 and 2131230769). Sorting by name keeps that plus-one relation for most pairs
     * below, but not for all of them; see the ic_vol_type entries.
     */
    public static final int abc_item_background_holo_dark = 2131230768;
    public static final int abc_item_background_holo_light = 2131230769;
    public static final int abc_list_divider_material = 2131230770;
    public static final int abc_list_divider_mtrl_alpha = 2131230771;
    public static final int abc_list_focused_holo = 2131230772;
    public static final int abc_list_longpressed_holo = 2131230773;
    public static final int abc_list_pressed_holo_dark = 2131230774;
    public static final int abc_list_pressed_holo_light = 2131230775;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230776;
    public static final int abc_list_selector_background_transition_holo_light = 2131230777;
    public static final int abc_list_selector_disabled_holo_dark = 2131230778;
    public static final int abc_list_selector_disabled_holo_light = 2131230779;
    public static final int abc_list_selector_holo_dark = 2131230780;
    public static final int abc_list_selector_holo_light = 2131230781;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230782;
    public static final int abc_popup_background_mtrl_mult = 2131230783;
    public static final int abc_ratingbar_indicator_material = 2131230784;
    public static final int abc_ratingbar_material = 2131230785;
    public static final int abc_ratingbar_small_material = 2131230786;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230787;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230788;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230789;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230790;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230791;
    public static final int abc_seekbar_thumb_material = 2131230792;
    public static final int abc_seekbar_tick_mark_material = 2131230793;
    public static final int abc_seekbar_track_material = 2131230794;
    public static final int abc_spinner_mtrl_am_alpha = 2131230795;
    public static final int abc_spinner_textfield_background_material = 2131230796;
    public static final int abc_switch_thumb_material = 2131230797;
    public static final int abc_switch_track_mtrl_alpha = 2131230798;
    public static final int abc_tab_indicator_material = 2131230799;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230800;
    public static final int abc_text_cursor_material = 2131230801;
    /**
     * Each of left, middle and right comes as a dark and light pair, and the six values run from
     * 2131230802 to 2131230807 without a break. For instance, the middle handle's dark constant is
     * 2131230804 and its light constant is 2131230805.
     */
    public static final int abc_text_select_handle_left_mtrl_dark = 2131230802;
    public static final int abc_text_select_handle_left_mtrl_light = 2131230803;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131230804;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131230805;
    public static final int abc_text_select_handle_right_mtrl_dark = 2131230806;
    public static final int abc_text_select_handle_right_mtrl_light = 2131230807;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230808;
    public static final int abc_textfield_default_mtrl_alpha = 2131230809;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230810;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230811;
    public static final int abc_textfield_search_material = 2131230812;
    public static final int abc_vector_test = 2131230813;
    /**
     * Pairs with the ic_ prefix start here. Each dark name is immediately followed by its light
     * name, one value higher: ic_audiotrack_dark is 2131231259 and ic_audiotrack_light is
     * 2131231260.
     */
    public static final int ic_audiotrack_dark = 2131231259;
    public static final int ic_audiotrack_light = 2131231260;
    public static final int ic_dialog_close_dark = 2131231262;
    public static final int ic_dialog_close_light = 2131231263;
    /**
     * The sixteen collapse constants, suffixed 00 through 15, hold consecutive values. Frame n has
     * the value 2131231267 + n; for example, ic_group_collapse_07 is 2131231267 + 7 = 2131231274.
     */
    public static final int ic_group_collapse_00 = 2131231267;
    public static final int ic_group_collapse_01 = 2131231268;
    public static final int ic_group_collapse_02 = 2131231269;
    public static final int ic_group_collapse_03 = 2131231270;
    public static final int ic_group_collapse_04 = 2131231271;
    public static final int ic_group_collapse_05 = 2131231272;
    public static final int ic_group_collapse_06 = 2131231273;
    public static final int ic_group_collapse_07 = 2131231274;
    public static final int ic_group_collapse_08 = 2131231275;
    public static final int ic_group_collapse_09 = 2131231276;
    public static final int ic_group_collapse_10 = 2131231277;
    public static final int ic_group_collapse_11 = 2131231278;
    public static final int ic_group_collapse_12 = 2131231279;
    public static final int ic_group_collapse_13 = 2131231280;
    public static final int ic_group_collapse_14 = 2131231281;
    public static final int ic_group_collapse_15 = 2131231282;
    /**
     * The sixteen expand constants continue directly after ic_group_collapse_15 (2131231282).
     * Frame n has the value 2131231283 + n, so ic_group_expand_10 is 2131231293. That spacing
     * comes only from the literals as written; nothing in the class enforces it.
     */
    public static final int ic_group_expand_00 = 2131231283;
    public static final int ic_group_expand_01 = 2131231284;
    public static final int ic_group_expand_02 = 2131231285;
    public static final int ic_group_expand_03 = 2131231286;
    public static final int ic_group_expand_04 = 2131231287;
    public static final int ic_group_expand_05 = 2131231288;
    public static final int ic_group_expand_06 = 2131231289;
    public static final int ic_group_expand_07 = 2131231290;
    public static final int ic_group_expand_08 = 2131231291;
    public static final int ic_group_expand_09 = 2131231292;
    public static final int ic_group_expand_10 = 2131231293;
    public static final int ic_group_expand_11 = 2131231294;
    public static final int ic_group_expand_12 = 2131231295;
    public static final int ic_group_expand_13 = 2131231296;
    public static final int ic_group_expand_14 = 2131231297;
    public static final int ic_group_expand_15 = 2131231298;
    /**
     * Three media constants each come in a dark and a light form. The six values rise by one from
     * 2131231303 to 2131231308, in the order pause, play, stop.
     */
    public static final int ic_media_pause_dark = 2131231303;
    public static final int ic_media_pause_light = 2131231304;
    public static final int ic_media_play_dark = 2131231305;
    public static final int ic_media_play_light = 2131231306;
    public static final int ic_media_stop_dark = 2131231307;
    public static final int ic_media_stop_light = 2131231308;
    /**
     * The connected series covers suffixes 00 through 30, so it has 31 frames. Each frame has a
     * dark and a light constant, 62 fields in all. Frame n dark is 2131231310 + 2n, and its light
     * constant is one higher. For example, frame 12 gives 2131231334 for dark and 2131231335 for
     * light.
     */
    public static final int ic_mr_button_connected_00_dark = 2131231310;
    public static final int ic_mr_button_connected_00_light = 2131231311;
    public static final int ic_mr_button_connected_01_dark = 2131231312;
    public static final int ic_mr_button_connected_01_light = 2131231313;
    public static final int ic_mr_button_connected_02_dark = 2131231314;
    public static final int ic_mr_button_connected_02_light = 2131231315;
    public static final int ic_mr_button_connected_03_dark = 2131231316;
    public static final int ic_mr_button_connected_03_light = 2131231317;
    public static final int ic_mr_button_connected_04_dark = 2131231318;
    public static final int ic_mr_button_connected_04_light = 2131231319;
    public static final int ic_mr_button_connected_05_dark = 2131231320;
    public static final int ic_mr_button_connected_05_light = 2131231321;
    public static final int ic_mr_button_connected_06_dark = 2131231322;
    public static final int ic_mr_button_connected_06_light = 2131231323;
    public static final int ic_mr_button_connected_07_dark = 2131231324;
    public static final int ic_mr_button_connected_07_light = 2131231325;
    public static final int ic_mr_button_connected_08_dark = 2131231326;
    public static final int ic_mr_button_connected_08_light = 2131231327;
    public static final int ic_mr_button_connected_09_dark = 2131231328;
    public static final int ic_mr_button_connected_09_light = 2131231329;
    public static final int ic_mr_button_connected_10_dark = 2131231330;
    public static final int ic_mr_button_connected_10_light = 2131231331;
    public static final int ic_mr_button_connected_11_dark = 2131231332;
    public static final int ic_mr_button_connected_11_light = 2131231333;
    public static final int ic_mr_button_connected_12_dark = 2131231334;
    public static final int ic_mr_button_connected_12_light = 2131231335;
    public static final int ic_mr_button_connected_13_dark = 2131231336;
    public static final int ic_mr_button_connected_13_light = 2131231337;
    public static final int ic_mr_button_connected_14_dark = 2131231338;
    public static final int ic_mr_button_connected_14_light = 2131231339;
    public static final int ic_mr_button_connected_15_dark = 2131231340;
    public static final int ic_mr_button_connected_15_light = 2131231341;
    public static final int ic_mr_button_connected_16_dark = 2131231342;
    public static final int ic_mr_button_connected_16_light = 2131231343;
    public static final int ic_mr_button_connected_17_dark = 2131231344;
    public static final int ic_mr_button_connected_17_light = 2131231345;
    public static final int ic_mr_button_connected_18_dark = 2131231346;
    public static final int ic_mr_button_connected_18_light = 2131231347;
    public static final int ic_mr_button_connected_19_dark = 2131231348;
    public static final int ic_mr_button_connected_19_light = 2131231349;
    public static final int ic_mr_button_connected_20_dark = 2131231350;
    public static final int ic_mr_button_connected_20_light = 2131231351;
    public static final int ic_mr_button_connected_21_dark = 2131231352;
    public static final int ic_mr_button_connected_21_light = 2131231353;
    public static final int ic_mr_button_connected_22_dark = 2131231354;
    public static final int ic_mr_button_connected_22_light = 2131231355;
    public static final int ic_mr_button_connected_23_dark = 2131231356;
    public static final int ic_mr_button_connected_23_light = 2131231357;
    public static final int ic_mr_button_connected_24_dark = 2131231358;
    public static final int ic_mr_button_connected_24_light = 2131231359;
    public static final int ic_mr_button_connected_25_dark = 2131231360;
    public static final int ic_mr_button_connected_25_light = 2131231361;
    public static final int ic_mr_button_connected_26_dark = 2131231362;
    public static final int ic_mr_button_connected_26_light = 2131231363;
    public static final int ic_mr_button_connected_27_dark = 2131231364;
    public static final int ic_mr_button_connected_27_light = 2131231365;
    public static final int ic_mr_button_connected_28_dark = 2131231366;
    public static final int ic_mr_button_connected_28_light = 2131231367;
    public static final int ic_mr_button_connected_29_dark = 2131231368;
    public static final int ic_mr_button_connected_29_light = 2131231369;
    public static final int ic_mr_button_connected_30_dark = 2131231370;
    public static final int ic_mr_button_connected_30_light = 2131231371;
    /**
     * The connecting series has the same 31-frame, dark-then-light layout. It starts at
     * 2131231372, one past ic_mr_button_connected_30_light (2131231371). Frame n dark is
     * 2131231372 + 2n; frame 5 dark is therefore 2131231382 and frame 30 light is 2131231433.
     */
    public static final int ic_mr_button_connecting_00_dark = 2131231372;
    public static final int ic_mr_button_connecting_00_light = 2131231373;
    public static final int ic_mr_button_connecting_01_dark = 2131231374;
    public static final int ic_mr_button_connecting_01_light = 2131231375;
    public static final int ic_mr_button_connecting_02_dark = 2131231376;
    public static final int ic_mr_button_connecting_02_light = 2131231377;
    public static final int ic_mr_button_connecting_03_dark = 2131231378;
    public static final int ic_mr_button_connecting_03_light = 2131231379;
    public static final int ic_mr_button_connecting_04_dark = 2131231380;
    public static final int ic_mr_button_connecting_04_light = 2131231381;
    public static final int ic_mr_button_connecting_05_dark = 2131231382;
    public static final int ic_mr_button_connecting_05_light = 2131231383;
    public static final int ic_mr_button_connecting_06_dark = 2131231384;
    public static final int ic_mr_button_connecting_06_light = 2131231385;
    public static final int ic_mr_button_connecting_07_dark = 2131231386;
    public static final int ic_mr_button_connecting_07_light = 2131231387;
    public static final int ic_mr_button_connecting_08_dark = 2131231388;
    public static final int ic_mr_button_connecting_08_light = 2131231389;
    public static final int ic_mr_button_connecting_09_dark = 2131231390;
    public static final int ic_mr_button_connecting_09_light = 2131231391;
    public static final int ic_mr_button_connecting_10_dark = 2131231392;
    public static final int ic_mr_button_connecting_10_light = 2131231393;
    public static final int ic_mr_button_connecting_11_dark = 2131231394;
    public static final int ic_mr_button_connecting_11_light = 2131231395;
    public static final int ic_mr_button_connecting_12_dark = 2131231396;
    public static final int ic_mr_button_connecting_12_light = 2131231397;
    public static final int ic_mr_button_connecting_13_dark = 2131231398;
    public static final int ic_mr_button_connecting_13_light = 2131231399;
    public static final int ic_mr_button_connecting_14_dark = 2131231400;
    public static final int ic_mr_button_connecting_14_light = 2131231401;
    public static final int ic_mr_button_connecting_15_dark = 2131231402;
    public static final int ic_mr_button_connecting_15_light = 2131231403;
    public static final int ic_mr_button_connecting_16_dark = 2131231404;
    public static final int ic_mr_button_connecting_16_light = 2131231405;
    public static final int ic_mr_button_connecting_17_dark = 2131231406;
    public static final int ic_mr_button_connecting_17_light = 2131231407;
    public static final int ic_mr_button_connecting_18_dark = 2131231408;
    public static final int ic_mr_button_connecting_18_light = 2131231409;
    public static final int ic_mr_button_connecting_19_dark = 2131231410;
    public static final int ic_mr_button_connecting_19_light = 2131231411;
    public static final int ic_mr_button_connecting_20_dark = 2131231412;
    public static final int ic_mr_button_connecting_20_light = 2131231413;
    public static final int ic_mr_button_connecting_21_dark = 2131231414;
    public static final int ic_mr_button_connecting_21_light = 2131231415;
    public static final int ic_mr_button_connecting_22_dark = 2131231416;
    public static final int ic_mr_button_connecting_22_light = 2131231417;
    public static final int ic_mr_button_connecting_23_dark = 2131231418;
    public static final int ic_mr_button_connecting_23_light = 2131231419;
    public static final int ic_mr_button_connecting_24_dark = 2131231420;
    public static final int ic_mr_button_connecting_24_light = 2131231421;
    public static final int ic_mr_button_connecting_25_dark = 2131231422;
    public static final int ic_mr_button_connecting_25_light = 2131231423;
    public static final int ic_mr_button_connecting_26_dark = 2131231424;
    public static final int ic_mr_button_connecting_26_light = 2131231425;
    public static final int ic_mr_button_connecting_27_dark = 2131231426;
    public static final int ic_mr_button_connecting_27_light = 2131231427;
    public static final int ic_mr_button_connecting_28_dark = 2131231428;
    public static final int ic_mr_button_connecting_28_light = 2131231429;
    public static final int ic_mr_button_connecting_29_dark = 2131231430;
    public static final int ic_mr_button_connecting_29_light = 2131231431;
    public static final int ic_mr_button_connecting_30_dark = 2131231432;
    public static final int ic_mr_button_connecting_30_light = 2131231433;
    /**
     * These close the ic_mr_button group. Disabled and disconnected each have a dark and a light
     * constant, while ic_mr_button_grey stands alone with no dark or light counterpart.
     */
    public static final int ic_mr_button_disabled_dark = 2131231434;
    public static final int ic_mr_button_disabled_light = 2131231435;
    public static final int ic_mr_button_disconnected_dark = 2131231436;
    public static final int ic_mr_button_disconnected_light = 2131231437;
    public static final int ic_mr_button_grey = 2131231438;
    /**
     * Here the plus-one pairing breaks, because sorting by name places the speaker_group entries
     * between speaker_dark and speaker_light. As a result, ic_vol_type_speaker_dark is 2131231453
     * and ic_vol_type_speaker_light is 2131231456, three apart. Adding one to the speaker_dark
     * value gives ic_vol_type_speaker_group_dark (2131231454), not the speaker's light constant.
     */
    public static final int ic_vol_type_speaker_dark = 2131231453;
    public static final int ic_vol_type_speaker_group_dark = 2131231454;
    public static final int ic_vol_type_speaker_group_light = 2131231455;
    public static final int ic_vol_type_speaker_light = 2131231456;
    public static final int ic_vol_type_tv_dark = 2131231457;
    public static final int ic_vol_type_tv_light = 2131231458;
    /**
     * Constants with the mr_ prefix follow the same dark-then-light layout. For instance,
     * mr_button_connected_dark is 2131231548 and mr_button_connected_light is 2131231549. The
     * exceptions are mr_group_collapse and mr_group_expand, which have no dark or light split.
     */
    public static final int mr_button_connected_dark = 2131231548;
    public static final int mr_button_connected_light = 2131231549;
    public static final int mr_button_connecting_dark = 2131231550;
    public static final int mr_button_connecting_light = 2131231551;
    public static final int mr_button_dark = 2131231552;
    public static final int mr_button_light = 2131231553;
    public static final int mr_dialog_close_dark = 2131231554;
    public static final int mr_dialog_close_light = 2131231555;
    public static final int mr_dialog_material_background_dark = 2131231556;
    public static final int mr_dialog_material_background_light = 2131231557;
    /**
     * This pair holds consecutive values, 2131231558 for collapse and 2131231559 for expand. The
     * pair sits between the mr_dialog and mr_media entries because of name order.
     */
    public static final int mr_group_collapse = 2131231558;
    public static final int mr_group_expand = 2131231559;
    public static final int mr_media_pause_dark = 2131231560;
    public static final int mr_media_pause_light = 2131231561;
    public static final int mr_media_play_dark = 2131231562;
    public static final int mr_media_play_light = 2131231563;
    public static final int mr_media_stop_dark = 2131231564;
    public static final int mr_media_stop_light = 2131231565;
    public static final int mr_vol_type_audiotrack_dark = 2131231566;
    public static final int mr_vol_type_audiotrack_light = 2131231567;
    /**
     * The notification constants have no dark or light split. Their values rise with their names,
     * but not always in steps of one. For example, notification_bg_normal_pressed is 2131231636
     * and the next one, notification_icon_background, is 2131231638.
     */
    public static final int notification_action_background = 2131231630;
    public static final int notification_bg = 2131231631;
    public static final int notification_bg_low = 2131231632;
    public static final int notification_bg_low_normal = 2131231633;
    public static final int notification_bg_low_pressed = 2131231634;
    public static final int notification_bg_normal = 2131231635;
    public static final int notification_bg_normal_pressed = 2131231636;
    public static final int notification_icon_background = 2131231638;
    /**
     * The three consecutive values here (2131231641 to 2131231643) are ordered by name. This is
     * why notification_template_icon_bg precedes notification_template_icon_low_bg and both
     * precede notification_tile_bg.
     */
    public static final int notification_template_icon_bg = 2131231641;
    public static final int notification_template_icon_low_bg = 2131231642;
    public static final int notification_tile_bg = 2131231643;
    public static final int notify_panel_notification_icon_bg = 2131231644;
    /**
     * This closing dark and light pair holds the two largest values in the table, 2131232058 and
     * 2131232059, in line with tooltip being the last name in sort order.
     */
    public static final int tooltip_frame_dark = 2131232058;
    public static final int tooltip_frame_light = 2131232059;

    /**
     * The constructor is private and empty, and nothing in the class creates an instance. Code
     * therefore reaches the class only through its static fields.
     */
    private R$drawable() {
    }
}
