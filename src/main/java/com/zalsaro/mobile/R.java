package com.zalsaro.mobile;

public final class R {
  public static final class color {
    public static final int Blue = 2131099648;

    public static final int Green = 2131099649;

    public static final int Orange = 2131099650;

    public static final int Yellow = 2131099651;

    public static final int abc_background_cache_hint_selector_material_dark = 2131099652;

    public static final int abc_background_cache_hint_selector_material_light = 2131099653;

    public static final int abc_btn_colored_borderless_text_material = 2131099654;

    public static final int abc_btn_colored_text_material = 2131099655;

    public static final int abc_color_highlight_material = 2131099656;

    public static final int abc_decor_view_status_guard = 2131099657;

    public static final int abc_decor_view_status_guard_light = 2131099658;

    public static final int abc_hint_foreground_material_dark = 2131099659;

    public static final int abc_hint_foreground_material_light = 2131099660;

    public static final int abc_primary_text_disable_only_material_dark = 2131099661;

    public static final int abc_primary_text_disable_only_material_light = 2131099662;

    public static final int abc_primary_text_material_dark = 2131099663;

    public static final int abc_primary_text_material_light = 2131099664;

    public static final int abc_search_url_text = 2131099665;

    public static final int abc_search_url_text_normal = 2131099666;

    public static final int abc_search_url_text_pressed = 2131099667;

    public static final int abc_search_url_text_selected = 2131099668;

    public static final int abc_secondary_text_material_dark = 2131099669;

    public static final int abc_secondary_text_material_light = 2131099670;

    public static final int abc_tint_btn_checkable = 2131099671;

    public static final int abc_tint_default = 2131099672;

    public static final int abc_tint_edittext = 2131099673;

    public static final int abc_tint_seek_thumb = 2131099674;

    public static final int abc_tint_spinner = 2131099675;

    public static final int abc_tint_switch_track = 2131099676;

    public static final int accent_material_dark = 2131099677;

    public static final int accent_material_light = 2131099678;

    public static final int androidx_core_ripple_material_light = 2131099679;

    public static final int androidx_core_secondary_text_default_material_light = 2131099680;

    public static final int atv_details_selection_txt_selector = 2131099681;

    public static final int ayp_drop_shadow = 2131099682;

    public static final int ayp_item_selected = 2131099683;

    public static final int ayp_menu_icons = 2131099684;

    public static final int ayp_menu_text = 2131099685;

    public static final int ayp_red = 2131099686;

    public static final int background_floating_material_dark = 2131099687;

    public static final int background_floating_material_light = 2131099688;

    public static final int background_material_dark = 2131099689;

    public static final int background_material_light = 2131099690;

    public static final int bg_color = 2131099691;

    public static final int black;

    public static final int black_25_percent = 2131099693;

    public static final int black_50_percent = 2131099694;

    public static final int black_60_percent = 2131099695;

    public static final int black_70_percent = 2131099696;

    public static final int bright_foreground_disabled_material_dark = 2131099697;

    public static final int bright_foreground_disabled_material_light = 2131099698;

    public static final int bright_foreground_inverse_material_dark = 2131099699;

    public static final int bright_foreground_inverse_material_light = 2131099700;

    public static final int bright_foreground_material_dark = 2131099701;

    public static final int bright_foreground_material_light = 2131099702;

    public static final int browser_actions_bg_grey = 2131099703;

    public static final int browser_actions_divider_color = 2131099704;

    public static final int browser_actions_text_color = 2131099705;

    public static final int browser_actions_title_color = 2131099706;

    public static final int button_material_dark = 2131099707;

    public static final int button_material_light = 2131099708;

    public static final int cardview_dark_background = 2131099709;

    public static final int cardview_light_background = 2131099710;

    public static final int cardview_shadow_end_color = 2131099711;

    public static final int cardview_shadow_start_color = 2131099712;

    public static final int cast_expanded_controller_ad_break_marker_color = 2131099713;

    public static final int cast_expanded_controller_ad_container_white_stripe_color = 2131099714;

    public static final int cast_expanded_controller_ad_in_progress_text_color = 2131099715;

    public static final int cast_expanded_controller_ad_label_background_color = 2131099716;

