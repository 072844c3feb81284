/*
 * Holds named int constants for Android resource identifiers, each built from three parts: a
 * package byte in the top 8 bits, a type byte in the next 8, and an entry index in the low 16.
 * Every field here shares the prefix 0x7f08, so they differ only in the entry index. The names run
 * in sorted order and the values rise with them. The values have gaps between runs, so no code may
 * derive one identifier from another by arithmetic. The class has only static constants and a
 * private constructor, so callers read fields directly and never hold an instance.
 */
package com.zalsaro.mobile;

public final class R$drawable {
  /**
   * First and lowest value. 0x7f080008 splits into package 0x7f, type 0x08 and entry 0x0008, which
   * is index 8. The top byte 0x7f is below 0x80, so the sign bit is clear and every value here is
   * a positive int. Signed comparison therefore agrees with the hex order, and sorting these ints
   * as plain Java ints keeps the field order.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080008;

  /**
   * Each field is static final and initialised with a literal, which makes it a compile-time
   * constant. Java copies such constants into any class that reads them and may use them in switch
   * case labels. If these numbers are regenerated, every dependent class must be recompiled in the
   * same build, or it keeps the old value.
   */
  public static final int abc_action_bar_item_background_material = 0x7f080009;

  public static final int abc_btn_borderless_material = 0x7f08000a;

  public static final int abc_btn_check_material = 0x7f08000b;

  public static final int abc_btn_check_material_anim = 0x7f08000c;

  /**
   * Entries that differ only in a numeric suffix, such as _000 and _015, sit next to each other:
   * 0x7f08000d and 0x7f08000e. The suffix is part of the name only. It is not the entry index, so
   * no code should compute one of these from the other by parsing the digits.
   */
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

  /**
   * This run of abc_ names continues with no gaps from 0x7f080017 up to abc_vector_test at
   * 0x7f08005d. Within it, a value minus 0x7f080008 gives the field's position after the first
   * one, for example 0x7f08005d - 0x7f080008 = 0x55 = 85. That relation holds only for this
   * stretch and must not be relied on beyond it.
   */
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
   * After the abc_ run, the application-specific names continue the same sequence with no gap at
   * 0x7f08005e. So one contiguous block of entry indices covers names from several sources, and
   * the prefix of a name does not decide its range.
   */
  public static final int activity_third_top_bg = 0x7f08005e;

  public static final int ad_player_skip_parent_bg = 0x7f08005f;

  public static final int adaptive_icon = 0x7f080060;

  public static final int adaptive_icon_background = 0x7f080061;

  public static final int adaptive_icon_foreground = 0x7f080062;

  public static final int anim_loading_view = 0x7f080063;

  public static final int app_logo = 0x7f080064;

  public static final int arrow_down_gray = 0x7f080065;

  public static final int arrow_down_white = 0x7f080066;

  public static final int arrow_up_gray = 0x7f080067;

  public static final int arrow_up_white = 0x7f080068;

  public static final int atv_vod_details_gridview_item_selector = 0x7f080069;

  /**
   * Two names that differ only in a word, here hide and show, get adjacent entries, 0x6a and 0x6b.
   * Code that chooses between them must use the two fields, not add 1 to one of them.
   */
  public static final int avd_hide_password = 0x7f08006a;

  public static final int avd_show_password = 0x7f08006b;

  public static final int ayp_background_item_selected = 0x7f08006c;

  public static final int ayp_drop_shadow_bottom = 0x7f08006d;

  public static final int ayp_drop_shadow_top = 0x7f08006e;

  public static final int ayp_ic_fullscreen_24dp = 0x7f08006f;

  public static final int ayp_ic_fullscreen_exit_24dp = 0x7f080070;

  public static final int ayp_ic_menu_24dp = 0x7f080071;

  public static final int ayp_ic_pause_36dp = 0x7f080072;

  public static final int ayp_ic_play_36dp = 0x7f080073;

  public static final int ayp_ic_youtube_24dp = 0x7f080074;

  public static final int ayp_shape_rounded_corners = 0x7f080075;

  /**
   * The base name and its _light and _news variants take consecutive values, 0x7f080076 to
   * 0x7f080078. Variant suffixes such as _light, _mgr and _news sort right after their base name.
   * Whether a variant exists varies from family to family, as the next lines show, so a variant
   * name may have no field at all.
   */
  public static final int back = 0x7f080076;

  public static final int back_light = 0x7f080077;

  public static final int back_news = 0x7f080078;

  public static final int background_poster_bottom_shadow = 0x7f080079;

  public static final int bg_skip_time = 0x7f08007a;

  public static final int bottom_edit_background = 0x7f08007b;

  public static final int bottom_edit_background_mgr = 0x7f08007c;

  public static final int btn_checkbox_checked_mtrl = 0x7f08007d;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f08007e;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f08007f;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080080;

  public static final int btn_radio_off_mtrl = 0x7f080081;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f080082;

  public static final int btn_radio_on_mtrl = 0x7f080083;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f080084;

  /**
   * Here the base, _mgr and _news forms take 0x85, 0x86 and 0x87. In the yellow-stroke family just
   * below, only the base and _news forms appear (0x88 and 0x89). Code that builds a variant name
   * from a base name must handle a missing field.
   */
  public static final int btn_solid_shape_layout = 0x7f080085;

  public static final int btn_solid_shape_layout_mgr = 0x7f080086;

  public static final int btn_solid_shape_layout_news = 0x7f080087;

  public static final int btn_yellow_stroke_shape_layout = 0x7f080088;

  public static final int btn_yellow_stroke_shape_layout_news = 0x7f080089;

  public static final int button_filter_condition_flow = 0x7f08008a;

  public static final int button_filter_condition_flow_news = 0x7f08008b;

  public static final int button_style_oval = 0x7f08008c;

  public static final int button_style_oval_blue = 0x7f08008d;

  public static final int button_style_oval_cancel = 0x7f08008e;

  public static final int button_style_oval_cancel_news = 0x7f08008f;

  public static final int button_style_oval_news = 0x7f080090;

  public static final int button_style_oval_stoke = 0x7f080091;

  public static final int button_style_rect_15_percent_white = 0x7f080092;

  public static final int button_style_rect_15_percent_white_mgr = 0x7f080093;

  public static final int button_style_rect_15_percent_white_news = 0x7f080094;

  public static final int buy_base_package_rect_bg = 0x7f080095;

  public static final int buy_base_package_rect_bg_un_click = 0x7f080096;

  public static final int buy_base_package_rect_bg_un_click_mgr = 0x7f080097;

  /**
   * The cast_ block runs without gaps from 0x7f080098 to cast_tooltip_background at 0x7f0800d0.
   * That is 0xd0 - 0x98 + 1 = 57 fields, in the same order as their names.
   */
  public static final int cast_abc_scrubber_control_off_mtrl_alpha = 0x7f080098;

  public static final int cast_abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080099;

  public static final int cast_abc_scrubber_control_to_pressed_mtrl_005 = 0x7f08009a;

  public static final int cast_abc_scrubber_primary_mtrl_alpha = 0x7f08009b;

  public static final int cast_album_art_placeholder = 0x7f08009c;

  public static final int cast_album_art_placeholder_large = 0x7f08009d;

  public static final int cast_expanded_controller_actionbar_bg_gradient_light = 0x7f08009e;

  public static final int cast_expanded_controller_bg_gradient_light = 0x7f08009f;

  public static final int cast_expanded_controller_live_indicator_drawable = 0x7f0800a0;

  public static final int cast_expanded_controller_seekbar_thumb = 0x7f0800a1;

  public static final int cast_expanded_controller_seekbar_track = 0x7f0800a2;

  public static final int cast_ic_expanded_controller_closed_caption = 0x7f0800a3;

  public static final int cast_ic_expanded_controller_forward30 = 0x7f0800a4;

  public static final int cast_ic_expanded_controller_mute = 0x7f0800a5;

  public static final int cast_ic_expanded_controller_pause = 0x7f0800a6;

  public static final int cast_ic_expanded_controller_play = 0x7f0800a7;

  public static final int cast_ic_expanded_controller_rewind30 = 0x7f0800a8;

  public static final int cast_ic_expanded_controller_skip_next = 0x7f0800a9;

  public static final int cast_ic_expanded_controller_skip_previous = 0x7f0800aa;

  public static final int cast_ic_expanded_controller_stop = 0x7f0800ab;

  public static final int cast_ic_mini_controller_closed_caption = 0x7f0800ac;

  public static final int cast_ic_mini_controller_forward30 = 0x7f0800ad;

  public static final int cast_ic_mini_controller_mute = 0x7f0800ae;

  public static final int cast_ic_mini_controller_pause = 0x7f0800af;

  public static final int cast_ic_mini_controller_pause_large = 0x7f0800b0;

  public static final int cast_ic_mini_controller_play = 0x7f0800b1;

  public static final int cast_ic_mini_controller_play_large = 0x7f0800b2;

  public static final int cast_ic_mini_controller_rewind30 = 0x7f0800b3;

  public static final int cast_ic_mini_controller_skip_next = 0x7f0800b4;

  public static final int cast_ic_mini_controller_skip_prev = 0x7f0800b5;

  public static final int cast_ic_mini_controller_stop = 0x7f0800b6;

  public static final int cast_ic_mini_controller_stop_large = 0x7f0800b7;

  /**
   * The three entries numbered _0, _1 and _2 take 0xb8, 0xb9 and 0xba. The digit in the name
   * happens to match the offset from _0 here, but the entries that follow (_connecting,
   * _disconnect and so on) continue the same sequence. Only these three values can be treated as
   * one counted series.
   */
  public static final int cast_ic_notification_0 = 0x7f0800b8;

  public static final int cast_ic_notification_1 = 0x7f0800b9;

  public static final int cast_ic_notification_2 = 0x7f0800ba;

  public static final int cast_ic_notification_connecting = 0x7f0800bb;

  public static final int cast_ic_notification_disconnect = 0x7f0800bc;

  public static final int cast_ic_notification_forward = 0x7f0800bd;

  public static final int cast_ic_notification_forward10 = 0x7f0800be;

  public static final int cast_ic_notification_forward30 = 0x7f0800bf;

  public static final int cast_ic_notification_on = 0x7f0800c0;

  public static final int cast_ic_notification_pause = 0x7f0800c1;

