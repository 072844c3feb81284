/*
 * Holds a fixed table of named int ids for drawables: 281 public static final int fields, each
 * read directly by name, with no methods, lookups or mutable state. Every value shares the upper
 * half 0x7f08 and only the lower half differs. Declaration order follows the field names
 * alphabetically, and the values rise strictly in that same order. All fields but one are
 * compile-time constants. The exception, notification_icon, is assigned in the static initializer
 * near the end, so it only has its value once the class has been initialised.
 */
package com.alnora.firebase;

/**
 * Being final with only a private constructor, the class cannot be subclassed or instantiated, so
 * it works purely as a namespace of constants. The dollar sign is an ordinary legal character in a
 * Java identifier, so code elsewhere must spell the name R$drawable exactly as written here.
 */
public final class R$drawable {
  /**
   * A static final int with a constant initializer is a compile-time constant. Any class using it
   * gets the number copied into its own bytecode, so if a value here changes, classes compiled
   * against the old value keep the old number until they are recompiled. Such constants also work
   * as switch case labels.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080008;

  /**
   * From 0x7f080008 at the first field up to 0x7f08005d at abc_vector_test, each value is exactly
   * one above the previous field's. That makes this opening run of 86 fields contiguous: 0x5d
   * minus 0x08 is 85 steps.
   */
  public static final int abc_action_bar_item_background_material = 0x7f080009;

  public static final int abc_btn_borderless_material = 0x7f08000a;

  public static final int abc_btn_check_material = 0x7f08000b;

  public static final int abc_btn_check_material_anim = 0x7f08000c;

  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000d;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000e;

  public static final int abc_btn_colored_material = 0x7f08000f;

  public static final int abc_btn_default_mtrl_shape = 0x7f080010;

  public static final int abc_btn_radio_material = 0x7f080011;

  public static final int abc_btn_radio_material_anim = 0x7f080012;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080013;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080014;

  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080015;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080016;

  public static final int abc_cab_background_internal_bg = 0x7f080017;

  public static final int abc_cab_background_top_material = 0x7f080018;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f080019;

  public static final int abc_control_background_material = 0x7f08001a;

  public static final int abc_dialog_material_background = 0x7f08001b;

  public static final int abc_edit_text_material = 0x7f08001c;

  public static final int abc_ic_ab_back_material = 0x7f08001d;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001e;

  public static final int abc_ic_clear_material = 0x7f08001f;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f080020;

  public static final int abc_ic_go_search_api_material = 0x7f080021;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080022;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080023;

  public static final int abc_ic_menu_overflow_material = 0x7f080024;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080025;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080026;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080027;

  public static final int abc_ic_search_api_material = 0x7f080028;

  public static final int abc_ic_star_black_16dp = 0x7f080029;

  public static final int abc_ic_star_black_36dp = 0x7f08002a;

  public static final int abc_ic_star_black_48dp = 0x7f08002b;

  public static final int abc_ic_star_half_black_16dp = 0x7f08002c;

  public static final int abc_ic_star_half_black_36dp = 0x7f08002d;

  public static final int abc_ic_star_half_black_48dp = 0x7f08002e;

  public static final int abc_ic_voice_search_api_material = 0x7f08002f;

  public static final int abc_item_background_holo_dark = 0x7f080030;

  public static final int abc_item_background_holo_light = 0x7f080031;

  public static final int abc_list_divider_material = 0x7f080032;

  public static final int abc_list_divider_mtrl_alpha = 0x7f080033;

  public static final int abc_list_focused_holo = 0x7f080034;

  public static final int abc_list_longpressed_holo = 0x7f080035;

  public static final int abc_list_pressed_holo_dark = 0x7f080036;

  public static final int abc_list_pressed_holo_light = 0x7f080037;

  public static final int abc_list_selector_background_transition_holo_dark = 0x7f080038;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f080039;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f08003a;

  public static final int abc_list_selector_disabled_holo_light = 0x7f08003b;

  public static final int abc_list_selector_holo_dark = 0x7f08003c;

  public static final int abc_list_selector_holo_light = 0x7f08003d;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f08003e;

  public static final int abc_popup_background_mtrl_mult = 0x7f08003f;

  public static final int abc_ratingbar_indicator_material = 0x7f080040;

  public static final int abc_ratingbar_material = 0x7f080041;

  public static final int abc_ratingbar_small_material = 0x7f080042;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080043;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080044;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080045;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080046;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f080047;

  public static final int abc_seekbar_thumb_material = 0x7f080048;