    public static final int cast_expanded_controller_ad_label_text_color = 2131099717;

    public static final int cast_expanded_controller_background_color = 2131099718;

    public static final int cast_expanded_controller_live_indicator_color = 2131099719;

    public static final int cast_expanded_controller_loading_indicator_color = 2131099720;

    public static final int cast_expanded_controller_progress_text_color = 2131099721;

    public static final int cast_expanded_controller_seek_bar_progress_background_tint_color = 2131099722;

    public static final int cast_expanded_controller_text_color = 2131099723;

    public static final int cast_intro_overlay_background_color = 2131099724;

    public static final int cast_intro_overlay_button_background_color = 2131099725;

    public static final int cast_libraries_material_featurehighlight_outer_highlight_default_color = 2131099726;

    public static final int cast_libraries_material_featurehighlight_text_body_color = 2131099727;

    public static final int cast_libraries_material_featurehighlight_text_header_color = 2131099728;

    public static final int cast_mini_controller_loading_indicator_color = 2131099729;

    public static final int cast_seekbar_progress_thumb_color = 2131099730;

    public static final int cast_seekbar_secondary_progress_color = 2131099731;

    public static final int cast_seekbar_tooltip_background_color = 2131099732;

    public static final int cast_seekbar_unseekable_progress_color = 2131099733;

    public static final int cc = 2131099734;

    public static final int checkbox_themeable_attribute_color = 2131099735;

    public static final int chuck_colorAccent = 2131099736;

    public static final int chuck_colorPrimary = 2131099737;

    public static final int chuck_colorPrimaryDark = 2131099738;

    public static final int chuck_status_300 = 2131099739;

    public static final int chuck_status_400 = 2131099740;

    public static final int chuck_status_500 = 2131099741;

    public static final int chuck_status_default = 2131099742;

    public static final int chuck_status_error = 2131099743;

    public static final int chuck_status_requested = 2131099744;

    public static final int colorAccent = 2131099745;

    public static final int colorPlayerWhite;

    public static final int colorPrimary = 2131099747;

    public static final int colorPrimaryDark = 2131099748;

    public static final int color_1A1A1A = 2131099749;

    public static final int color_2C2C2C = 2131099750;

    public static final int color_33757575 = 2131099751;

    public static final int color_999999 = 2131099752;

    public static final int com_facebook_blue = 2131099753;

    public static final int com_facebook_button_background_color = 2131099754;

    public static final int com_facebook_button_background_color_disabled = 2131099755;

    public static final int com_facebook_button_background_color_pressed = 2131099756;

    public static final int com_facebook_button_text_color = 2131099757;

    public static final int com_facebook_device_auth_text = 2131099758;

    public static final int com_facebook_likeboxcountview_border_color = 2131099759;

    public static final int com_facebook_likeboxcountview_text_color = 2131099760;

    public static final int com_facebook_likeview_text_color = 2131099761;

    public static final int com_facebook_primary_button_disabled_text_color = 2131099762;

    public static final int com_facebook_primary_button_pressed_text_color = 2131099763;

    public static final int com_facebook_primary_button_text_color = 2131099764;

    public static final int com_smart_login_code = 2131099765;

    public static final int common_google_signin_btn_text_dark = 2131099766;

    public static final int common_google_signin_btn_text_dark_default = 2131099767;

    public static final int common_google_signin_btn_text_dark_disabled = 2131099768;

    public static final int common_google_signin_btn_text_dark_focused = 2131099769;

    public static final int common_google_signin_btn_text_dark_pressed = 2131099770;

    public static final int common_google_signin_btn_text_light = 2131099771;

    public static final int common_google_signin_btn_text_light_default = 2131099772;

    public static final int common_google_signin_btn_text_light_disabled = 2131099773;

    public static final int common_google_signin_btn_text_light_focused = 2131099774;

    public static final int common_google_signin_btn_text_light_pressed = 2131099775;

    public static final int common_google_signin_btn_tint = 2131099776;

    public static final int contents_text = 2131099777;

    public static final int default_button_bg_color = 2131099778;

    public static final int design_bottom_navigation_shadow_color = 2131099779;

    public static final int design_box_stroke_color = 2131099780;