  public static final int cast_ic_notification_play = 0x7f0800c2;

  public static final int cast_ic_notification_rewind = 0x7f0800c3;

  public static final int cast_ic_notification_rewind10 = 0x7f0800c4;

  public static final int cast_ic_notification_rewind30 = 0x7f0800c5;

  public static final int cast_ic_notification_skip_next = 0x7f0800c6;

  public static final int cast_ic_notification_skip_prev = 0x7f0800c7;

  public static final int cast_ic_notification_small_icon = 0x7f0800c8;

  public static final int cast_ic_notification_stop_live_stream = 0x7f0800c9;

  public static final int cast_ic_stop_circle_filled_grey600 = 0x7f0800ca;

  public static final int cast_ic_stop_circle_filled_white = 0x7f0800cb;

  public static final int cast_media_control = 0x7f0800cc;

  public static final int cast_mini_controller_gradient_light = 0x7f0800cd;

  public static final int cast_mini_controller_progress_drawable = 0x7f0800ce;

  public static final int cast_skip_ad_label_border = 0x7f0800cf;

  public static final int cast_tooltip_background = 0x7f0800d0;

  public static final int catch_up_status_icon = 0x7f0800d1;

  public static final int check_box_collect_mgr = 0x7f0800d2;

  public static final int check_box_collect_news = 0x7f0800d3;

  public static final int check_box_collect_pink = 0x7f0800d4;

  public static final int check_box_collect_pink_mgr = 0x7f0800d5;

  public static final int check_box_collect_pink_news = 0x7f0800d6;

  public static final int check_box_collect_white = 0x7f0800d7;

  public static final int check_box_fold_arrow = 0x7f0800d8;

  public static final int check_box_fold_arrow_mgr = 0x7f0800d9;

  public static final int check_box_fold_arrow_news = 0x7f0800da;

  public static final int check_box_live_collect = 0x7f0800db;

  public static final int check_box_password = 0x7f0800dc;

  public static final int check_box_password_news = 0x7f0800dd;

  public static final int check_box_season = 0x7f0800de;

  public static final int check_box_season_news = 0x7f0800df;

  public static final int check_box_season_text = 0x7f0800e0;

  public static final int check_box_season_text_news = 0x7f0800e1;

  /**
   * The values skip here: check_box_season_text_news is 0x7f0800e1 and this field is 0x7f0800e3.
   * No field holds 0x7f0800e2, so looking up that number against this class finds no name.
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

  public static final int collect = 0x7f0800ec;

  public static final int collect_news = 0x7f0800ed;

  /**
   * This 19-field block runs from 0x7f0800ee to 0x7f080100 (0x100 - 0xee + 1 = 19). It is the
   * first place in the file where the entry index carries into the third hex digit, from 0x0ff to
   * 0x100.
   */
  public static final int com_facebook_auth_dialog_background = 0x7f0800ee;

  public static final int com_facebook_auth_dialog_cancel_background = 0x7f0800ef;

  public static final int com_facebook_auth_dialog_header_background = 0x7f0800f0;

  public static final int com_facebook_button_background = 0x7f0800f1;

  public static final int com_facebook_button_icon = 0x7f0800f2;

  public static final int com_facebook_button_like_background = 0x7f0800f3;

  public static final int com_facebook_button_like_icon_selected = 0x7f0800f4;

  public static final int com_facebook_close = 0x7f0800f5;

  public static final int com_facebook_favicon_blue = 0x7f0800f6;

  public static final int com_facebook_profile_picture_blank_portrait = 0x7f0800f7;

  public static final int com_facebook_profile_picture_blank_square = 0x7f0800f8;

  public static final int com_facebook_tooltip_black_background = 0x7f0800f9;

  public static final int com_facebook_tooltip_black_bottomnub = 0x7f0800fa;

  public static final int com_facebook_tooltip_black_topnub = 0x7f0800fb;

  public static final int com_facebook_tooltip_black_xout = 0x7f0800fc;

  public static final int com_facebook_tooltip_blue_background = 0x7f0800fd;

  public static final int com_facebook_tooltip_blue_bottomnub = 0x7f0800fe;

  public static final int com_facebook_tooltip_blue_topnub = 0x7f0800ff;

  public static final int com_facebook_tooltip_blue_xout = 0x7f080100;

  public static final int comment_news = 0x7f080101;

  public static final int common_button_cancel_oval = 0x7f080102;

  public static final int common_button_cancel_oval_mgr = 0x7f080103;

  public static final int common_button_theme_oval = 0x7f080104;

  public static final int common_button_theme_oval_mgr = 0x7f080105;

  public static final int common_button_theme_oval_news = 0x7f080106;

  public static final int common_full_open_on_phone = 0x7f080107;

  /**
   * The sign-in button block has 18 consecutive fields, 0x7f080108 to 0x7f080119. Names sort with
   * icon before text and dark before light, so the four states of each button form a run of four.
   * Values like 0x10b and 0x110 are single entries, not combinations of the others.
   */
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

  /**
   * Another jump: the previous field ends at 0x7f08011a and this one starts at 0x7f08011d. Index
   * 0x11b and 0x11c have no field here, which is why counting fields is not a way to predict
   * values.
   */
  public static final int countdown = 0x7f08011d;

  public static final int coupon_item_bg = 0x7f08011e;

  public static final int coupon_item_bg2 = 0x7f08011f;

  public static final int coupon_item_empty = 0x7f080120;

  public static final int coupon_item_tag = 0x7f080121;

  public static final int cursor_color_theme = 0x7f080122;

  public static final int cursor_color_theme_mgr = 0x7f080123;

  public static final int cursor_color_theme_news = 0x7f080124;

  public static final int cursor_color_white = 0x7f080125;

  public static final int danma_close = 0x7f080126;

  public static final int danma_comment = 0x7f080127;

  public static final int danma_open = 0x7f080128;

  public static final int danma_switch = 0x7f080129;

  /**
   * The gap widens by one again: danma_switch is 0x7f080129 and delete is 0x7f08012b.
   */
  public static final int delete = 0x7f08012b;

  public static final int delete_bottom_menu = 0x7f08012c;

  public static final int delete_icon = 0x7f08012d;

  public static final int delete_search = 0x7f08012e;

  public static final int delete_search_mgr = 0x7f08012f;

  public static final int delete_search_news = 0x7f080130;

  public static final int design_fab_background = 0x7f080131;

  public static final int design_ic_visibility = 0x7f080132;

  public static final int design_ic_visibility_off = 0x7f080133;

  public static final int design_password_eye = 0x7f080134;

  public static final int design_snackbar_background = 0x7f080135;

  public static final int detail_news = 0x7f080136;

  public static final int detail_share = 0x7f080137;

  public static final int dialog_background_news = 0x7f080138;

  public static final int dialog_cancel_button = 0x7f080139;

  public static final int dialog_cancel_button_mgr = 0x7f08013a;

  public static final int dialog_cancel_button_news = 0x7f08013b;

  public static final int dialog_close_icon = 0x7f08013c;

  public static final int dialog_common_bg = 0x7f08013d;

  public static final int dialog_common_bg_light = 0x7f08013e;

  public static final int dialog_common_bg_mgr = 0x7f08013f;

  public static final int dialog_common_black_bg = 0x7f080140;

  /**
   * Here several numbers are skipped, 0x141 and 0x142, between dialog_common_black_bg at 0x140 and
   * this field at 0x143. Later in the same dialog_ group the steps from 0x146 to 0x14a and from
   * 0x14a to 0x159 are larger still.
   */
  public static final int dialog_common_white_bg = 0x7f080143;

  public static final int dialog_content_down_shape_layout = 0x7f080144;

  public static final int dialog_content_down_shape_layout_mgr = 0x7f080145;

  public static final int dialog_content_down_shape_layout_news = 0x7f080146;

  public static final int dialog_download_icon_select = 0x7f08014a;

  public static final int dialog_ok_bt_bg = 0x7f080159;

  public static final int dialog_ok_bt_bg_mgr = 0x7f08015a;

  public static final int dialog_ok_bt_bg_news = 0x7f08015b;

  public static final int dialog_oval_bg = 0x7f08015c;

  public static final int dialog_oval_bg_mgr = 0x7f08015d;

  public static final int dialog_oval_bg_news = 0x7f08015e;

  public static final int dialog_player_portrait_setting = 0x7f08015f;

  public static final int dialog_player_portrait_setting_mgr = 0x7f080160;

  public static final int dialog_player_portrait_setting_news = 0x7f080161;

  public static final int dialog_player_setting_quality_icon = 0x7f080162;

  public static final int dialog_player_setting_quality_icon_mgr = 0x7f080163;

  public static final int dialog_player_setting_size_icon = 0x7f080164;

  public static final int dialog_player_setting_size_icon_mgr = 0x7f080165;

  public static final int dialog_player_setting_speed_icon = 0x7f080166;

  public static final int dialog_player_setting_speed_icon_mgr = 0x7f080167;

  public static final int dialog_player_setting_subtitle_icon = 0x7f080168;

  public static final int dialog_player_setting_subtitle_icon_mgr = 0x7f080169;

  /**
   * The dialog_title_shape_layout family starts at 0x7f080176, 0x0d above the previous field at
   * 0x169. The dialog_ prefix is therefore spread over non-adjacent index ranges.
   */
  public static final int dialog_title_shape_layout = 0x7f080176;

  public static final int dialog_title_shape_layout_mgr = 0x7f080177;

  public static final int dialog_title_shape_layout_news = 0x7f080178;

  public static final int download_continue = 0x7f08017a;

  public static final int download_count_bg = 0x7f08017b;

  public static final int download_episode = 0x7f08017c;

  public static final int download_episode_count = 0x7f08017d;

  public static final int download_fail = 0x7f08017e;

  public static final int download_operate_pause = 0x7f080180;

  public static final int download_operate_selector = 0x7f080181;

  public static final int download_operate_start = 0x7f080182;

  public static final int download_pause = 0x7f080183;

  public static final int download_wait = 0x7f080184;

  public static final int edit_text_cursor = 0x7f080187;

  public static final int edit_text_cursor_mgr = 0x7f080188;

  public static final int edit_text_stroke_background_news = 0x7f080189;

  public static final int edit_text_underline = 0x7f08018a;