  public static final int abc_seekbar_tick_mark_material = 0x7f080049;

  public static final int abc_seekbar_track_material = 0x7f08004a;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f08004b;

  public static final int abc_spinner_textfield_background_material = 0x7f08004c;

  public static final int abc_switch_thumb_material = 0x7f08004d;

  public static final int abc_switch_track_mtrl_alpha = 0x7f08004e;

  public static final int abc_tab_indicator_material = 0x7f08004f;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f080050;

  public static final int abc_text_cursor_material = 0x7f080051;

  public static final int abc_text_select_handle_left_mtrl_dark = 0x7f080052;

  public static final int abc_text_select_handle_left_mtrl_light = 0x7f080053;

  public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f080054;

  public static final int abc_text_select_handle_middle_mtrl_light = 0x7f080055;

  public static final int abc_text_select_handle_right_mtrl_dark = 0x7f080056;

  public static final int abc_text_select_handle_right_mtrl_light = 0x7f080057;

  public static final int abc_textfield_activated_mtrl_alpha = 0x7f080058;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f080059;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f08005a;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f08005b;

  public static final int abc_textfield_search_material = 0x7f08005c;

  public static final int abc_vector_test = 0x7f08005d;

  /**
   * The next field, adaptive_icon, is 0x7f080060, so 0x7f08005f is skipped. No field in this class
   * holds it, and nothing here shows whether any other code uses that number.
   */
  public static final int activity_third_top_bg = 0x7f08005e;

  public static final int adaptive_icon = 0x7f080060;

  public static final int adaptive_icon_background = 0x7f080061;

  public static final int adaptive_icon_foreground = 0x7f080062;

  public static final int anim_loading_view = 0x7f080063;

  /**
   * After 0x7f080064 here, the next value jumps to 0x7f08006a for avd_hide_password. Values are
   * therefore sorted but not dense, and an id cannot be derived from a field's position in the
   * list.
   */
  public static final int app_logo = 0x7f080064;

  public static final int avd_hide_password = 0x7f08006a;

  public static final int avd_show_password = 0x7f08006b;

  /**
   * Eight fields from here to btn_radio_on_to_off_mtrl_animation run contiguously, 0x7f08007d
   * through 0x7f080084: 0x84 minus 0x7d is 7 steps for 8 values.
   */
  public static final int btn_checkbox_checked_mtrl = 0x7f08007d;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f08007e;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f08007f;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080080;

  public static final int btn_radio_off_mtrl = 0x7f080081;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f080082;

  public static final int btn_radio_on_mtrl = 0x7f080083;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f080084;

  /**
   * After the contiguous run ending at 0x7f080084, the value jumps to 0x7f0800e3. It is another
   * gap of unused numbers within this class, after which 0x7f0800e3 to 0x7f0800eb run
   * contiguously.
   */
  public static final int checkbox_normal_select = 0x7f0800e3;

  public static final int checkbox_player_collect = 0x7f0800e4;

  public static final int checkbox_select = 0x7f0800e5;

  public static final int checkbox_un_select = 0x7f0800e6;

  public static final int chuck_ic_delete_white_24dp = 0x7f0800e7;

  public static final int chuck_ic_https_grey_24dp = 0x7f0800e8;

  public static final int chuck_ic_notification_white_24dp = 0x7f0800e9;

  public static final int chuck_ic_search_white_24dp = 0x7f0800ea;

  public static final int chuck_ic_share_white_24dp = 0x7f0800eb;

  /**
   * This run is contiguous from 0x7f080102 up to 0x7f08011a at common_pin_text_cursor. That is
   * 0x11a minus 0x102, or 24 steps, giving 25 fields with no holes.
   */
  public static final int common_button_cancel_oval = 0x7f080102;

  public static final int common_button_cancel_oval_mgr = 0x7f080103;

  public static final int common_button_theme_oval = 0x7f080104;

  public static final int common_button_theme_oval_mgr = 0x7f080105;

  public static final int common_button_theme_oval_news = 0x7f080106;

  public static final int common_full_open_on_phone = 0x7f080107;

  public static final int common_google_signin_btn_icon_dark = 0x7f080108;

  public static final int common_google_signin_btn_icon_dark_focused = 0x7f080109;

  public static final int common_google_signin_btn_icon_dark_normal = 0x7f08010a;

  public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f08010b;

  public static final int common_google_signin_btn_icon_disabled = 0x7f08010c;

  public static final int common_google_signin_btn_icon_light = 0x7f08010d;