    public static final int design_dark_default_color_background = 2131099781;

    public static final int design_dark_default_color_error = 2131099782;

    public static final int design_dark_default_color_on_background = 2131099783;

    public static final int design_dark_default_color_on_error = 2131099784;

    public static final int design_dark_default_color_on_primary = 2131099785;

    public static final int design_dark_default_color_on_secondary = 2131099786;

    public static final int design_dark_default_color_on_surface = 2131099787;

    public static final int design_dark_default_color_primary = 2131099788;

    public static final int design_dark_default_color_primary_dark = 2131099789;

    public static final int design_dark_default_color_primary_variant = 2131099790;

    public static final int design_dark_default_color_secondary = 2131099791;

    public static final int design_dark_default_color_secondary_variant = 2131099792;

    public static final int design_dark_default_color_surface = 2131099793;

    public static final int design_default_color_background = 2131099794;

    public static final int design_default_color_error = 2131099795;

    public static final int design_default_color_on_background = 2131099796;

    public static final int design_default_color_on_error = 2131099797;

    public static final int design_default_color_on_primary = 2131099798;

    public static final int design_default_color_on_secondary = 2131099799;

    public static final int design_default_color_on_surface = 2131099800;

    public static final int design_default_color_primary = 2131099801;

    public static final int design_default_color_primary_dark = 2131099802;

    public static final int design_default_color_primary_variant = 2131099803;

    public static final int design_default_color_secondary = 2131099804;

    public static final int design_default_color_secondary_variant = 2131099805;

    public static final int design_default_color_surface = 2131099806;

    public static final int design_error = 2131099807;

    public static final int design_fab_shadow_end_color = 2131099808;

    public static final int design_fab_shadow_mid_color = 2131099809;

    public static final int design_fab_shadow_start_color = 2131099810;

    public static final int design_fab_stroke_end_inner_color = 2131099811;

    public static final int design_fab_stroke_end_outer_color = 2131099812;

    public static final int design_fab_stroke_top_inner_color = 2131099813;

    public static final int design_fab_stroke_top_outer_color = 2131099814;

    public static final int design_icon_tint = 2131099815;

    public static final int design_snackbar_background_color = 2131099816;

    public static final int dialog_forget_pw_text_color = 2131099817;

    public static final int dialog_forget_pw_text_color_mgr = 2131099818;

    public static final int dialog_forget_pw_text_color_news = 2131099819;

    public static final int dialog_sing_out_ok_text_color = 2131099820;

    public static final int dialog_sing_out_ok_text_color_mgr = 2131099821;

    public static final int dialog_sing_out_ok_text_color_news = 2131099822;

    public static final int dim_foreground_disabled_material_dark = 2131099823;

    public static final int dim_foreground_disabled_material_light = 2131099824;

    public static final int dim_foreground_material_dark = 2131099825;

    public static final int dim_foreground_material_light = 2131099826;

    public static final int draw_layout_scrim_color = 2131099827;

    public static final int encode_view = 2131099828;

    public static final int epg_tab_layout_bg = 2131099829;

    public static final int epg_tab_layout_bg_mgr;

    public static final int epg_tab_layout_bg_news = 2131099831;

    public static final int error_color_material_dark = 2131099832;

    public static final int error_color_material_light = 2131099833;

    public static final int exo_black_opacity_60 = 2131099834;

    public static final int exo_black_opacity_70 = 2131099835;

    public static final int exo_bottom_bar_background = 2131099836;

    public static final int exo_edit_mode_background_color = 2131099837;

    public static final int exo_error_message_background_color = 2131099838;

    public static final int exo_styled_error_message_background = 2131099839;

    public static final int exo_white = 2131099840;

    public static final int exo_white_opacity_70 = 2131099841;

    public static final int fcm_test_color = 2131099842;

    public static final int foreground_material_dark = 2131099843;

    public static final int foreground_material_light = 2131099844;

    public static final int fourth_text_color = 2131099845;

    public static final int fourth_text_color_mgr = 2131099846;

    public static final int fourth_text_color_news = 2131099847;

    public static final int grgray = 2131099848;

    public static final int header = 2131099849;

    public static final int help_button_view = 2131099850;

    public static final int help_view = 2131099851;