  public static final int edit_text_underline_news = 0x7f08018b;

  public static final int episodes_rect_bg_white = 0x7f08018c;

  /**
   * The exo_controls_ entries form 14 consecutive values, 0x7f08018d to 0x7f08019a. They are
   * followed directly by exo_edit_mode_logo and the exo_ic_ group, so the whole exo_ prefix runs
   * without a break up to 0x7f0801db.
   */
  public static final int exo_controls_fastforward = 0x7f08018d;

  public static final int exo_controls_fullscreen_enter = 0x7f08018e;

  public static final int exo_controls_fullscreen_exit = 0x7f08018f;

  public static final int exo_controls_next = 0x7f080190;

  public static final int exo_controls_pause = 0x7f080191;

  public static final int exo_controls_play = 0x7f080192;

  public static final int exo_controls_previous = 0x7f080193;

  public static final int exo_controls_repeat_all = 0x7f080194;

  public static final int exo_controls_repeat_off = 0x7f080195;

  public static final int exo_controls_repeat_one = 0x7f080196;

  public static final int exo_controls_rewind = 0x7f080197;

  public static final int exo_controls_shuffle_off = 0x7f080198;

  public static final int exo_controls_shuffle_on = 0x7f080199;

  public static final int exo_controls_vr = 0x7f08019a;

  public static final int exo_edit_mode_logo = 0x7f08019b;

  public static final int exo_ic_audiotrack = 0x7f08019c;

  public static final int exo_ic_check = 0x7f08019d;

  public static final int exo_ic_chevron_left = 0x7f08019e;

  public static final int exo_ic_chevron_right = 0x7f08019f;

  public static final int exo_ic_default_album_image = 0x7f0801a0;

  public static final int exo_ic_forward = 0x7f0801a1;

  public static final int exo_ic_fullscreen_enter = 0x7f0801a2;

  public static final int exo_ic_fullscreen_exit = 0x7f0801a3;

  public static final int exo_ic_pause_circle_filled = 0x7f0801a4;

  public static final int exo_ic_play_circle_filled = 0x7f0801a5;

  public static final int exo_ic_rewind = 0x7f0801a6;

  public static final int exo_ic_settings = 0x7f0801a7;

  public static final int exo_ic_skip_next = 0x7f0801a8;

  public static final int exo_ic_skip_previous = 0x7f0801a9;

  public static final int exo_ic_speed = 0x7f0801aa;

  public static final int exo_ic_subtitle_off = 0x7f0801ab;

  public static final int exo_ic_subtitle_on = 0x7f0801ac;

  public static final int exo_icon_circular_play = 0x7f0801ad;

  public static final int exo_icon_fastforward = 0x7f0801ae;

  public static final int exo_icon_fullscreen_enter = 0x7f0801af;

  public static final int exo_icon_fullscreen_exit = 0x7f0801b0;

  public static final int exo_icon_next = 0x7f0801b1;

  public static final int exo_icon_pause = 0x7f0801b2;

  public static final int exo_icon_play = 0x7f0801b3;

  public static final int exo_icon_previous = 0x7f0801b4;

  public static final int exo_icon_repeat_all = 0x7f0801b5;

  public static final int exo_icon_repeat_off = 0x7f0801b6;

  public static final int exo_icon_repeat_one = 0x7f0801b7;

  public static final int exo_icon_rewind = 0x7f0801b8;

  public static final int exo_icon_shuffle_off = 0x7f0801b9;

  public static final int exo_icon_shuffle_on = 0x7f0801ba;

  public static final int exo_icon_stop = 0x7f0801bb;

  public static final int exo_icon_vr = 0x7f0801bc;

  public static final int exo_notification_fastforward = 0x7f0801bd;

  public static final int exo_notification_next = 0x7f0801be;

  public static final int exo_notification_pause = 0x7f0801bf;

  public static final int exo_notification_play = 0x7f0801c0;

  public static final int exo_notification_previous = 0x7f0801c1;

  public static final int exo_notification_rewind = 0x7f0801c2;

  public static final int exo_notification_small_icon = 0x7f0801c3;

  public static final int exo_notification_stop = 0x7f0801c4;

  public static final int exo_rounded_rectangle = 0x7f0801c5;

  /**
   * The styled controls run from 0x7f0801c6 to 0x7f0801db, that is 0x1db - 0x1c6 + 1 = 22 fields.
   * After it the sequence jumps to filter at 0x7f0801df.
   */
  public static final int exo_styled_controls_audiotrack = 0x7f0801c6;

  public static final int exo_styled_controls_check = 0x7f0801c7;

  public static final int exo_styled_controls_fastforward = 0x7f0801c8;

  public static final int exo_styled_controls_fullscreen_enter = 0x7f0801c9;

  public static final int exo_styled_controls_fullscreen_exit = 0x7f0801ca;

  public static final int exo_styled_controls_next = 0x7f0801cb;

  public static final int exo_styled_controls_overflow_hide = 0x7f0801cc;

  public static final int exo_styled_controls_overflow_show = 0x7f0801cd;

  public static final int exo_styled_controls_pause = 0x7f0801ce;

  public static final int exo_styled_controls_play = 0x7f0801cf;

  public static final int exo_styled_controls_previous = 0x7f0801d0;

  public static final int exo_styled_controls_repeat_all = 0x7f0801d1;

  public static final int exo_styled_controls_repeat_off = 0x7f0801d2;

  public static final int exo_styled_controls_repeat_one = 0x7f0801d3;

  public static final int exo_styled_controls_rewind = 0x7f0801d4;

  public static final int exo_styled_controls_settings = 0x7f0801d5;

  public static final int exo_styled_controls_shuffle_off = 0x7f0801d6;

  public static final int exo_styled_controls_shuffle_on = 0x7f0801d7;

  public static final int exo_styled_controls_speed = 0x7f0801d8;

  public static final int exo_styled_controls_subtitle_off = 0x7f0801d9;

  public static final int exo_styled_controls_subtitle_on = 0x7f0801da;

  public static final int exo_styled_controls_vr = 0x7f0801db;

  public static final int filter = 0x7f0801df;

  public static final int filter_condition_anim_bg = 0x7f0801e0;

  public static final int filter_condition_text = 0x7f0801e1;

  public static final int first_ad_0 = 0x7f0801e2;

  public static final int first_ad_01 = 0x7f0801e3;

  public static final int first_ad_02 = 0x7f0801e4;

  public static final int gcm_icon = 0x7f0801e5;

  public static final int gcm_icon2 = 0x7f0801e6;

  public static final int get_parise_item_gray_bg_news = 0x7f0801e7;

  public static final int get_parise_item_white_bg_news = 0x7f0801e8;

  public static final int googleg_disabled_color_18 = 0x7f0801ea;

  public static final int googleg_standard_color_18 = 0x7f0801eb;

  public static final int graphic_blue_point_news = 0x7f0801ec;

  /**
   * The graphic_ prefix has a large jump: graphic_blue_point_news is 0x1ec and this field is
   * 0x1fc, so 15 indices lie between them with no field here.
   */
  public static final int graphic_content_ad_tag_news = 0x7f0801fc;

  public static final int graphic_details_edittext_bg_mgr = 0x7f0801fd;

  public static final int graphic_home_search_bg = 0x7f0801ff;

  public static final int graphic_home_search_bg_news = 0x7f080200;

  public static final int graphic_home_search_bg_news_mgr = 0x7f080201;

  public static final int graphic_mode_edit_black = 0x7f080202;

  public static final int gray_shape_layout_facebook = 0x7f080206;

  public static final int gray_shape_layout_facebook_mgr = 0x7f080207;

  public static final int gray_shape_layout_facebook_news = 0x7f080208;

  public static final int gray_shape_layout_google = 0x7f080209;

  public static final int gray_shape_layout_google_mgr = 0x7f08020a;

  public static final int gray_shape_layout_google_news = 0x7f08020b;

  public static final int gray_shape_layout_light = 0x7f08020c;

  public static final int gray_shape_layout_mgr = 0x7f08020d;

  public static final int gray_shape_layout_news = 0x7f08020e;

  public static final int half_star = 0x7f08020f;

  public static final int home_live_playing_icon = 0x7f080210;

  public static final int home_live_playing_icon_mgr = 0x7f080211;

  public static final int home_menu_icon = 0x7f080212;

  public static final int home_menu_live_icon = 0x7f080213;

  public static final int home_menu_setting = 0x7f080214;

  public static final int home_menu_specia_icon = 0x7f080215;

  public static final int home_menu_vod_icon = 0x7f080216;

  public static final int home_msg_icon = 0x7f080217;

  public static final int ic_arrow = 0x7f080219;

  public static final int ic_arrow_down_24dp = 0x7f08021a;

  public static final int ic_audiotrack_dark = 0x7f08021b;

  public static final int ic_audiotrack_light = 0x7f08021c;

  public static final int ic_clock_black_24dp = 0x7f08021d;

  public static final int ic_dialog_close_dark = 0x7f08021e;

  public static final int ic_dialog_close_light = 0x7f08021f;

  public static final int ic_download = 0x7f080220;

  public static final int ic_download_done = 0x7f080221;

  public static final int ic_fast_forward_15 = 0x7f080222;

  /**
   * The collapse series numbered 00 to 15 takes 16 consecutive values, 0x7f080223 to 0x7f080232.
   * So index = 0x223 + n for suffix n, for example n = 15 gives 0x232. The expand series follows
   * directly at 0x233, so the n-to-value rule is different for the two series.
   */
  public static final int ic_group_collapse_00 = 0x7f080223;

  public static final int ic_group_collapse_01 = 0x7f080224;

  public static final int ic_group_collapse_02 = 0x7f080225;

  public static final int ic_group_collapse_03 = 0x7f080226;

  public static final int ic_group_collapse_04 = 0x7f080227;

  public static final int ic_group_collapse_05 = 0x7f080228;

  public static final int ic_group_collapse_06 = 0x7f080229;

  public static final int ic_group_collapse_07 = 0x7f08022a;

  public static final int ic_group_collapse_08 = 0x7f08022b;

  public static final int ic_group_collapse_09 = 0x7f08022c;

  public static final int ic_group_collapse_10 = 0x7f08022d;

  public static final int ic_group_collapse_11 = 0x7f08022e;

  public static final int ic_group_collapse_12 = 0x7f08022f;