  public static final int common_google_signin_btn_icon_light_focused = 0x7f08010e;

  public static final int common_google_signin_btn_icon_light_normal = 0x7f08010f;

  public static final int common_google_signin_btn_icon_light_normal_background = 0x7f080110;

  public static final int common_google_signin_btn_text_dark = 0x7f080111;

  public static final int common_google_signin_btn_text_dark_focused = 0x7f080112;

  public static final int common_google_signin_btn_text_dark_normal = 0x7f080113;

  public static final int common_google_signin_btn_text_dark_normal_background = 0x7f080114;

  public static final int common_google_signin_btn_text_disabled = 0x7f080115;

  public static final int common_google_signin_btn_text_light = 0x7f080116;

  public static final int common_google_signin_btn_text_light_focused = 0x7f080117;

  public static final int common_google_signin_btn_text_light_normal = 0x7f080118;

  public static final int common_google_signin_btn_text_light_normal_background = 0x7f080119;

  public static final int common_pin_text_cursor = 0x7f08011a;

  public static final int cursor_color_theme = 0x7f080122;

  public static final int cursor_color_theme_mgr = 0x7f080123;

  public static final int cursor_color_theme_news = 0x7f080124;

  public static final int delete_icon = 0x7f08012d;

  public static final int design_fab_background = 0x7f080131;

  public static final int design_ic_visibility = 0x7f080132;

  public static final int design_ic_visibility_off = 0x7f080133;

  public static final int design_password_eye = 0x7f080134;

  public static final int design_snackbar_background = 0x7f080135;

  public static final int dialog_common_bg = 0x7f08013d;

  public static final int dialog_common_bg_light = 0x7f08013e;

  public static final int dialog_common_bg_mgr = 0x7f08013f;

  public static final int dialog_common_black_bg = 0x7f080140;

  public static final int dialog_common_white_bg = 0x7f080143;

  /**
   * After 0x7f080143 on dialog_common_white_bg, the values leap to 0x7f0801e5 here. It is the
   * widest jump so far, and nothing in this class fills the numbers in between.
   */
  public static final int gcm_icon = 0x7f0801e5;

  public static final int gcm_icon2 = 0x7f0801e6;

  public static final int googleg_disabled_color_18 = 0x7f0801ea;

  public static final int googleg_standard_color_18 = 0x7f0801eb;

  public static final int ic_arrow = 0x7f080219;

  public static final int ic_clock_black_24dp = 0x7f08021d;

  public static final int ic_fast_forward_15 = 0x7f080222;

  public static final int ic_keyboard_black_24dp = 0x7f080243;

  public static final int ic_mgr_share = 0x7f08024d;

  public static final int ic_mtrl_checked_circle = 0x7f0802cf;

  public static final int ic_mtrl_chip_checked_black = 0x7f0802d0;

  public static final int ic_mtrl_chip_checked_circle = 0x7f0802d1;

  public static final int ic_mtrl_chip_close_circle = 0x7f0802d2;

  public static final int ic_rewind_15 = 0x7f0802d8;

  public static final int icon_me_select = 0x7f0802e4;

  public static final int icon_me_select_mgr = 0x7f0802e5;

  public static final int icon_me_unselect = 0x7f0802e6;

  public static final int icon_me_unselect_mgr = 0x7f0802e7;

  public static final int icon_with_gradient = 0x7f0802e8;

  public static final int item_purchase_history_title_bg = 0x7f0802ef;

  public static final int live_epg_fragment_comment_bg = 0x7f0802fb;

  public static final int live_epg_fragment_comment_bg_mgr = 0x7f0802fc;

  public static final int live_epg_fragment_comment_bg_news = 0x7f0802fd;

  public static final int material_cursor_drawable = 0x7f080315;

  public static final int material_ic_calendar_black_24dp = 0x7f080316;

  public static final int material_ic_clear_black_24dp = 0x7f080317;

  public static final int material_ic_edit_black_24dp = 0x7f080318;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f080319;

  public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f08031a;

  public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f08031b;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f08031c;

  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f08031d;

  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f08031e;

  public static final int more_news = 0x7f08033b;

  public static final int mtrl_dialog_background = 0x7f080350;

  public static final int mtrl_dropdown_arrow = 0x7f080351;

  public static final int mtrl_ic_arrow_drop_down = 0x7f080352;

  public static final int mtrl_ic_arrow_drop_up = 0x7f080353;

  public static final int mtrl_ic_cancel = 0x7f080354;