    public static final int highlighted_text_material_dark = 2131099852;

    public static final int highlighted_text_material_light = 2131099853;

    public static final int host_search_0;

    public static final int host_search_1;

    public static final int host_search_2;

    public static final int host_search_other;

    public static final int line_f7;

    public static final int main_bg;

    public static final int main_text_color;

    public static final int main_text_color_mgr = 2131099862;

    public static final int main_text_color_news = 2131099863;

    public static final int material_blue_grey_800 = 2131099864;

    public static final int material_blue_grey_900 = 2131099865;

    public static final int material_blue_grey_950 = 2131099866;

    public static final int material_cursor_color = 2131099867;

    public static final int material_deep_teal_200 = 2131099868;

    public static final int material_deep_teal_500 = 2131099869;

    public static final int material_grey_100 = 2131099870;

    public static final int material_grey_300 = 2131099871;

    public static final int material_grey_50 = 2131099872;

    public static final int material_grey_600 = 2131099873;

    public static final int material_grey_800 = 2131099874;

    public static final int material_grey_850 = 2131099875;

    public static final int material_grey_900 = 2131099876;

    public static final int material_on_background_disabled = 2131099877;

    public static final int material_on_background_emphasis_high_type = 2131099878;

    public static final int material_on_background_emphasis_medium = 2131099879;

    public static final int material_on_primary_disabled = 2131099880;

    public static final int material_on_primary_emphasis_high_type = 2131099881;

    public static final int material_on_primary_emphasis_medium = 2131099882;

    public static final int material_on_surface_disabled = 2131099883;

    public static final int material_on_surface_emphasis_high_type = 2131099884;

    public static final int material_on_surface_emphasis_medium = 2131099885;

    public static final int material_on_surface_stroke = 2131099886;

    public static final int material_slider_active_tick_marks_color = 2131099887;

    public static final int material_slider_active_track_color = 2131099888;

    public static final int material_slider_halo_color = 2131099889;

    public static final int material_slider_inactive_tick_marks_color = 2131099890;

    public static final int material_slider_inactive_track_color = 2131099891;

    public static final int material_slider_thumb_color = 2131099892;

    public static final int material_timepicker_button_background = 2131099893;

    public static final int material_timepicker_button_stroke = 2131099894;

    public static final int material_timepicker_clock_text_color = 2131099895;

    public static final int material_timepicker_clockface = 2131099896;

    public static final int material_timepicker_modebutton_tint = 2131099897;

    public static final int menu_selected = 2131099898;

    public static final int menu_selected_mgr = 2131099899;

    public static final int menu_selected_news = 2131099900;

    public static final int menu_unselected = 2131099901;

    public static final int menu_unselected_mgr = 2131099902;

    public static final int menu_unselected_news = 2131099903;

    public static final int mtrl_btn_bg_color_selector = 2131099904;

    public static final int mtrl_btn_ripple_color = 2131099905;

    public static final int mtrl_btn_stroke_color_selector = 2131099906;

    public static final int mtrl_btn_text_btn_bg_color_selector = 2131099907;

    public static final int mtrl_btn_text_btn_ripple_color = 2131099908;

    public static final int mtrl_btn_text_color_disabled = 2131099909;

    public static final int mtrl_btn_text_color_selector = 2131099910;

    public static final int mtrl_btn_transparent_bg_color = 2131099911;

    public static final int mtrl_calendar_item_stroke_color = 2131099912;

    public static final int mtrl_calendar_selected_range = 2131099913;

    public static final int mtrl_card_view_foreground = 2131099914;

    public static final int mtrl_card_view_ripple = 2131099915;

    public static final int mtrl_chip_background_color = 2131099916;

    public static final int mtrl_chip_close_icon_tint = 2131099917;

    public static final int mtrl_chip_surface_color = 2131099918;

    public static final int mtrl_chip_text_color = 2131099919;

    public static final int mtrl_choice_chip_background_color = 2131099920;

    public static final int mtrl_choice_chip_ripple_color = 2131099921;

    public static final int mtrl_choice_chip_text_color = 2131099922;

    public static final int mtrl_error = 2131099923;

    public static final int mtrl_fab_bg_color_selector = 2131099924;