  public static final int ic_group_collapse_13 = 0x7f080230;

  public static final int ic_group_collapse_14 = 0x7f080231;

  public static final int ic_group_collapse_15 = 0x7f080232;

  /**
   * The expand series 00 to 15 covers 0x7f080233 to 0x7f080242. Suffix 07 maps to 0x23a, which is
   * 0x233 + 7. Two-digit zero-padded suffixes keep the sorted name order equal to the numeric
   * order.
   */
  public static final int ic_group_expand_00 = 0x7f080233;

  public static final int ic_group_expand_01 = 0x7f080234;

  public static final int ic_group_expand_02 = 0x7f080235;

  public static final int ic_group_expand_03 = 0x7f080236;

  public static final int ic_group_expand_04 = 0x7f080237;

  public static final int ic_group_expand_05 = 0x7f080238;

  public static final int ic_group_expand_06 = 0x7f080239;

  public static final int ic_group_expand_07 = 0x7f08023a;

  public static final int ic_group_expand_08 = 0x7f08023b;

  public static final int ic_group_expand_09 = 0x7f08023c;

  public static final int ic_group_expand_10 = 0x7f08023d;

  public static final int ic_group_expand_11 = 0x7f08023e;

  public static final int ic_group_expand_12 = 0x7f08023f;

  public static final int ic_group_expand_13 = 0x7f080240;

  public static final int ic_group_expand_14 = 0x7f080241;

  public static final int ic_group_expand_15 = 0x7f080242;

  public static final int ic_keyboard_black_24dp = 0x7f080243;

  public static final int ic_login_check_bg = 0x7f080244;

  public static final int ic_login_checked = 0x7f080245;

  public static final int ic_login_uncheck = 0x7f080246;

  public static final int ic_media_pause_dark = 0x7f080247;

  public static final int ic_media_pause_light = 0x7f080248;

  public static final int ic_media_play_dark = 0x7f080249;

  public static final int ic_media_play_light = 0x7f08024a;

  public static final int ic_media_stop_dark = 0x7f08024b;

  public static final int ic_media_stop_light = 0x7f08024c;

  public static final int ic_mgr_share = 0x7f08024d;

  /**
   * The connected series numbered 00 to 30, each in a dark and a light form, takes 62 consecutive
   * values from 0x7f08024e to 0x7f08028b (0x28b - 0x24e = 61). Dark entries fall on even indices
   * and light ones on odd. Suffix n dark is 0x24e + 2n, so n = 30 gives 0x24e + 60 = 0x28a.
   */
  public static final int ic_mr_button_connected_00_dark = 0x7f08024e;

  public static final int ic_mr_button_connected_00_light = 0x7f08024f;

  public static final int ic_mr_button_connected_01_dark = 0x7f080250;

  public static final int ic_mr_button_connected_01_light = 0x7f080251;

  public static final int ic_mr_button_connected_02_dark = 0x7f080252;

  public static final int ic_mr_button_connected_02_light = 0x7f080253;

  public static final int ic_mr_button_connected_03_dark = 0x7f080254;

  public static final int ic_mr_button_connected_03_light = 0x7f080255;

  public static final int ic_mr_button_connected_04_dark = 0x7f080256;

  public static final int ic_mr_button_connected_04_light = 0x7f080257;

  public static final int ic_mr_button_connected_05_dark = 0x7f080258;

  public static final int ic_mr_button_connected_05_light = 0x7f080259;

  public static final int ic_mr_button_connected_06_dark = 0x7f08025a;

  public static final int ic_mr_button_connected_06_light = 0x7f08025b;

  public static final int ic_mr_button_connected_07_dark = 0x7f08025c;

  public static final int ic_mr_button_connected_07_light = 0x7f08025d;

  public static final int ic_mr_button_connected_08_dark = 0x7f08025e;

  public static final int ic_mr_button_connected_08_light = 0x7f08025f;

  public static final int ic_mr_button_connected_09_dark = 0x7f080260;

  public static final int ic_mr_button_connected_09_light = 0x7f080261;

  public static final int ic_mr_button_connected_10_dark = 0x7f080262;

  public static final int ic_mr_button_connected_10_light = 0x7f080263;

  public static final int ic_mr_button_connected_11_dark = 0x7f080264;

  public static final int ic_mr_button_connected_11_light = 0x7f080265;

  public static final int ic_mr_button_connected_12_dark = 0x7f080266;

  public static final int ic_mr_button_connected_12_light = 0x7f080267;

  public static final int ic_mr_button_connected_13_dark = 0x7f080268;

  public static final int ic_mr_button_connected_13_light = 0x7f080269;

  public static final int ic_mr_button_connected_14_dark = 0x7f08026a;

  public static final int ic_mr_button_connected_14_light = 0x7f08026b;

  public static final int ic_mr_button_connected_15_dark = 0x7f08026c;

  public static final int ic_mr_button_connected_15_light = 0x7f08026d;

  public static final int ic_mr_button_connected_16_dark = 0x7f08026e;

  public static final int ic_mr_button_connected_16_light = 0x7f08026f;

  public static final int ic_mr_button_connected_17_dark = 0x7f080270;

  public static final int ic_mr_button_connected_17_light = 0x7f080271;

  public static final int ic_mr_button_connected_18_dark = 0x7f080272;

  public static final int ic_mr_button_connected_18_light = 0x7f080273;

  public static final int ic_mr_button_connected_19_dark = 0x7f080274;

  public static final int ic_mr_button_connected_19_light = 0x7f080275;

  public static final int ic_mr_button_connected_20_dark = 0x7f080276;

  public static final int ic_mr_button_connected_20_light = 0x7f080277;

  public static final int ic_mr_button_connected_21_dark = 0x7f080278;

  public static final int ic_mr_button_connected_21_light = 0x7f080279;

  public static final int ic_mr_button_connected_22_dark = 0x7f08027a;

  public static final int ic_mr_button_connected_22_light = 0x7f08027b;

  public static final int ic_mr_button_connected_23_dark = 0x7f08027c;

  public static final int ic_mr_button_connected_23_light = 0x7f08027d;

  public static final int ic_mr_button_connected_24_dark = 0x7f08027e;

  public static final int ic_mr_button_connected_24_light = 0x7f08027f;

  public static final int ic_mr_button_connected_25_dark = 0x7f080280;

  public static final int ic_mr_button_connected_25_light = 0x7f080281;

  public static final int ic_mr_button_connected_26_dark = 0x7f080282;

  public static final int ic_mr_button_connected_26_light = 0x7f080283;

  public static final int ic_mr_button_connected_27_dark = 0x7f080284;

  public static final int ic_mr_button_connected_27_light = 0x7f080285;

  public static final int ic_mr_button_connected_28_dark = 0x7f080286;

  public static final int ic_mr_button_connected_28_light = 0x7f080287;

  public static final int ic_mr_button_connected_29_dark = 0x7f080288;

  public static final int ic_mr_button_connected_29_light = 0x7f080289;

  public static final int ic_mr_button_connected_30_dark = 0x7f08028a;

  public static final int ic_mr_button_connected_30_light = 0x7f08028b;

  /**
   * The connecting series repeats the same layout right after the connected one: 00_dark at
   * 0x7f08028c through 30_light at 0x7f0802c9, again 62 values. Suffix n dark is 0x28c + 2n and
   * light is one higher; for example n = 10 gives 0x2a0 and 0x2a1.
   */
  public static final int ic_mr_button_connecting_00_dark = 0x7f08028c;

  public static final int ic_mr_button_connecting_00_light = 0x7f08028d;

  public static final int ic_mr_button_connecting_01_dark = 0x7f08028e;

  public static final int ic_mr_button_connecting_01_light = 0x7f08028f;

  public static final int ic_mr_button_connecting_02_dark = 0x7f080290;

  public static final int ic_mr_button_connecting_02_light = 0x7f080291;

  public static final int ic_mr_button_connecting_03_dark = 0x7f080292;

  public static final int ic_mr_button_connecting_03_light = 0x7f080293;

  public static final int ic_mr_button_connecting_04_dark = 0x7f080294;

  public static final int ic_mr_button_connecting_04_light = 0x7f080295;

  public static final int ic_mr_button_connecting_05_dark = 0x7f080296;

  public static final int ic_mr_button_connecting_05_light = 0x7f080297;

  public static final int ic_mr_button_connecting_06_dark = 0x7f080298;

  public static final int ic_mr_button_connecting_06_light = 0x7f080299;

  public static final int ic_mr_button_connecting_07_dark = 0x7f08029a;

  public static final int ic_mr_button_connecting_07_light = 0x7f08029b;

  public static final int ic_mr_button_connecting_08_dark = 0x7f08029c;

  public static final int ic_mr_button_connecting_08_light = 0x7f08029d;

  public static final int ic_mr_button_connecting_09_dark = 0x7f08029e;

  public static final int ic_mr_button_connecting_09_light = 0x7f08029f;

  public static final int ic_mr_button_connecting_10_dark = 0x7f0802a0;

  public static final int ic_mr_button_connecting_10_light = 0x7f0802a1;

  public static final int ic_mr_button_connecting_11_dark = 0x7f0802a2;

  public static final int ic_mr_button_connecting_11_light = 0x7f0802a3;

  public static final int ic_mr_button_connecting_12_dark = 0x7f0802a4;

  public static final int ic_mr_button_connecting_12_light = 0x7f0802a5;

  public static final int ic_mr_button_connecting_13_dark = 0x7f0802a6;

  public static final int ic_mr_button_connecting_13_light = 0x7f0802a7;

  public static final int ic_mr_button_connecting_14_dark = 0x7f0802a8;

  public static final int ic_mr_button_connecting_14_light = 0x7f0802a9;

  public static final int ic_mr_button_connecting_15_dark = 0x7f0802aa;

  public static final int ic_mr_button_connecting_15_light = 0x7f0802ab;

  public static final int ic_mr_button_connecting_16_dark = 0x7f0802ac;

  public static final int ic_mr_button_connecting_16_light = 0x7f0802ad;

  public static final int ic_mr_button_connecting_17_dark = 0x7f0802ae;

  public static final int ic_mr_button_connecting_17_light = 0x7f0802af;

  public static final int ic_mr_button_connecting_18_dark = 0x7f0802b0;