  public static final int mtrl_ic_error = 0x7f080355;

  public static final int mtrl_navigation_bar_item_background = 0x7f080356;

  public static final int mtrl_popupmenu_background = 0x7f080357;

  public static final int mtrl_popupmenu_background_dark = 0x7f080358;

  public static final int mtrl_tabs_default_indicator = 0x7f080359;

  /**
   * The next field, nav_back_mgr, is 0x7f08035c, so 0x7f08035b is skipped between two fields whose
   * names share a prefix. Related-looking names do not imply adjacent values.
   */
  public static final int nav_back = 0x7f08035a;

  public static final int nav_back_mgr = 0x7f08035c;

  public static final int nav_back_news = 0x7f08035d;

  public static final int navigation_empty_icon = 0x7f08035e;

  /**
   * Seven contiguous values start here, 0x7f08038e through 0x7f080394, and run up to
   * notification_bg_normal_pressed. The field below continues the sequence only through its
   * static-initializer assignment.
   */
  public static final int notification_action_background = 0x7f08038e;

  public static final int notification_bg = 0x7f08038f;

  public static final int notification_bg_low = 0x7f080390;

  public static final int notification_bg_low_normal = 0x7f080391;

  public static final int notification_bg_low_pressed = 0x7f080392;

  public static final int notification_bg_normal = 0x7f080393;

  public static final int notification_bg_normal_pressed = 0x7f080394;

  /**
   * It is declared as a blank final and given its single value in the static block further down.
   * It is therefore not a compile-time constant: users read it at run time rather than inlining
   * it, and it cannot serve as a switch case label. Java requires the static initializer to assign
   * it exactly once before class initialisation completes.
   */
  public static final int notification_icon;

  /**
   * At 0x7f080396, this field sits one above the 0x7f080395 assigned to notification_icon in the
   * static block. That assignment keeps the strictly rising order intact even though the value is
   * not written on the declaration line.
   */
  public static final int notification_icon_background = 0x7f080396;

  public static final int notification_template_icon_bg = 0x7f080399;

  public static final int notification_template_icon_low_bg = 0x7f08039a;

  public static final int notification_tile_bg = 0x7f08039b;

  public static final int notify_panel_notification_icon_bg = 0x7f08039c;

  public static final int person_center_notify_tips_oval_news = 0x7f0803ae;

  public static final int person_center_notify_tips_oval_news_mgr = 0x7f0803af;

  /**
   * From pin_code_bottom at 0x7f0803b8 through placeholder_banner_948x1332 at 0x7f0803c2, the
   * values are contiguous: 0x3c2 minus 0x3b8 is 10 steps for 11 fields.
   */
  public static final int pin_code_bottom = 0x7f0803b8;

  public static final int pin_code_bottom_news = 0x7f0803b9;

  public static final int pin_code_bottom_select = 0x7f0803ba;

  public static final int pin_code_bottom_select_mgr = 0x7f0803bb;

  public static final int pin_code_bottom_select_news = 0x7f0803bc;

  public static final int placeholder_1280x200 = 0x7f0803bd;

  public static final int placeholder_1372x560 = 0x7f0803be;

  public static final int placeholder_432x432 = 0x7f0803bf;

  public static final int placeholder_448x448 = 0x7f0803c0;

  public static final int placeholder_banner_1500x840 = 0x7f0803c1;

  public static final int placeholder_banner_948x1332 = 0x7f0803c2;

  public static final int play_history_progress = 0x7f0803cb;

  public static final int player_collect = 0x7f0803cc;

  public static final int player_un_collect = 0x7f0803dd;

  public static final int radius_button_bg = 0x7f08041b;

  /**
   * Here the values step 0x41f, 0x420, 0x421 and then 0x423, so 0x7f080422 is skipped between
   * ratingbar_one_star_mgr and ratingbar_zero_star.
   */
  public static final int ratingbar_half_star = 0x7f08041f;

  public static final int ratingbar_one_star = 0x7f080420;

  public static final int ratingbar_one_star_mgr = 0x7f080421;

  public static final int ratingbar_zero_star = 0x7f080423;

  public static final int ratingbar_zero_star_mgr = 0x7f080424;

  /**
   * The fourteen frames from refresh_anim_00 to refresh_anim_13 rise by two each time. For
   * example, 0x7f080428 plus 13 times 2, which is 0x1a, gives 0x7f080442 for refresh_anim_13. The
   * odd numbers in between belong to no field in this class.
   */
  public static final int refresh_anim_00 = 0x7f080428;