    public static final int mtrl_fab_icon_text_color_selector = 2131099925;

    public static final int mtrl_fab_ripple_color = 2131099926;

    public static final int mtrl_filled_background_color = 2131099927;

    public static final int mtrl_filled_icon_tint = 2131099928;

    public static final int mtrl_filled_stroke_color = 2131099929;

    public static final int mtrl_indicator_text_color = 2131099930;

    public static final int mtrl_navigation_bar_colored_item_tint = 2131099931;

    public static final int mtrl_navigation_bar_colored_ripple_color = 2131099932;

    public static final int mtrl_navigation_bar_item_tint = 2131099933;

    public static final int mtrl_navigation_bar_ripple_color = 2131099934;

    public static final int mtrl_navigation_item_background_color = 2131099935;

    public static final int mtrl_navigation_item_icon_tint = 2131099936;

    public static final int mtrl_navigation_item_text_color = 2131099937;

    public static final int mtrl_on_primary_text_btn_text_color_selector = 2131099938;

    public static final int mtrl_on_surface_ripple_color = 2131099939;

    public static final int mtrl_outlined_icon_tint = 2131099940;

    public static final int mtrl_outlined_stroke_color = 2131099941;

    public static final int mtrl_popupmenu_overlay_color = 2131099942;

    public static final int mtrl_scrim_color = 2131099943;

    public static final int mtrl_tabs_colored_ripple_color = 2131099944;

    public static final int mtrl_tabs_icon_color_selector = 2131099945;

    public static final int mtrl_tabs_icon_color_selector_colored = 2131099946;

    public static final int mtrl_tabs_legacy_text_color_selector = 2131099947;

    public static final int mtrl_tabs_ripple_color = 2131099948;

    public static final int mtrl_text_btn_text_color_selector = 2131099949;

    public static final int mtrl_textinput_default_box_stroke_color = 2131099950;

    public static final int mtrl_textinput_disabled_color = 2131099951;

    public static final int mtrl_textinput_filled_box_default_background_color = 2131099952;

    public static final int mtrl_textinput_focused_box_stroke_color = 2131099953;

    public static final int mtrl_textinput_hovered_box_stroke_color = 2131099954;

    public static final int navigation_bar_bg = 2131099955;

    public static final int navigation_bar_text_color = 2131099956;

    public static final int navigation_bar_text_color_light = 2131099957;

    public static final int navigation_bar_text_color_mgr = 2131099958;

    public static final int navigation_bar_text_color_news = 2131099959;

    public static final int news_menu_selected = 2131099960;

    public static final int news_menu_selected_mgr = 2131099961;

    public static final int news_menu_unselected = 2131099962;

    public static final int news_menu_unselected_mgr;

    public static final int news_tab_text_selected = 2131099964;

    public static final int news_tab_text_unselected = 2131099965;

    public static final int notification_action_color_filter = 2131099966;

    public static final int notification_icon_bg_color = 2131099967;

    public static final int notification_material_background_media_default_color = 2131099968;

    public static final int notify_item_bottom_bg = 2131099969;

    public static final int pickerview_bgColor_default = 2131099970;

    public static final int pickerview_bgColor_overlay = 2131099971;

    public static final int pickerview_bg_topbar = 2131099972;

    public static final int pickerview_timebtn_nor = 2131099973;

    public static final int pickerview_timebtn_pre = 2131099974;

    public static final int pickerview_topbar_title = 2131099975;

    public static final int pickerview_wheelview_textcolor_center = 2131099976;

    public static final int pickerview_wheelview_textcolor_divider = 2131099977;

    public static final int pickerview_wheelview_textcolor_out = 2131099978;

    public static final int pin_text_color = 2131099979;

    public static final int possible_result_points = 2131099980;

    public static final int preference_fallback_accent_color = 2131099981;

    public static final int primary_dark_material_dark = 2131099982;

    public static final int primary_dark_material_light = 2131099983;

    public static final int primary_material_dark = 2131099984;

    public static final int primary_material_light = 2131099985;

    public static final int primary_text_default_material_dark = 2131099986;

    public static final int primary_text_default_material_light = 2131099987;

    public static final int primary_text_disabled_material_dark = 2131099988;