  public static final int ic_mr_button_connecting_18_light = 0x7f0802b1;

  public static final int ic_mr_button_connecting_19_dark = 0x7f0802b2;

  public static final int ic_mr_button_connecting_19_light = 0x7f0802b3;

  public static final int ic_mr_button_connecting_20_dark = 0x7f0802b4;

  public static final int ic_mr_button_connecting_20_light = 0x7f0802b5;

  public static final int ic_mr_button_connecting_21_dark = 0x7f0802b6;

  public static final int ic_mr_button_connecting_21_light = 0x7f0802b7;

  public static final int ic_mr_button_connecting_22_dark = 0x7f0802b8;

  public static final int ic_mr_button_connecting_22_light = 0x7f0802b9;

  public static final int ic_mr_button_connecting_23_dark = 0x7f0802ba;

  public static final int ic_mr_button_connecting_23_light = 0x7f0802bb;

  public static final int ic_mr_button_connecting_24_dark = 0x7f0802bc;

  public static final int ic_mr_button_connecting_24_light = 0x7f0802bd;

  public static final int ic_mr_button_connecting_25_dark = 0x7f0802be;

  public static final int ic_mr_button_connecting_25_light = 0x7f0802bf;

  public static final int ic_mr_button_connecting_26_dark = 0x7f0802c0;

  public static final int ic_mr_button_connecting_26_light = 0x7f0802c1;

  public static final int ic_mr_button_connecting_27_dark = 0x7f0802c2;

  public static final int ic_mr_button_connecting_27_light = 0x7f0802c3;

  public static final int ic_mr_button_connecting_28_dark = 0x7f0802c4;

  public static final int ic_mr_button_connecting_28_light = 0x7f0802c5;

  public static final int ic_mr_button_connecting_29_dark = 0x7f0802c6;

  public static final int ic_mr_button_connecting_29_light = 0x7f0802c7;

  public static final int ic_mr_button_connecting_30_dark = 0x7f0802c8;

  public static final int ic_mr_button_connecting_30_light = 0x7f0802c9;

  /**
   * The fields after the two 62-entry series continue the sequence with no gap at 0x7f0802ca. Any
   * loop that steps through the series by index must stop at 30_light (0x2c9), or it reads into
   * unrelated names.
   */
  public static final int ic_mr_button_disabled_dark = 0x7f0802ca;

  public static final int ic_mr_button_disabled_light = 0x7f0802cb;

  public static final int ic_mr_button_disconnected_dark = 0x7f0802cc;

  public static final int ic_mr_button_disconnected_light = 0x7f0802cd;

  public static final int ic_mr_button_grey = 0x7f0802ce;

  public static final int ic_mtrl_checked_circle = 0x7f0802cf;

  public static final int ic_mtrl_chip_checked_black = 0x7f0802d0;

  public static final int ic_mtrl_chip_checked_circle = 0x7f0802d1;

  public static final int ic_mtrl_chip_close_circle = 0x7f0802d2;

  public static final int ic_news_person_center_collect = 0x7f0802d3;

  public static final int ic_news_person_center_comment = 0x7f0802d4;

  public static final int ic_news_person_center_follower = 0x7f0802d5;

  public static final int ic_news_person_center_history = 0x7f0802d6;

  public static final int ic_pip = 0x7f0802d7;

  public static final int ic_rewind_15 = 0x7f0802d8;

  /**
   * Values skip from 0x7f0802d8 to 0x7f0802dd, four indices with no field here.
   */
  public static final int ic_vol_type_speaker_dark = 0x7f0802dd;

  public static final int ic_vol_type_speaker_group_dark = 0x7f0802de;

  public static final int ic_vol_type_speaker_group_light = 0x7f0802df;

  public static final int ic_vol_type_speaker_light = 0x7f0802e0;

  public static final int ic_vol_type_tv_dark = 0x7f0802e1;

  public static final int ic_vol_type_tv_light = 0x7f0802e2;

  public static final int icon_mark = 0x7f0802e3;

  public static final int icon_me_select = 0x7f0802e4;

  public static final int icon_me_select_mgr = 0x7f0802e5;

  public static final int icon_me_unselect = 0x7f0802e6;

  public static final int icon_me_unselect_mgr = 0x7f0802e7;

  public static final int icon_with_gradient = 0x7f0802e8;

  public static final int img_collect = 0x7f0802e9;

  public static final int img_collect_news = 0x7f0802ea;

  public static final int item_check = 0x7f0802eb;

  /**
   * The purchase-history group takes 0x2ec to 0x2f0, then item_uncheck jumps to 0x2f3 and
   * live_bg_rect_stoke_black to 0x2f7. Names that look related by prefix can be separated by gaps
   * of different sizes.
   */
  public static final int item_purchase_history_base_icon_selector = 0x7f0802ec;

  public static final int item_purchase_history_live_icon_selector = 0x7f0802ed;

  public static final int item_purchase_history_mgr = 0x7f0802ee;

  public static final int item_purchase_history_title_bg = 0x7f0802ef;

  public static final int item_purchase_history_vod_icon_selector = 0x7f0802f0;

  public static final int item_uncheck = 0x7f0802f3;

  public static final int live_bg_rect_stoke_black = 0x7f0802f7;

  public static final int live_channel_bottom_shadow = 0x7f0802fa;

  public static final int live_epg_fragment_comment_bg = 0x7f0802fb;

  public static final int live_epg_fragment_comment_bg_mgr = 0x7f0802fc;

  public static final int live_epg_fragment_comment_bg_news = 0x7f0802fd;

  public static final int live_epg_item_color = 0x7f0802fe;

  public static final int live_epg_item_color_mgr = 0x7f0802ff;

  public static final int live_gif = 0x7f080300;

  public static final int live_menu_title = 0x7f080301;

  public static final int live_menu_title_mgr = 0x7f080302;

  public static final int live_menu_title_news = 0x7f080303;

  public static final int live_player_controler_more_icon = 0x7f080304;

  public static final int live_related_duration_bg = 0x7f080305;

  public static final int live_related_item_play_button = 0x7f080306;

  public static final int live_review = 0x7f080308;

  public static final int live_review_mgr = 0x7f080309;

  public static final int live_status_icon = 0x7f08030a;

  public static final int login_button_facebook = 0x7f08030b;

  public static final int login_button_facebook_mgr = 0x7f08030c;

  public static final int login_button_facebook_news = 0x7f08030d;

  public static final int login_button_google = 0x7f08030e;

  public static final int login_button_google_mgr = 0x7f08030f;

  public static final int login_button_google_news = 0x7f080310;

  public static final int main_bg = 0x7f080311;

  public static final int main_bg_light = 0x7f080312;

  public static final int main_bg_mgr = 0x7f080313;

  public static final int main_bg_news = 0x7f080314;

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

  public static final int me_edit_info_shape_item = 0x7f08031f;

  public static final int me_main_avatar = 0x7f080320;

  public static final int me_main_buy = 0x7f080321;

  public static final int me_main_download = 0x7f080322;

  public static final int me_main_edit_get_code_bg = 0x7f080323;

  public static final int me_main_email = 0x7f080324;

  public static final int me_main_event = 0x7f080325;

  public static final int me_main_favorite = 0x7f080326;

  public static final int me_main_parental_lock = 0x7f080327;

  public static final int me_main_password = 0x7f080328;

  public static final int me_main_recording = 0x7f080329;

  public static final int me_main_recording_choose = 0x7f08032a;

  public static final int me_main_recording_del = 0x7f08032b;

  public static final int me_main_recording_del_light = 0x7f08032c;

  public static final int me_main_recording_del_mgr = 0x7f08032d;

  public static final int me_main_recording_del_news = 0x7f08032e;

  public static final int me_main_recording_not_choose = 0x7f08032f;

  public static final int me_main_redemption_code = 0x7f080330;

  public static final int me_main_signout = 0x7f080331;

  public static final int me_main_special_text_gradient_bg = 0x7f080332;

  public static final int me_main_subscription = 0x7f080333;

  public static final int me_main_verify_by_sms = 0x7f080334;

  public static final int me_register_area_icon = 0x7f080335;

  public static final int me_sign_icon = 0x7f080336;

  public static final int more = 0x7f08033a;

  public static final int more_news = 0x7f08033b;

  /**
   * The mr_ block runs without gaps from 0x7f08033c to 0x7f08034f, and the mtrl_ names continue at
   * 0x350. Dark and light pairs again alternate even and odd, for example mr_media_play_dark at
   * 0x34a and _light at 0x34b.
   */
  public static final int mr_button_connected_dark = 0x7f08033c;

  public static final int mr_button_connected_light = 0x7f08033d;

  public static final int mr_button_connecting_dark = 0x7f08033e;

  public static final int mr_button_connecting_light = 0x7f08033f;

  public static final int mr_button_dark = 0x7f080340;

  public static final int mr_button_light = 0x7f080341;

  public static final int mr_dialog_close_dark = 0x7f080342;

  public static final int mr_dialog_close_light = 0x7f080343;

  public static final int mr_dialog_material_background_dark = 0x7f080344;

  public static final int mr_dialog_material_background_light = 0x7f080345;

  public static final int mr_group_collapse = 0x7f080346;

  public static final int mr_group_expand = 0x7f080347;

  public static final int mr_media_pause_dark = 0x7f080348;

  public static final int mr_media_pause_light = 0x7f080349;

  public static final int mr_media_play_dark = 0x7f08034a;

  public static final int mr_media_play_light = 0x7f08034b;

  public static final int mr_media_stop_dark = 0x7f08034c;

  public static final int mr_media_stop_light = 0x7f08034d;

  public static final int mr_vol_type_audiotrack_dark = 0x7f08034e;

  public static final int mr_vol_type_audiotrack_light = 0x7f08034f;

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

  public static final int nav_back = 0x7f08035a;

  public static final int nav_back_light = 0x7f08035b;

  public static final int nav_back_mgr = 0x7f08035c;

  public static final int nav_back_news = 0x7f08035d;

  public static final int navigation_empty_icon = 0x7f08035e;

  public static final int new_person_center_plus = 0x7f08035f;

  public static final int new_person_center_plus_mgr = 0x7f080360;

  public static final int news_collect = 0x7f080361;

  public static final int news_comment = 0x7f080362;

  public static final int news_detail_commend_null = 0x7f080363;