  public static final int refresh_anim_01 = 0x7f08042a;

  public static final int refresh_anim_02 = 0x7f08042c;

  public static final int refresh_anim_03 = 0x7f08042e;

  public static final int refresh_anim_04 = 0x7f080430;

  public static final int refresh_anim_05 = 0x7f080432;

  public static final int refresh_anim_06 = 0x7f080434;

  public static final int refresh_anim_07 = 0x7f080436;

  public static final int refresh_anim_08 = 0x7f080438;

  public static final int refresh_anim_09 = 0x7f08043a;

  public static final int refresh_anim_10 = 0x7f08043c;

  public static final int refresh_anim_11 = 0x7f08043e;

  public static final int refresh_anim_12 = 0x7f080440;

  public static final int refresh_anim_13 = 0x7f080442;

  /**
   * Six contiguous values run from 0x7f0804a8 to 0x7f0804ad, ending at skin_btn_radio_unchecked.
   * Then the sequence jumps to 0x7f0804b9 for splash_bg.
   */
  public static final int skin_btn_check = 0x7f0804a8;

  public static final int skin_btn_check_box = 0x7f0804a9;

  public static final int skin_btn_check_box_outline_blank = 0x7f0804aa;

  public static final int skin_btn_radio = 0x7f0804ab;

  public static final int skin_btn_radio_checked = 0x7f0804ac;

  public static final int skin_btn_radio_unchecked = 0x7f0804ad;

  public static final int splash_bg = 0x7f0804b9;

  public static final int splash_bg_mgr = 0x7f0804bb;

  /**
   * Eight contiguous fields start here, 0x7f0804be to 0x7f0804c5, covering the switch_ios thumb
   * and track entries. The list then continues at 0x7f0804c7, skipping 0x7f0804c6.
   */
  public static final int switch_ios_thumb_off = 0x7f0804be;

  public static final int switch_ios_thumb_on = 0x7f0804bf;

  public static final int switch_ios_thumb_on_news = 0x7f0804c0;

  public static final int switch_ios_thumb_selector = 0x7f0804c1;

  public static final int switch_ios_track_off = 0x7f0804c2;

  public static final int switch_ios_track_on = 0x7f0804c3;

  public static final int switch_ios_track_on_news = 0x7f0804c4;

  public static final int switch_ios_track_selector = 0x7f0804c5;

  public static final int tab_layout_indicator = 0x7f0804c7;

  public static final int tablet_app_logo = 0x7f0804c9;

  public static final int tablet_app_logo_mgr = 0x7f0804ca;

  public static final int tablet_live_epg_fragment_comment_bg = 0x7f0804ff;

  public static final int tablet_live_epg_fragment_comment_bg_mgr = 0x7f080500;

  public static final int tablet_live_epg_fragment_comment_bg_news = 0x7f080501;

  public static final int tablet_purchase_history_icon = 0x7f080514;

  public static final int tablet_search_delete_mgr = 0x7f08051d;

  public static final int tablet_sign_out_warn_icon = 0x7f080521;

  public static final int tablet_splash_bg = 0x7f080524;

  public static final int tablet_splash_bg_mgr = 0x7f080525;

  /**
   * After 0x7f080532, the values jump to 0x7f080536 at theme_bg and run contiguously through
   * 0x7f080538. They then resume at 0x7f08053a, so 0x7f080539 is skipped.
   */
  public static final int test_custom_background = 0x7f080532;

  public static final int theme_bg = 0x7f080536;

  public static final int theme_bg_light = 0x7f080537;

  public static final int theme_bg_mgr = 0x7f080538;

  public static final int tooltip_frame_dark = 0x7f08053a;

  public static final int tooltip_frame_light = 0x7f08053b;

  /**
   * It is the highest value in the class, 0x7f080580. All 281 fields fall between 0x7f080008 and
   * this value, though many numbers in that range belong to no field here.
   */
  public static final int widget_swipe_refresh_anim = 0x7f080580;

  static {
    // This statement runs once, during class initialisation, and is the only place
    // notification_icon gets its value. Code that reads the field triggers that initialisation
    // first, so it sees 0x7f080395 and never the default zero. Moving the value onto the
    // declaration would make the field a compile-time constant, and callers would then inline it.
    notification_icon = 0x7f080395;
  }

  /**
   * Keeping the constructor private leaves no way for other code to create an instance. Since
   * every field is static, an instance would hold nothing anyway.
   */
  private R$drawable() {}
}