    public static final int primary_text_disabled_material_light = 2131099989;

    public static final int province_line_border = 2131099990;

    public static final int purchase_history_item_content_bg = 2131099991;

    public static final int radiobutton_themeable_attribute_color = 2131099992;

    public static final int rating_content_text_color = 2131099993;

    public static final int rating_content_text_color_mgr = 2131099994;

    public static final int record_progress;

    public static final int result_image_border = 2131099996;

    public static final int result_minor_text = 2131099997;

    public static final int result_points = 2131099998;

    public static final int result_text = 2131099999;

    public static final int result_view = 2131100000;

    public static final int ripple_material_dark = 2131100001;

    public static final int ripple_material_light = 2131100002;

    public static final int sbc_header_text = 2131100003;

    public static final int sbc_header_view = 2131100004;

    public static final int sbc_layout_view = 2131100005;

    public static final int sbc_list_item = 2131100006;

    public static final int sbc_page_number_text = 2131100007;

    public static final int sbc_snippet_text = 2131100008;

    public static final int secondary_line = 2131100009;

    public static final int secondary_line_mgr = 2131100010;

    public static final int secondary_text_color;

    public static final int secondary_text_color_mgr = 2131100012;

    public static final int secondary_text_color_news = 2131100013;

    public static final int secondary_text_default_material_dark = 2131100014;

    public static final int secondary_text_default_material_light = 2131100015;

    public static final int secondary_text_disabled_material_dark = 2131100016;

    public static final int secondary_text_disabled_material_light = 2131100017;

    public static final int share_text = 2131100018;

    public static final int share_view = 2131100019;

    public static final int skin_color_line_bottom_only;

    public static final int skin_color_line_bottom_only_news = 2131100021;

    public static final int skin_color_live_tab_normal = 2131100022;

    public static final int skin_color_live_tab_normal_news = 2131100023;

    public static final int skin_color_live_tab_select = 2131100024;

    public static final int skin_color_live_tab_select_news = 2131100025;

    public static final int skin_color_login_text = 2131100026;

    public static final int skin_color_login_text_news = 2131100027;

    public static final int skin_color_play_control_seek_bar = 2131100028;

    public static final int skin_color_play_control_seek_bar_news = 2131100029;

    public static final int skin_color_player_ad_sec_text = 2131100030;

    public static final int skin_color_player_ad_sec_text_news = 2131100031;

    public static final int skin_color_player_episode_normal_text = 2131100032;

    public static final int skin_color_player_episode_normal_text_news = 2131100033;

    public static final int skin_color_player_episode_playing_text = 2131100034;

    public static final int skin_color_player_episode_playing_text_news = 2131100035;

    public static final int skin_color_tab_indicator = 2131100036;

    public static final int skin_color_tab_indicator_news = 2131100037;

    public static final int skin_color_text = 2131100038;

    public static final int skin_color_text_black = 2131100039;

    public static final int skin_color_text_black_news = 2131100040;

    public static final int skin_color_text_news = 2131100041;

    public static final int skin_color_toolbar = 2131100042;

    public static final int skin_color_toolbar_news = 2131100043;

    public static final int skin_dialog_cancel_text_color = 2131100044;

    public static final int skin_dialog_cancel_text_color_light = 2131100045;

    public static final int skin_dialog_cancel_text_color_mgr = 2131100046;

    public static final int skin_dialog_cancel_text_color_news = 2131100047;

    public static final int skin_dialog_download_select_color = 2131100048;

    public static final int skin_dialog_line_color = 2131100049;

    public static final int skin_dialog_ok_text_color = 2131100050;

    public static final int skin_dialog_ok_text_color_light = 2131100051;

    public static final int skin_dialog_ok_text_color_mgr = 2131100052;

    public static final int skin_dialog_ok_text_color_news = 2131100053;

    public static final int skin_forget_pin_title_color = 2131100054;

    public static final int skin_forget_pin_title_color_mgr = 2131100055;

    public static final int skin_fourth_text_color;

    public static final int skin_fourth_text_color_light = 2131100057;

    public static final int skin_fourth_text_color_mgr = 2131100058;

    public static final int skin_fourth_text_color_news = 2131100059;

    public static final int skin_graphic_vertical_viewpage_bg = 2131100060;