  public static final int news_find_search_icon = 0x7f080364;

  public static final int news_find_top_icon_bg = 0x7f080365;

  public static final int news_find_top_icon_red = 0x7f080366;

  public static final int news_find_top_icon_yellow = 0x7f080367;

  public static final int news_get_parise_more_cion = 0x7f080368;

  public static final int news_graphic_content_play_icon = 0x7f080369;

  public static final int news_graphic_details_more_icon = 0x7f08036a;

  public static final int news_graphic_hot_banner_icon = 0x7f08036b;

  public static final int news_graphic_little_comment_icon = 0x7f08036c;

  public static final int news_graphic_search_icon = 0x7f08036d;

  public static final int news_graphic_search_icon_mgr = 0x7f08036e;

  public static final int news_graphic_ver_banner_icon = 0x7f08036f;

  public static final int news_history_icon = 0x7f080370;

  public static final int news_login_qq_icon = 0x7f080371;

  public static final int news_login_sina_icon = 0x7f080372;

  public static final int news_login_wechat_icon = 0x7f080373;

  public static final int news_nice = 0x7f080374;

  /**
   * Paired base and _mgr entries alternate here: collect is 0x375 and collect_mgr is 0x376,
   * comment is 0x377 and comment_mgr is 0x378. The pairing breaks at edit_info_take_photo (0x379),
   * which has no _mgr partner.
   */
  public static final int news_person_center_collect = 0x7f080375;

  public static final int news_person_center_collect_mgr = 0x7f080376;

  public static final int news_person_center_comment = 0x7f080377;

  public static final int news_person_center_comment_mgr = 0x7f080378;

  public static final int news_person_center_edit_info_take_photo = 0x7f080379;

  public static final int news_person_center_follower = 0x7f08037a;

  public static final int news_person_center_follower_mgr = 0x7f08037b;

  public static final int news_person_center_history = 0x7f08037c;

  public static final int news_person_center_history_mgr = 0x7f08037d;

  public static final int news_person_center_more = 0x7f08037e;

  public static final int news_person_scan_icon = 0x7f08037f;

  public static final int news_radio_button_select = 0x7f080380;

  public static final int news_radio_button_un_select = 0x7f080381;

  public static final int news_register_checkbox_selected = 0x7f080382;

  public static final int news_register_checkbox_unselected = 0x7f080383;

  public static final int news_sdmc_logo = 0x7f080384;

  public static final int news_sdmc_logo_mgr = 0x7f080385;

  public static final int news_small_video_detail_item_play_icon = 0x7f080386;

  public static final int news_special_eye_icon = 0x7f080388;

  public static final int news_special_more_icon = 0x7f080389;

  public static final int news_special_the_lasted_icon = 0x7f08038a;

  public static final int news_transmit = 0x7f08038b;

  public static final int news_un_nice = 0x7f08038c;

  public static final int next_episode = 0x7f08038d;

  public static final int notification_action_background = 0x7f08038e;

  public static final int notification_bg = 0x7f08038f;

  public static final int notification_bg_low = 0x7f080390;

  public static final int notification_bg_low_normal = 0x7f080391;

  public static final int notification_bg_low_pressed = 0x7f080392;

  public static final int notification_bg_normal = 0x7f080393;

  public static final int notification_bg_normal_pressed = 0x7f080394;

  public static final int notification_icon = 0x7f080395;

  public static final int notification_icon_background = 0x7f080396;

  public static final int notification_new_tips = 0x7f080397;

  public static final int notification_oval_bg = 0x7f080398;

  public static final int notification_template_icon_bg = 0x7f080399;

  public static final int notification_template_icon_low_bg = 0x7f08039a;

  public static final int notification_tile_bg = 0x7f08039b;

  public static final int notify_panel_notification_icon_bg = 0x7f08039c;

  public static final int one_star = 0x7f08039d;

  public static final int ott_program_parent_menu_bg_selector = 0x7f08039e;

  public static final int ott_program_parent_menu_selected_bg = 0x7f08039f;

  public static final int ott_program_parent_menu_unselected_bg = 0x7f0803a0;

  public static final int parent_lock_dialog_oval_bg = 0x7f0803a1;

  public static final int password_hint = 0x7f0803a4;

  public static final int password_hint_light = 0x7f0803a5;

  public static final int password_hint_news = 0x7f0803a6;

  public static final int password_normal = 0x7f0803a7;

  public static final int pause_ad_close = 0x7f0803a8;

  public static final int pay_fail_icon = 0x7f0803a9;

  public static final int pay_successful_icon = 0x7f0803aa;

  public static final int permission_lock = 0x7f0803ab;

  public static final int person_center_default_avatar_news = 0x7f0803ac;

  public static final int person_center_follower_rect_bg_new = 0x7f0803ad;

  public static final int person_center_notify_tips_oval_news = 0x7f0803ae;

  public static final int person_center_notify_tips_oval_news_mgr = 0x7f0803af;

  public static final int person_center_solid_oval_selected_bg_news = 0x7f0803b0;

  public static final int person_center_solid_oval_selected_bg_news_mgr = 0x7f0803b1;

  public static final int person_center_stroke_oval_default_bg_news = 0x7f0803b2;

  public static final int personal_capture_btn_solid = 0x7f0803b3;

  public static final int personal_capture_btn_solid_news = 0x7f0803b4;

  public static final int personal_capture_btn_stroke = 0x7f0803b5;

  public static final int personal_capture_btn_stroke_news = 0x7f0803b6;

  public static final int personal_capture_login_icon = 0x7f0803b7;

  public static final int pin_code_bottom = 0x7f0803b8;

  public static final int pin_code_bottom_news = 0x7f0803b9;

  public static final int pin_code_bottom_select = 0x7f0803ba;

  public static final int pin_code_bottom_select_mgr = 0x7f0803bb;

  public static final int pin_code_bottom_select_news = 0x7f0803bc;

  /**
   * The placeholder names carry sizes as digits, but their order comes from the names sorted as
   * text, not from the numbers in them. 1280x200 (0x3bd) sorts before 1372x560 (0x3be), then
   * 432x432 and 448x448. The banner_ forms come last because the letter b sorts after digits.
   */
  public static final int placeholder_1280x200 = 0x7f0803bd;

  public static final int placeholder_1372x560 = 0x7f0803be;

  public static final int placeholder_432x432 = 0x7f0803bf;

  public static final int placeholder_448x448 = 0x7f0803c0;

  public static final int placeholder_banner_1500x840 = 0x7f0803c1;

  public static final int placeholder_banner_948x1332 = 0x7f0803c2;

  public static final int play_button = 0x7f0803c3;

  public static final int play_control_bottom_shadow = 0x7f0803c4;

  public static final int play_control_center_play_pause = 0x7f0803c5;

  public static final int play_control_full_screen = 0x7f0803c6;

  public static final int play_control_lock_screen = 0x7f0803c7;

  public static final int play_control_play_mute = 0x7f0803c8;

  public static final int play_control_play_pause = 0x7f0803c9;

  public static final int play_control_top_shadow = 0x7f0803ca;

  public static final int play_history_progress = 0x7f0803cb;

  public static final int player_collect = 0x7f0803cc;

  public static final int player_convert_play_count_news = 0x7f0803cd;

  public static final int player_download = 0x7f0803ce;

  public static final int player_nav_back = 0x7f0803cf;

  public static final int player_portrait_setting_text_selector = 0x7f0803d0;

  public static final int player_portrait_setting_text_selector_mgr = 0x7f0803d1;

  public static final int player_portrait_setting_text_selector_news = 0x7f0803d2;

  public static final int player_praise = 0x7f0803d3;

  public static final int player_setting_dialog_style = 0x7f0803d4;

  public static final int player_setting_dialog_style_mgr = 0x7f0803d5;

  public static final int player_setting_dialog_style_news = 0x7f0803d6;

  public static final int player_setting_text_selector = 0x7f0803d7;

  public static final int player_setting_text_selector_mgr = 0x7f0803d8;

  public static final int player_setting_text_selector_news = 0x7f0803d9;

  public static final int player_share = 0x7f0803da;

  public static final int player_skip_right = 0x7f0803db;

  public static final int player_skip_right_news = 0x7f0803dc;

  public static final int player_un_collect = 0x7f0803dd;

  public static final int pop_text = 0x7f0803de;

  public static final int preference_list_divider_material = 0x7f0803e0;

  public static final int purchase_history_invalid_base = 0x7f0803e1;

  public static final int purchase_history_invalid_live = 0x7f0803e2;

  public static final int purchase_history_invalid_vod = 0x7f0803e3;

  public static final int purchase_history_rect_bg = 0x7f0803e4;

  public static final int purchase_history_valid_base = 0x7f0803e5;

  public static final int purchase_history_valid_live = 0x7f0803e6;

  public static final int purchase_history_valid_vod = 0x7f0803e7;

  /**
   * This block of 41 consecutive fields runs from 0x7f0803ed to 0x7f080415 (0x415 - 0x3ed = 40).
   * Before it the sequence skips from 0x3e7 to 0x3ed.
   */
  public static final int quantum_ic_art_track_grey600_48 = 0x7f0803ed;

  public static final int quantum_ic_bigtop_updates_white_24 = 0x7f0803ee;

  public static final int quantum_ic_cast_connected_white_24 = 0x7f0803ef;

  public static final int quantum_ic_cast_white_36 = 0x7f0803f0;

  public static final int quantum_ic_clear_white_24 = 0x7f0803f1;

  public static final int quantum_ic_closed_caption_grey600_36 = 0x7f0803f2;

  public static final int quantum_ic_closed_caption_white_36 = 0x7f0803f3;

  public static final int quantum_ic_forward_10_white_24 = 0x7f0803f4;

  public static final int quantum_ic_forward_30_grey600_36 = 0x7f0803f5;

  public static final int quantum_ic_forward_30_white_24 = 0x7f0803f6;

  public static final int quantum_ic_forward_30_white_36 = 0x7f0803f7;

  public static final int quantum_ic_keyboard_arrow_down_white_36 = 0x7f0803f8;

  public static final int quantum_ic_pause_circle_filled_grey600_36 = 0x7f0803f9;

  public static final int quantum_ic_pause_circle_filled_white_36 = 0x7f0803fa;