    public static final int skin_graphic_vertical_viewpage_bg_mgr = 2131100061;

    public static final int skin_hint_text = 2131100062;

    public static final int skin_hint_text_news = 2131100063;

    public static final int skin_line;

    public static final int skin_line_light;

    public static final int skin_line_mgr = 2131100066;

    public static final int skin_line_news;

    public static final int skin_live_chat_name_color;

    public static final int skin_live_chat_name_color_mgr;

    public static final int skin_live_chat_time_color;

    public static final int skin_live_chat_time_color_mgr;

    public static final int skin_live_text_title = 2131100072;

    public static final int skin_live_text_title_light = 2131100073;

    public static final int skin_live_text_title_mgr = 2131100074;

    public static final int skin_live_text_title_news = 2131100075;

    public static final int skin_main_text_color;

    public static final int skin_main_text_color_light = 2131100077;

    public static final int skin_main_text_color_mgr = 2131100078;

    public static final int skin_main_text_color_news;

    public static final int skin_package_is_effective = 2131100080;

    public static final int skin_person_btn_dark_bg_text = 2131100081;

    public static final int skin_person_btn_dark_bg_text_light = 2131100082;

    public static final int skin_person_btn_dark_bg_text_mgr = 2131100083;

    public static final int skin_person_btn_dark_bg_text_news = 2131100084;

    public static final int skin_person_btn_normal_bg;

    public static final int skin_person_btn_normal_bg_light = 2131100086;

    public static final int skin_person_btn_normal_bg_mgr = 2131100087;

    public static final int skin_person_btn_normal_bg_news = 2131100088;

    public static final int skin_person_btn_normal_text = 2131100089;

    public static final int skin_person_btn_normal_text_light;

    public static final int skin_person_btn_normal_text_mgr = 2131100091;

    public static final int skin_person_btn_normal_text_news = 2131100092;

    public static final int skin_person_red_text = 2131100093;

    public static final int skin_person_red_text_light = 2131100094;

    public static final int skin_person_red_text_mgr = 2131100095;

    public static final int skin_person_red_text_news;

    public static final int skin_person_text_login_title = 2131100097;

    public static final int skin_person_text_login_title_light = 2131100098;

    public static final int skin_person_text_login_title_mgr = 2131100099;

    public static final int skin_person_text_login_title_news = 2131100100;

    public static final int skin_person_text_login_value = 2131100101;

    public static final int skin_person_text_login_value_light = 2131100102;

    public static final int skin_person_text_login_value_mgr = 2131100103;

    public static final int skin_person_text_login_value_news = 2131100104;

    public static final int skin_person_text_normal_title = 2131100105;

    public static final int skin_person_text_normal_title_light = 2131100106;

    public static final int skin_person_text_normal_title_mgr = 2131100107;

    public static final int skin_person_text_normal_title_news = 2131100108;

    public static final int skin_search_menu_selected = 2131100109;

    public static final int skin_search_menu_selected_light = 2131100110;

    public static final int skin_search_menu_selected_mgr = 2131100111;

    public static final int skin_search_menu_selected_news = 2131100112;

    public static final int skin_search_menu_unselected = 2131100113;

    public static final int skin_search_menu_unselected_light = 2131100114;

    public static final int skin_search_menu_unselected_mgr = 2131100115;

    public static final int skin_search_menu_unselected_news = 2131100116;

    public static final int skin_secondary_text_color;

    public static final int skin_secondary_text_color_light = 2131100118;

    public static final int skin_secondary_text_color_mgr = 2131100119;

    public static final int skin_secondary_text_color_news = 2131100120;

    public static final int skin_setting_dialog_item_text_color = 2131100121;

    public static final int skin_tab_layout_text_select_color = 2131100122;

    public static final int skin_tab_layout_text_select_color_mgr = 2131100123;

    public static final int skin_tab_layout_text_select_color_news = 2131100124;

    public static final int skin_theme_color;

    public static final int skin_theme_color_light;

    public static final int skin_theme_color_mgr = 2131100127;

    public static final int skin_theme_color_news = 2131100128;

    public static final int skin_third_text_color = 2131100129;

    public static final int skin_third_text_color_light = 2131100130;

    public static final int skin_third_text_color_mgr = 2131100131;

    public static final int skin_third_text_color_news;

    public static final int skin_vod_text_selected = 2131100133;

    public static final int skin_vod_text_selected_light = 2131100134;

    public static final int skin_vod_text_selected_mgr = 2131100135;

    public static final int skin_vod_text_selected_news;

    public static final int skin_vod_text_title;

    public static final int skin_vod_text_title_light = 2131100138;

    public static final int skin_vod_text_title_mgr = 2131100139;

    public static final int skin_vod_text_title_news;

    public static final int skin_vod_text_video_title = 2131100141;

    public static final int skin_vod_text_video_title_light = 2131100142;

    public static final int skin_vod_text_video_title_mgr = 2131100143;

    public static final int skin_vod_text_video_title_news = 2131100144;

    public static final int splash_bg_color;

    public static final int splash_bg_color_mgr = 2131100146;

    public static final int status_text = 2131100147;

    public static final int status_view = 2131100148;

    public static final int switch_thumb_disabled_material_dark = 2131100149;

    public static final int switch_thumb_disabled_material_light = 2131100150;

    public static final int switch_thumb_material_dark = 2131100151;

    public static final int switch_thumb_material_light = 2131100152;

    public static final int switch_thumb_normal_material_dark = 2131100153;

    public static final int switch_thumb_normal_material_light = 2131100154;

    public static final int test_mtrl_calendar_day = 2131100155;

    public static final int test_mtrl_calendar_day_selected = 2131100156;

    public static final int text_pink = 2131100157;

    public static final int text_white = 2131100158;

    public static final int theme_bg_color_light = 2131100159;

    public static final int theme_color;

    public static final int theme_color_mgr;

    public static final int theme_color_news;

    public static final int third_line = 2131100163;

    public static final int third_line_mgr = 2131100164;

    public static final int third_text_color = 2131100165;

    public static final int third_text_color_mgr = 2131100166;

    public static final int third_text_color_news = 2131100167;

    public static final int tooltip_background_dark = 2131100168;

    public static final int tooltip_background_light = 2131100169;

    public static final int transparent;

    public static final int viewfinder_frame = 2131100171;

    public static final int viewfinder_laser = 2131100172;

    public static final int viewfinder_mask = 2131100173;

    public static final int white;

    public static final int white_15_percent = 2131100175;

    public static final int white_20_percent = 2131100176;

    static {
      splash_bg_color = 2131100145;
      host_search_0 = 2131099854;
      host_search_1 = 2131099855;
      host_search_2 = 2131099856;
      host_search_other = 2131099857;
      line_f7 = 2131099858;
      skin_theme_color_light = 2131100126;
      theme_color = 2131100160;
      theme_color_mgr = 2131100161;
      skin_theme_color = 2131100125;
      theme_color_news = 2131100162;
      main_text_color = 2131099861;
      secondary_text_color = 2131100011;
      skin_third_text_color_news = 2131100132;
      skin_fourth_text_color = 2131100056;
      main_bg = 2131099860;
      skin_line = 2131100064;
      skin_line_light = 2131100065;
      skin_line_news = 2131100067;
      transparent = 2131100170;
      white = 2131100174;
      colorPlayerWhite = 2131099746;
      record_progress = 2131099995;
      black = 2131099692;
      skin_color_line_bottom_only = 2131100020;
      skin_vod_text_title_news = 2131100140;
      skin_vod_text_selected_news = 2131100136;
      skin_vod_text_title = 2131100137;
      epg_tab_layout_bg_mgr = 2131099830;
      skin_person_btn_normal_bg = 2131100085;
      skin_person_btn_normal_text_light = 2131100090;
      skin_live_chat_name_color = 2131100068;
      skin_live_chat_name_color_mgr = 2131100069;
      skin_live_chat_time_color = 2131100070;
      skin_live_chat_time_color_mgr = 2131100071;
      skin_person_red_text_news = 2131100096;
      skin_main_text_color_news = 2131100079;
      skin_secondary_text_color = 2131100117;
      skin_main_text_color = 2131100076;
      news_menu_unselected_mgr = 2131099963;
    }

    private color() {}
  }
}