  public static final int quantum_ic_pause_grey600_36 = 0x7f0803fb;

  public static final int quantum_ic_pause_grey600_48 = 0x7f0803fc;

  public static final int quantum_ic_pause_white_24 = 0x7f0803fd;

  public static final int quantum_ic_play_arrow_grey600_36 = 0x7f0803fe;

  public static final int quantum_ic_play_arrow_grey600_48 = 0x7f0803ff;

  public static final int quantum_ic_play_arrow_white_24 = 0x7f080400;

  public static final int quantum_ic_play_circle_filled_grey600_36 = 0x7f080401;

  public static final int quantum_ic_play_circle_filled_white_36 = 0x7f080402;

  public static final int quantum_ic_refresh_white_24 = 0x7f080403;

  public static final int quantum_ic_replay_10_white_24 = 0x7f080404;

  public static final int quantum_ic_replay_30_grey600_36 = 0x7f080405;

  public static final int quantum_ic_replay_30_white_24 = 0x7f080406;

  public static final int quantum_ic_replay_30_white_36 = 0x7f080407;

  public static final int quantum_ic_replay_white_24 = 0x7f080408;

  public static final int quantum_ic_skip_next_grey600_36 = 0x7f080409;

  public static final int quantum_ic_skip_next_white_24 = 0x7f08040a;

  public static final int quantum_ic_skip_next_white_36 = 0x7f08040b;

  public static final int quantum_ic_skip_previous_grey600_36 = 0x7f08040c;

  public static final int quantum_ic_skip_previous_white_24 = 0x7f08040d;

  public static final int quantum_ic_skip_previous_white_36 = 0x7f08040e;

  public static final int quantum_ic_stop_grey600_36 = 0x7f08040f;

  public static final int quantum_ic_stop_grey600_48 = 0x7f080410;

  public static final int quantum_ic_stop_white_24 = 0x7f080411;

  public static final int quantum_ic_volume_off_grey600_36 = 0x7f080412;

  public static final int quantum_ic_volume_off_white_36 = 0x7f080413;

  public static final int quantum_ic_volume_up_grey600_36 = 0x7f080414;

  public static final int quantum_ic_volume_up_white_36 = 0x7f080415;

  public static final int radio_language_check = 0x7f080416;

  public static final int radio_select = 0x7f080417;

  public static final int radio_select_light = 0x7f080418;

  public static final int radio_select_news = 0x7f080419;

  public static final int radio_select_text_style2 = 0x7f08041a;

  public static final int radius_button_bg = 0x7f08041b;

  public static final int rating_icon = 0x7f08041c;

  public static final int rating_icon_mgr = 0x7f08041d;

  public static final int rating_icon_news = 0x7f08041e;

  public static final int ratingbar_half_star = 0x7f08041f;

  public static final int ratingbar_one_star = 0x7f080420;

  public static final int ratingbar_one_star_mgr = 0x7f080421;

  public static final int ratingbar_progress = 0x7f080422;

  public static final int ratingbar_zero_star = 0x7f080423;

  public static final int ratingbar_zero_star_mgr = 0x7f080424;

  public static final int recommend_title_icon = 0x7f080425;

  /**
   * This _news field is 0x7f080427 while recommend_title_icon is 0x425. Index 0x426 has no field
   * here, so this is not the entry right after its base name.
   */
  public static final int recommend_title_icon_news = 0x7f080427;

  /**
   * The refresh_anim series 00 to 13 interleaves each plain entry with its _news form. That gives
   * 28 values from 0x7f080428 to 0x7f080443: plain n is 0x428 + 2n and _news is one higher. For
   * example, n = 13 gives 0x442 and 0x443.
   */
  public static final int refresh_anim_00 = 0x7f080428;

  public static final int refresh_anim_00_news = 0x7f080429;

  public static final int refresh_anim_01 = 0x7f08042a;

  public static final int refresh_anim_01_news = 0x7f08042b;

  public static final int refresh_anim_02 = 0x7f08042c;

  public static final int refresh_anim_02_news = 0x7f08042d;

  public static final int refresh_anim_03 = 0x7f08042e;

  public static final int refresh_anim_03_news = 0x7f08042f;

  public static final int refresh_anim_04 = 0x7f080430;

  public static final int refresh_anim_04_news = 0x7f080431;

  public static final int refresh_anim_05 = 0x7f080432;

  public static final int refresh_anim_05_news = 0x7f080433;

  public static final int refresh_anim_06 = 0x7f080434;

  public static final int refresh_anim_06_news = 0x7f080435;

  public static final int refresh_anim_07 = 0x7f080436;

  public static final int refresh_anim_07_news = 0x7f080437;

  public static final int refresh_anim_08 = 0x7f080438;

  public static final int refresh_anim_08_news = 0x7f080439;

  public static final int refresh_anim_09 = 0x7f08043a;

  public static final int refresh_anim_09_news = 0x7f08043b;

  public static final int refresh_anim_10 = 0x7f08043c;

  public static final int refresh_anim_10_news = 0x7f08043d;

  public static final int refresh_anim_11 = 0x7f08043e;

  public static final int refresh_anim_11_news = 0x7f08043f;

  public static final int refresh_anim_12 = 0x7f080440;

  public static final int refresh_anim_12_news = 0x7f080441;

  public static final int refresh_anim_13 = 0x7f080442;

  public static final int refresh_anim_13_news = 0x7f080443;

  public static final int register_checkbox_selector_news = 0x7f080444;

  public static final int register_shape_item_left = 0x7f080445;

  public static final int register_shape_item_left_light = 0x7f080446;

  public static final int register_shape_item_left_news = 0x7f080447;

  public static final int register_shape_item_right = 0x7f080448;

  public static final int register_shape_item_right_light = 0x7f080449;

  public static final int register_shape_item_right_news = 0x7f08044a;

  public static final int register_shape_layout = 0x7f08044b;

  public static final int register_shape_layout_mgr = 0x7f08044c;

  public static final int register_shape_layout_news = 0x7f08044d;

  /**
   * The radio shapes follow the same four-way variant order as other families (base, _light, _mgr,
   * _news): left takes 0x44e to 0x451 and right takes 0x452 to 0x455. The item shapes above have
   * only three variants each (0x445 to 0x447 and 0x448 to 0x44a).
   */
  public static final int register_shape_radio_left = 0x7f08044e;

  public static final int register_shape_radio_left_light = 0x7f08044f;

  public static final int register_shape_radio_left_mgr = 0x7f080450;

  public static final int register_shape_radio_left_news = 0x7f080451;

  public static final int register_shape_radio_right = 0x7f080452;

  public static final int register_shape_radio_right_light = 0x7f080453;

  public static final int register_shape_radio_right_mgr = 0x7f080454;

  public static final int register_shape_radio_right_news = 0x7f080455;

  public static final int replay = 0x7f080456;

  public static final int reward_10 = 0x7f080457;

  public static final int reward_bg1 = 0x7f080458;

  public static final int reward_bg2 = 0x7f080459;

  public static final int reward_bg3 = 0x7f08045a;

  public static final int reward_bg4 = 0x7f08045b;

  public static final int reward_detail_comment_send = 0x7f08045c;

  public static final int reward_icon1 = 0x7f08045d;

  public static final int reward_icon2 = 0x7f08045e;

  public static final int reward_icon3 = 0x7f08045f;

  public static final int reward_icon4 = 0x7f080460;

  public static final int reward_more = 0x7f080461;

  public static final int reward_pass = 0x7f080462;

  public static final int reward_select_button_bg = 0x7f080463;

  public static final int reward_select_point = 0x7f080464;

  public static final int reward_star = 0x7f080465;

  public static final int reward_star_bg = 0x7f080466;

  public static final int reward_todo_list_bg = 0x7f080467;

  public static final int reward_un_select_button_bg = 0x7f080468;

  public static final int rewards_check_in_close = 0x7f080469;

  public static final int rewards_check_in_success = 0x7f08046a;

  public static final int rewards_record_null = 0x7f08046b;

  public static final int save_screen = 0x7f08046c;

  public static final int scan_light = 0x7f08046d;

  public static final int search_close = 0x7f08046e;

  public static final int search_close_mgr = 0x7f08046f;

  public static final int search_edit_text_bg = 0x7f080470;

  public static final int search_edit_text_bg_mgr = 0x7f080471;

  public static final int search_edit_text_bg_news = 0x7f080472;

  public static final int search_icon = 0x7f080473;

  public static final int search_icon_light = 0x7f080474;

  /**
   * Values skip inside the search group: search_icon_light is 0x474 and search_icon_news is 0x476.
   * The group then jumps on to 0x47a, 0x47b, 0x47d and 0x47f, so neighbouring names here are often
   * not neighbouring values.
   */
  public static final int search_icon_news = 0x7f080476;

  public static final int search_num_third_oval = 0x7f08047a;

  public static final int search_refresh_button = 0x7f08047b;

  public static final int search_refresh_button_news = 0x7f08047d;

  public static final int seek_ba_thumb_bar = 0x7f08047f;

  public static final int seek_bar_shape_btn = 0x7f080480;

  public static final int seekbar_shape = 0x7f080481;

  public static final int seekbar_shape_news = 0x7f080482;

  public static final int select_player_praise = 0x7f080483;

  public static final int select_player_praise_mgr = 0x7f080484;

  public static final int select_player_praise_news = 0x7f080485;

  public static final int selector_pickerview_btn = 0x7f080486;

  public static final int server_setting_add_icon = 0x7f080487;

  public static final int server_setting_add_icon_news = 0x7f080488;

  public static final int server_setting_delete_icon = 0x7f080489;

  public static final int server_setting_delete_icon_news = 0x7f08048a;

  public static final int server_setting_delete_shape = 0x7f08048b;

  public static final int server_setting_delete_shape_news = 0x7f08048c;

  public static final int server_setting_item_label_default = 0x7f08048d;

  public static final int server_setting_item_label_default_news = 0x7f08048e;

  public static final int server_setting_item_label_selected = 0x7f08048f;

  public static final int server_setting_item_label_selected_news = 0x7f080490;

  public static final int server_setting_item_shape = 0x7f080491;

  public static final int server_setting_item_shape_news = 0x7f080492;

  public static final int server_setting_lable_selector = 0x7f080493;

  public static final int server_setting_lable_selector_news = 0x7f080494;

  public static final int share_news = 0x7f080495;

  public static final int share_news_mgr = 0x7f080496;

  public static final int short_video_comment_count_style = 0x7f080497;

  public static final int shortvideo_playcount_default = 0x7f080498;

  public static final int shortvideo_playcount_default_light = 0x7f080499;

  public static final int shortvideo_praise_default = 0x7f08049a;

  public static final int shortvideo_praise_default_light = 0x7f08049b;

  public static final int shortvideo_praise_default_mgr = 0x7f08049c;

  public static final int shortvideo_praise_default_news = 0x7f08049d;

  public static final int shortvideo_praise_select = 0x7f08049e;

  public static final int shortvideo_praise_select_news = 0x7f08049f;

  public static final int shortvideo_share_default = 0x7f0804a0;

  public static final int shortvideo_share_default_light = 0x7f0804a1;

  public static final int shot_gif = 0x7f0804a2;

  public static final int shot_photo = 0x7f0804a3;

  public static final int skin_ad_player_skip_right_check_bg = 0x7f0804a6;

  public static final int skin_ad_player_skip_right_check_bg_news = 0x7f0804a7;

  public static final int skin_btn_check = 0x7f0804a8;

  public static final int skin_btn_check_box = 0x7f0804a9;

  public static final int skin_btn_check_box_outline_blank = 0x7f0804aa;

  public static final int skin_btn_radio = 0x7f0804ab;

  public static final int skin_btn_radio_checked = 0x7f0804ac;

  public static final int skin_btn_radio_unchecked = 0x7f0804ad;

  public static final int skin_button_style_oval_pin = 0x7f0804ae;

  public static final int skin_button_style_oval_pin_news = 0x7f0804af;

  public static final int skin_detail_share = 0x7f0804b0;

  public static final int small_video_duration_bg = 0x7f0804b3;

  public static final int small_video_duration_bg_mgr = 0x7f0804b4;

  public static final int small_video_duration_bg_news = 0x7f0804b5;

  public static final int small_video_progress_loading = 0x7f0804b6;

  public static final int special_comment_red_bg_news = 0x7f0804b7;

  public static final int special_normal_gray_point = 0x7f0804b8;

  public static final int splash_bg = 0x7f0804b9;

  public static final int splash_bg_color = 0x7f0804ba;

  public static final int splash_bg_mgr = 0x7f0804bb;

  public static final int splash_logo_icon = 0x7f0804bc;

  public static final int subscrice_is_effective = 0x7f0804bd;

  /**
   * The thumb and track switch families take four values each in sorted-name order: off, on,
   * on_news, selector. The thumb family is 0x4be to 0x4c1 and the track family 0x4c2 to 0x4c5.
   */
  public static final int switch_ios_thumb_off = 0x7f0804be;

  public static final int switch_ios_thumb_on = 0x7f0804bf;

  public static final int switch_ios_thumb_on_news = 0x7f0804c0;

  public static final int switch_ios_thumb_selector = 0x7f0804c1;

  public static final int switch_ios_track_off = 0x7f0804c2;

  public static final int switch_ios_track_on = 0x7f0804c3;

  public static final int switch_ios_track_on_news = 0x7f0804c4;

  public static final int switch_ios_track_selector = 0x7f0804c5;

  public static final int tab_indicator_news = 0x7f0804c6;

  public static final int tab_layout_indicator = 0x7f0804c7;

  public static final int tab_layout_text_select_color_news = 0x7f0804c8;

  public static final int tablet_app_logo = 0x7f0804c9;

  public static final int tablet_app_logo_mgr = 0x7f0804ca;

  /**
   * Values leap from tablet_app_logo_mgr at 0x7f0804ca to 0x7f0804ff here, 0x34 indices with no
   * field. The tablet_ entries that follow are also spread out: 0x514, 0x51d, 0x521, 0x524 and
   * 0x525.
   */
  public static final int tablet_live_epg_fragment_comment_bg = 0x7f0804ff;

  public static final int tablet_live_epg_fragment_comment_bg_mgr = 0x7f080500;

  public static final int tablet_live_epg_fragment_comment_bg_news = 0x7f080501;

  public static final int tablet_purchase_history_icon = 0x7f080514;

  public static final int tablet_search_delete_mgr = 0x7f08051d;

  public static final int tablet_sign_out_warn_icon = 0x7f080521;

  public static final int tablet_splash_bg = 0x7f080524;

  public static final int tablet_splash_bg_mgr = 0x7f080525;

  /**
   * After the tablet_ entries the sequence jumps from 0x525 to 0x532, then runs without gaps
   * through test_ and the following names for a long stretch.
   */
  public static final int test_custom_background = 0x7f080532;

  public static final int test_img = 0x7f080533;

  public static final int test_news_ad = 0x7f080534;

  public static final int textview_arrow_news = 0x7f080535;

  public static final int theme_bg = 0x7f080536;

  public static final int theme_bg_light = 0x7f080537;

  public static final int theme_bg_mgr = 0x7f080538;

  public static final int time_shift_status_icon = 0x7f080539;

  public static final int tooltip_frame_dark = 0x7f08053a;

  public static final int tooltip_frame_light = 0x7f08053b;

  public static final int trailer_rect_bg_black = 0x7f08053c;

  public static final int ts_live_video_close = 0x7f08053d;

  public static final int ts_video_banner_bottom_bg = 0x7f08053e;

  public static final int ts_video_banner_point_normal = 0x7f08053f;

  public static final int ts_video_banner_point_selected = 0x7f080540;

  public static final int ts_vod_details_shape_default_btn = 0x7f080541;

  public static final int ts_vod_details_shape_selection_btn = 0x7f080542;

  public static final int un_collect = 0x7f080543;

  public static final int un_collect_news = 0x7f080544;

  public static final int video_center_pause = 0x7f080545;

  public static final int video_center_play = 0x7f080546;

  public static final int video_collect = 0x7f080547;

  public static final int video_collection = 0x7f080548;

  public static final int video_exit_full_screen = 0x7f080549;

  public static final int video_full_screen = 0x7f08054a;

  public static final int video_ic_action_brightness = 0x7f08054b;

  public static final int video_ic_action_fast_forward = 0x7f08054c;

  public static final int video_ic_action_fast_rewind = 0x7f08054d;

  public static final int video_ic_action_volume_off = 0x7f08054e;

  public static final int video_ic_action_volume_up = 0x7f08054f;

  public static final int video_lock = 0x7f080550;

  public static final int video_mute = 0x7f080551;

  public static final int video_mute_cancel = 0x7f080552;

  public static final int video_pause = 0x7f080553;

  public static final int video_play = 0x7f080554;

  public static final int video_play_after_purchase = 0x7f080555;

  public static final int video_play_black = 0x7f080556;

  public static final int video_play_button_oval_bg = 0x7f080557;

  public static final int video_play_glod = 0x7f080558;

  public static final int video_seek_bar_progress = 0x7f080559;

  public static final int video_seekbar_progress = 0x7f08055a;

  public static final int video_seekbar_progress_news = 0x7f08055b;

  public static final int video_select_episode = 0x7f08055c;

  public static final int video_setting = 0x7f08055d;

  public static final int video_share = 0x7f08055e;

  public static final int video_share_mgr = 0x7f08055f;

  public static final int video_share_news = 0x7f080560;

  public static final int video_unlock = 0x7f080561;

  public static final int view_pager_select = 0x7f080562;

  public static final int view_pager_un_select = 0x7f080563;

  public static final int vod_comment_leave_shape_bg = 0x7f080564;

  /**
   * Each comment-reaction family takes three consecutive values in the order default, selected,
   * selector: 0x565 to 0x567 and 0x568 to 0x56a. The download-tag families below use the same
   * three-value pattern at 0x572 to 0x574 and 0x575 to 0x577.
   */
  public static final int vod_comment_praise_default = 0x7f080565;

  public static final int vod_comment_praise_selected = 0x7f080566;

  public static final int vod_comment_praise_selector = 0x7f080567;

  public static final int vod_comment_tread_default = 0x7f080568;

  public static final int vod_comment_tread_selected = 0x7f080569;

  public static final int vod_comment_tread_selector = 0x7f08056a;

  public static final int vod_details_collect_default = 0x7f08056b;

  public static final int vod_details_collect_selected_pink = 0x7f08056c;

  public static final int vod_details_collect_selected_white = 0x7f08056d;

  public static final int vod_details_collect_selector = 0x7f08056e;

  public static final int vod_details_more_icon = 0x7f08056f;

  public static final int vod_details_rating_icon = 0x7f080570;

  public static final int vod_download_tag_complete = 0x7f080571;

  public static final int vod_download_tag_downloading_default = 0x7f080572;

  public static final int vod_download_tag_downloading_selected = 0x7f080573;

  public static final int vod_download_tag_downloading_selector = 0x7f080574;

  public static final int vod_download_tag_pause_default = 0x7f080575;

  public static final int vod_download_tag_pause_selected = 0x7f080576;

  public static final int vod_download_tag_pause_selector = 0x7f080577;

  public static final int vod_ott_category_bg = 0x7f080578;

  public static final int vod_ott_fragment_banner_play_icon = 0x7f080579;

  public static final int vod_ott_fragment_banner_shadow = 0x7f08057a;

  public static final int vod_recommend_episode_selected = 0x7f08057b;

  public static final int warning = 0x7f08057c;

  public static final int warning_mgr = 0x7f08057d;

  public static final int white_rect_down = 0x7f08057e;

  public static final int white_rect_down_complete = 0x7f08057f;

  public static final int widget_swipe_refresh_anim = 0x7f080580;

  public static final int widget_swipe_refresh_anim_mgr = 0x7f080581;

  public static final int widget_swipe_refresh_anim_news = 0x7f080582;

  public static final int write_news = 0x7f080583;

  public static final int xmedia_no_data = 0x7f080584;

  /**
   * Last and highest value, 0x7f080585, which is entry index 0x585 = 1413. The gap from the first
   * field's index 8 to this one is much larger than the number of fields, another sign that
   * indices are sparse.
   */
  public static final int zero_star = 0x7f080585;

  /**
   * The private constructor means nothing can create an instance. The only way to use this class
   * is to read its static fields, which resolve to the constants above without running any code
   * here.
   */
  private R$drawable() {}
}
