/*
 * Defines a table of named int identifiers as public static final fields holding hex literals; the
 * class has no methods and cannot be instantiated. Every value shown starts with 0x7f0a. Across
 * most of the table the last four hex digits rise in the same ASCII name order as the
 * declarations, with gaps where values are skipped, and a few lines are placed out of that order.
 * Because each field is a compile-time constant, any class that reads one keeps the literal it saw
 * when that class was compiled. Changing a value here therefore has no effect on such a class
 * until it is compiled again.
 */
package com.zalsaro.mobile;

/**
 * The class is final and its only constructor is private, so it has no subclasses and no
 * instances. Members are read statically, for example R$id.toolbar. The dollar sign is a legal
 * Java identifier character, so the name can be used as written. Since every field is a constant
 * expression, any field can also serve as a case label in a switch on an int.
 */
public final class R$id {
  /**
   * First entry of the table. 0x7f0a0001 is 2131361793 in decimal: 0x7f0a0000 is 127 × 16777216 +
   * 10 × 65536 = 2131361792, plus 1. The top byte 0x7f keeps the sign bit clear, so each value
   * here is a positive int.
   */
  public static final int BOTTOM_END = 0x7f0a0001;

  public static final int BOTTOM_START = 0x7f0a0002;

  /**
   * This line follows BOTTOM_START even though it starts with a capital B, because names are
   * ordered by ASCII and 'O' (0x4F) sorts before 'a' (0x61). Values keep rising along that order,
   * from 0x0002 to 0x0003.
   */
  public static final int BaseQuickAdapter_databinding_support = 0x7f0a0003;

  public static final int BaseQuickAdapter_dragging_support = 0x7f0a0004;

  public static final int BaseQuickAdapter_swiping_support = 0x7f0a0005;

  /**
   * The value jumps from 0x0006 here to 0x000a on the next constant, so 0x0007 to 0x0009 have no
   * name in this table. The values are not contiguous, and an id cannot be found by counting
   * declarations.
   */
  public static final int BaseQuickAdapter_viewholder_support = 0x7f0a0006;

  /**
   * All uppercase names, from BOTTOM_END through Video_refresh, come before every lowercase name,
   * because ASCII places capital letters first.
   */
  public static final int NO_DEBUG = 0x7f0a000a;

  public static final int SHOW_ALL = 0x7f0a000c;

  public static final int SHOW_PATH = 0x7f0a000d;

  public static final int SHOW_PROGRESS = 0x7f0a000e;

  public static final int TOP_END = 0x7f0a0010;

  public static final int TOP_START = 0x7f0a0011;

  /**
   * This is a different constant from video_refresh, which holds 0x7f0a060a. Java names are case
   * sensitive, so the two names differ only in their first letter but carry separate values. Code
   * that picks one of them must use the exact spelling.
   */
  public static final int Video_refresh = 0x7f0a0012;

  public static final int about = 0x7f0a0013;

  public static final int about_privacy = 0x7f0a0014;

  public static final int about_terms_service = 0x7f0a0015;

  public static final int about_us = 0x7f0a0016;

  public static final int about_version = 0x7f0a0017;

  public static final int accelerate = 0x7f0a0018;

  public static final int accessibility_action_clickable_span = 0x7f0a0019;

  /**
   * The accessibility_custom_action_N family is sorted by name as text, not by N, so its values do
   * not grow with the digit. _0 is 0x001a, _1 is 0x001b, _10 is 0x001c, and _2 is 0x0026. Adding N
   * to the _0 value gives the wrong constant for any N from 2 up.
   */
  public static final int accessibility_custom_action_0 = 0x7f0a001a;

  public static final int accessibility_custom_action_1 = 0x7f0a001b;

  /**
   * _10 gets 0x001c, directly after _1 (0x001b), because the text "10" sorts between "1" and "11".
   * For example, _0 + 10 would give 0x0024, which is the value of _18.
   */
  public static final int accessibility_custom_action_10 = 0x7f0a001c;

  public static final int accessibility_custom_action_11 = 0x7f0a001d;

  public static final int accessibility_custom_action_12 = 0x7f0a001e;

  public static final int accessibility_custom_action_13 = 0x7f0a001f;

  public static final int accessibility_custom_action_14 = 0x7f0a0020;

  public static final int accessibility_custom_action_15 = 0x7f0a0021;

  public static final int accessibility_custom_action_16 = 0x7f0a0022;

  public static final int accessibility_custom_action_17 = 0x7f0a0023;

  public static final int accessibility_custom_action_18 = 0x7f0a0024;

  public static final int accessibility_custom_action_19 = 0x7f0a0025;

  /**
   * _2 lands at 0x0026 only after _10 through _19 (0x001c to 0x0025) have taken the values before
   * it.
   */
  public static final int accessibility_custom_action_2 = 0x7f0a0026;

  public static final int accessibility_custom_action_20 = 0x7f0a0027;

  public static final int accessibility_custom_action_21 = 0x7f0a0028;

  public static final int accessibility_custom_action_22 = 0x7f0a0029;

  public static final int accessibility_custom_action_23 = 0x7f0a002a;

  public static final int accessibility_custom_action_24 = 0x7f0a002b;

  public static final int accessibility_custom_action_25 = 0x7f0a002c;

  public static final int accessibility_custom_action_26 = 0x7f0a002d;

  public static final int accessibility_custom_action_27 = 0x7f0a002e;

  public static final int accessibility_custom_action_28 = 0x7f0a002f;

  public static final int accessibility_custom_action_29 = 0x7f0a0030;

  /**
   * _3 is 0x0031 and comes after _29 (0x0030). This again shows that the numeric suffix does not
   * match the value's position in the run.
   */
  public static final int accessibility_custom_action_3 = 0x7f0a0031;

  public static final int accessibility_custom_action_30 = 0x7f0a0032;

  public static final int accessibility_custom_action_31 = 0x7f0a0033;

  public static final int accessibility_custom_action_4 = 0x7f0a0034;

  public static final int accessibility_custom_action_5 = 0x7f0a0035;

  public static final int accessibility_custom_action_6 = 0x7f0a0036;

  public static final int accessibility_custom_action_7 = 0x7f0a0037;

  public static final int accessibility_custom_action_8 = 0x7f0a0038;

  public static final int accessibility_custom_action_9 = 0x7f0a0039;

  public static final int account_head_portrait = 0x7f0a003a;

  public static final int account_name = 0x7f0a003b;

  /**
   * The value steps from 0x003c here to 0x0040 on action_bar, so 0x003d to 0x003f are unnamed in
   * this table.
   */
  public static final int action0 = 0x7f0a003c;

  /**
   * Several action_bar-prefixed constants follow with consecutive values, 0x0040 through 0x0046.
   * They are still separate ids, and no code here relates them to one another.
   */
  public static final int action_bar = 0x7f0a0040;

  public static final int action_bar_activity_content = 0x7f0a0041;

  public static final int action_bar_container = 0x7f0a0042;

  public static final int action_bar_root = 0x7f0a0043;

  public static final int action_bar_spinner = 0x7f0a0044;

  public static final int action_bar_subtitle = 0x7f0a0045;

  public static final int action_bar_title = 0x7f0a0046;

  public static final int action_container = 0x7f0a0047;

  public static final int action_context_bar = 0x7f0a0048;

  public static final int action_divider = 0x7f0a0049;

  public static final int action_image = 0x7f0a004a;

  public static final int action_menu_divider = 0x7f0a004b;

  public static final int action_menu_presenter = 0x7f0a004c;

  public static final int action_mode_bar = 0x7f0a004d;

  public static final int action_mode_bar_stub = 0x7f0a004e;

  public static final int action_mode_close_button = 0x7f0a004f;

  public static final int action_text = 0x7f0a0050;

  public static final int actions = 0x7f0a0051;

  public static final int activity_chooser_view_content = 0x7f0a0052;

  public static final int activity_root = 0x7f0a0053;

  public static final int ad = 0x7f0a0054;

  public static final int adManagerAdView = 0x7f0a0055;

  public static final int adView = 0x7f0a0056;

  public static final int ad_background_image_view = 0x7f0a0057;

  public static final int ad_close = 0x7f0a0058;

  public static final int ad_container = 0x7f0a0059;

  public static final int ad_countdown = 0x7f0a005a;

  public static final int ad_image = 0x7f0a005b;

  public static final int ad_image_view = 0x7f0a005c;

  public static final int ad_img = 0x7f0a005d;

  public static final int ad_in_progress_label = 0x7f0a005e;

  public static final int ad_label = 0x7f0a005f;

  public static final int ad_layout = 0x7f0a0060;

  public static final int ad_parent = 0x7f0a0061;

  public static final int ad_skip_button = 0x7f0a0062;

  public static final int ad_skip_text = 0x7f0a0063;

  public static final int ad_time = 0x7f0a0064;

  public static final int add = 0x7f0a0065;

  public static final int additional_recyclerview = 0x7f0a0066;

  public static final int additional_title = 0x7f0a0067;

  public static final int address = 0x7f0a0068;

  public static final int address_value = 0x7f0a0069;

  public static final int adjust_height = 0x7f0a006a;

  public static final int adjust_width = 0x7f0a006b;

  /**
   * alertTitle is 0x006d, after adjust_width at 0x006b, so 0x006c is skipped. Gaps like this run
   * all through the table and do not break the rising order.
   */
  public static final int alertTitle = 0x7f0a006d;

  public static final int aligned = 0x7f0a006e;

  public static final int all = 0x7f0a006f;

  public static final int all_comment_count = 0x7f0a0071;

  public static final int all_comments = 0x7f0a0072;

  public static final int allow_auto_pip_switch = 0x7f0a0075;

  public static final int allow_auto_pip_text = 0x7f0a0076;

  public static final int allow_notice = 0x7f0a0077;

  public static final int allow_notice_hints = 0x7f0a0078;

  public static final int allow_notice_parent = 0x7f0a0079;

  public static final int allow_traffic = 0x7f0a007a;

  public static final int allow_traffic_parent = 0x7f0a007b;

  public static final int always = 0x7f0a007c;

  public static final int androidx_window_activity_scope = 0x7f0a007d;

  public static final int animateToEnd = 0x7f0a007e;

  public static final int animateToStart = 0x7f0a007f;

  public static final int anticipate = 0x7f0a0081;

  public static final int api_address = 0x7f0a0082;

  public static final int appbar = 0x7f0a0083;

  public static final int arc = 0x7f0a0084;

  public static final int area_code = 0x7f0a0085;

  public static final int artist_recycler_view = 0x7f0a0088;

  public static final int asConfigured = 0x7f0a0089;

  public static final int async = 0x7f0a008a;

  public static final int audio_list_view = 0x7f0a008b;

  public static final int audios_parent = 0x7f0a008c;

  public static final int audios_recycler_view = 0x7f0a008d;

  public static final int auto = 0x7f0a008e;

  public static final int autoComplete = 0x7f0a008f;

  public static final int autoCompleteToEnd = 0x7f0a0090;

  public static final int autoCompleteToStart = 0x7f0a0091;

  public static final int auto_focus = 0x7f0a0092;

  public static final int auto_pip_layout = 0x7f0a0093;

  public static final int automatic = 0x7f0a0094;

  public static final int avatar = 0x7f0a0095;

  public static final int back = 0x7f0a0096;

  public static final int background_color = 0x7f0a0098;

  public static final int background_image_view = 0x7f0a0099;

  public static final int background_place_holder_image_view = 0x7f0a009a;

  public static final int background_poster = 0x7f0a009b;

  /**
   * banner (0x009c) and banner2 (0x009d) are adjacent only because of name order. No banner1
   * exists, so the digit does not index a series.
   */
  public static final int banner = 0x7f0a009c;

  public static final int banner2 = 0x7f0a009d;

  public static final int bar = 0x7f0a009e;

  public static final int barrier = 0x7f0a009f;

  public static final int base_package_title = 0x7f0a00a0;

  public static final int base_recyclerview = 0x7f0a00a1;

  public static final int base_title = 0x7f0a00a2;

  public static final int base_view = 0x7f0a00a3;

  public static final int baseline = 0x7f0a00a4;

  public static final int beginning = 0x7f0a00a8;

  public static final int bind_email = 0x7f0a00aa;

  public static final int bind_phone = 0x7f0a00ab;

  public static final int birth = 0x7f0a00ac;

  public static final int birth_day = 0x7f0a00ad;

  public static final int birthday = 0x7f0a00b2;

  public static final int blocking = 0x7f0a00b3;

  public static final int blurred_background_image_view = 0x7f0a00b4;

  public static final int body = 0x7f0a00b5;

  public static final int bottom = 0x7f0a00b6;

  public static final int bottom_bar = 0x7f0a00b7;

  public static final int bottom_line = 0x7f0a00b8;

  public static final int bottom_menu = 0x7f0a00b9;

  public static final int bottom_shadow = 0x7f0a00be;

  public static final int bounce = 0x7f0a00bf;

  public static final int box_count = 0x7f0a00c3;

  public static final int brief = 0x7f0a00c4;

  public static final int browse_sql = 0x7f0a00c6;

  public static final int browser_actions_header_text = 0x7f0a00c7;

  public static final int browser_actions_menu_item_icon = 0x7f0a00c8;

  public static final int browser_actions_menu_item_text = 0x7f0a00c9;

  public static final int browser_actions_menu_items = 0x7f0a00ca;

  public static final int browser_actions_menu_view = 0x7f0a00cb;

  /**
   * btnCancel (0x00cc), btn_cancel (0x00ce) and cancel_button (0x00de) are three distinct values
   * with similar names. Code must use the one that matches what it actually declared, because the
   * others will not match.
   */
  public static final int btnCancel = 0x7f0a00cc;

  public static final int btnSubmit = 0x7f0a00cd;

  public static final int btn_cancel = 0x7f0a00ce;

  public static final int btn_ok = 0x7f0a00cf;

  public static final int btn_register = 0x7f0a00d0;

  public static final int btn_setting = 0x7f0a00d1;

  public static final int button = 0x7f0a00d2;

  public static final int buttonPanel = 0x7f0a00d3;

  /**
   * button_0 through button_3 take the consecutive values 0x00d4 to 0x00d7. Here, and only because
   * there are fewer than ten entries, button_0 + N gives button_N for N from 0 to 3. A fifth entry
   * named button_10 would break that.
   */
  public static final int button_0 = 0x7f0a00d4;

  public static final int button_1 = 0x7f0a00d5;

  public static final int button_2 = 0x7f0a00d6;

  public static final int button_3 = 0x7f0a00d7;

  public static final int button_play_pause_toggle = 0x7f0a00d8;

  public static final int buy = 0x7f0a00d9;

  public static final int bvp_layout_indicator = 0x7f0a00da;

  public static final int cancel = 0x7f0a00dc;

  public static final int cancel_action = 0x7f0a00dd;

  public static final int cancel_button = 0x7f0a00de;

  public static final int card_view = 0x7f0a00df;

  public static final int cardview = 0x7f0a00e0;

  public static final int cast_button_type_closed_caption = 0x7f0a00e2;

  public static final int cast_button_type_custom = 0x7f0a00e3;

  public static final int cast_button_type_empty = 0x7f0a00e4;

  public static final int cast_button_type_forward_30_seconds = 0x7f0a00e5;

  public static final int cast_button_type_mute_toggle = 0x7f0a00e6;

  public static final int cast_button_type_play_pause_toggle = 0x7f0a00e7;

  public static final int cast_button_type_rewind_30_seconds = 0x7f0a00e8;

  public static final int cast_button_type_skip_next = 0x7f0a00e9;

  public static final int cast_button_type_skip_previous = 0x7f0a00ea;

  public static final int cast_featurehighlight_help_text_body_view = 0x7f0a00eb;

  public static final int cast_featurehighlight_help_text_header_view = 0x7f0a00ec;

  public static final int cast_featurehighlight_view = 0x7f0a00ed;

  public static final int cast_notification_id = 0x7f0a00ee;

  public static final int cast_seek_bar = 0x7f0a00ef;

  public static final int cb_play_pause = 0x7f0a00f1;

  public static final int center = 0x7f0a00f2;

  public static final int centerCrop = 0x7f0a00f3;

  public static final int centerInside = 0x7f0a00f4;

  public static final int center_horizontal = 0x7f0a00f5;

  public static final int center_vertical = 0x7f0a00f6;

  public static final int chain = 0x7f0a00f7;

  public static final int change_password = 0x7f0a00f9;

  public static final int change_pw = 0x7f0a00fa;

  public static final int channel_icon = 0x7f0a00fb;

  public static final int channel_name = 0x7f0a00fd;

  public static final int channel_program_name = 0x7f0a00fe;

  public static final int channel_title = 0x7f0a00ff;

  public static final int check_in = 0x7f0a0100;

  public static final int checkbox = 0x7f0a0101;

  public static final int checked = 0x7f0a0102;

  public static final int chip = 0x7f0a0103;

  /**
   * chip1, chip2 and chip3 are consecutive (0x0104 to 0x0106), directly after chip at 0x0103.
   */
  public static final int chip1 = 0x7f0a0104;

  public static final int chip2 = 0x7f0a0105;

  public static final int chip3 = 0x7f0a0106;

  public static final int chip_group = 0x7f0a0107;

  public static final int choose_photo = 0x7f0a0108;

  public static final int chrome_cast = 0x7f0a0109;

  public static final int chronometer = 0x7f0a010a;

  public static final int circle = 0x7f0a010b;

  public static final int circle_center = 0x7f0a010c;

  public static final int clamp = 0x7f0a010d;

  public static final int clear = 0x7f0a010e;

  public static final int clear_text = 0x7f0a010f;

  public static final int clip_horizontal = 0x7f0a0110;

  public static final int clip_vertical = 0x7f0a0111;

  public static final int clockwise = 0x7f0a0112;

  public static final int close = 0x7f0a0113;

  public static final int close_tiny = 0x7f0a0114;

  public static final int code = 0x7f0a0116;

  public static final int collapseActionView = 0x7f0a0117;

  public static final int collect = 0x7f0a0118;

  public static final int collect_content = 0x7f0a0119;

  public static final int collect_view = 0x7f0a011a;

  public static final int color = 0x7f0a011b;

  public static final int com_facebook_body_frame = 0x7f0a011c;

  public static final int com_facebook_button_xout = 0x7f0a011d;

  public static final int com_facebook_device_auth_instructions = 0x7f0a011e;

  public static final int com_facebook_fragment_container = 0x7f0a011f;

  public static final int com_facebook_login_fragment_progress_bar = 0x7f0a0120;

  public static final int com_facebook_smart_instructions_0 = 0x7f0a0121;

  public static final int com_facebook_smart_instructions_or = 0x7f0a0122;

  public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 0x7f0a0123;

  public static final int com_facebook_tooltip_bubble_view_text_body = 0x7f0a0124;

  public static final int com_facebook_tooltip_bubble_view_top_pointer = 0x7f0a0125;

  public static final int comment = 0x7f0a0126;

  public static final int comment_content = 0x7f0a0127;

  public static final int comment_count = 0x7f0a0128;

  public static final int comment_edit = 0x7f0a012a;

  public static final int comment_edit_parent = 0x7f0a012c;

  public static final int comment_image = 0x7f0a012d;

  public static final int comment_layout = 0x7f0a012e;

  public static final int comment_parent = 0x7f0a012f;

  public static final int comment_recycler_view = 0x7f0a0130;

  public static final int comment_send = 0x7f0a0131;

  public static final int commit = 0x7f0a0134;

  public static final int common_toolbar = 0x7f0a0135;

  public static final int condition = 0x7f0a0136;

  public static final int confirm = 0x7f0a0137;

  public static final int confirm_button = 0x7f0a0138;

  public static final int confirm_password = 0x7f0a0139;

  public static final int confirm_password_hint = 0x7f0a013a;

  public static final int confirmation_code = 0x7f0a013d;

  public static final int contact_us_advertising = 0x7f0a013f;

  public static final int contact_us_content_by = 0x7f0a0140;

  public static final int contact_us_customer_support = 0x7f0a0144;

  public static final int contact_us_email = 0x7f0a0146;

  public static final int contact_us_line = 0x7f0a0147;

  public static final int contact_us_membership = 0x7f0a0148;

  public static final int contact_us_phone = 0x7f0a0149;

  public static final int contact_us_web = 0x7f0a014c;

  public static final int container = 0x7f0a014d;

  public static final int container_all = 0x7f0a014e;

  public static final int container_current = 0x7f0a014f;

  public static final int content = 0x7f0a0150;

  public static final int contentPanel = 0x7f0a0151;

  public static final int content_container = 0x7f0a0152;

  public static final int content_line = 0x7f0a0153;

  public static final int content_title = 0x7f0a0154;

  public static final int contiguous = 0x7f0a0155;

  public static final int control_widget = 0x7f0a0157;

  public static final int controllers = 0x7f0a0158;

  public static final int controls_container = 0x7f0a0159;

  public static final int coordinator = 0x7f0a015a;

  public static final int coordinator_layout = 0x7f0a015b;

  public static final int cos = 0x7f0a015c;

  public static final int count = 0x7f0a015d;

  public static final int counterclockwise = 0x7f0a015e;

  public static final int cover_container = 0x7f0a015f;

  public static final int create_gif = 0x7f0a0160;

  public static final int create_time = 0x7f0a0161;

  public static final int current_password = 0x7f0a0163;

  public static final int custom = 0x7f0a0164;

  public static final int customPanel = 0x7f0a0165;

  public static final int custom_action_left_button = 0x7f0a0166;

  public static final int custom_action_right_button = 0x7f0a0167;

  public static final int cut = 0x7f0a0169;

  public static final int danma_comment = 0x7f0a016a;

  public static final int danma_switch = 0x7f0a016b;

  public static final int dark = 0x7f0a016c;

  public static final int dash = 0x7f0a016d;

  public static final int dataBinding = 0x7f0a016e;

  public static final int date = 0x7f0a016f;

  public static final int date_picker_actions = 0x7f0a0171;

  public static final int day = 0x7f0a0172;

  public static final int dec_container = 0x7f0a0173;

  public static final int decelerate = 0x7f0a0174;

  public static final int decelerateAndComplete = 0x7f0a0175;

  public static final int decode = 0x7f0a0176;

  public static final int decode_failed = 0x7f0a0177;

  public static final int decode_succeeded = 0x7f0a0178;

  public static final int decor_content_parent = 0x7f0a0179;

  public static final int default_activity_button = 0x7f0a017a;

  public static final int delete = 0x7f0a017b;

  public static final int delete_history = 0x7f0a017c;

  public static final int deltaRelative = 0x7f0a017d;

  public static final int desc = 0x7f0a017f;

  public static final int description = 0x7f0a0181;

  public static final int design_bottom_sheet = 0x7f0a0182;

  public static final int design_menu_item_action_area = 0x7f0a0183;

  public static final int design_menu_item_action_area_stub = 0x7f0a0184;

  public static final int design_menu_item_text = 0x7f0a0185;

  public static final int design_navigation_view = 0x7f0a0186;

  public static final int detail = 0x7f0a0187;

  public static final int device_memory = 0x7f0a0188;

  public static final int device_memory_parent = 0x7f0a0189;

  public static final int dialog_button = 0x7f0a018b;

  public static final int dialog_content = 0x7f0a018d;

  public static final int director = 0x7f0a0191;

  public static final int director_title = 0x7f0a0192;

  public static final int directors = 0x7f0a0193;

  public static final int disableHome = 0x7f0a0194;

  public static final int disjoint = 0x7f0a0198;

  public static final int display_always = 0x7f0a0199;

  public static final int dmk_view = 0x7f0a019a;

  public static final int download = 0x7f0a019b;

  public static final int download_bottom_menu = 0x7f0a019c;

  public static final int download_content = 0x7f0a019d;

  public static final int download_icon_state = 0x7f0a019e;

  public static final int download_state = 0x7f0a01a0;

  public static final int download_tv_all = 0x7f0a01a2;

  public static final int download_tv_delete = 0x7f0a01a3;

  public static final int dragDown = 0x7f0a01ac;

  public static final int dragEnd = 0x7f0a01ad;

  public static final int dragLeft = 0x7f0a01ae;

  public static final int dragRight = 0x7f0a01af;

  public static final int dragStart = 0x7f0a01b0;

  public static final int dragUp = 0x7f0a01b1;

  public static final int draweeView = 0x7f0a01b2;

  public static final int drawer_layout = 0x7f0a01b3;

  public static final int drop_shadow_bottom = 0x7f0a01b5;

  public static final int drop_shadow_top = 0x7f0a01b6;

  public static final int dropdown_menu = 0x7f0a01b7;

  public static final int duration = 0x7f0a01b8;

  public static final int durationView = 0x7f0a01b9;

  public static final int dynamic_info = 0x7f0a01ba;

  public static final int easeIn = 0x7f0a01bb;

  public static final int easeInOut = 0x7f0a01bc;

  public static final int easeOut = 0x7f0a01bd;

  public static final int edit_comment = 0x7f0a01c0;

  public static final int edit_info = 0x7f0a01c2;

  public static final int edit_query = 0x7f0a01c5;

  public static final int edit_text = 0x7f0a01c6;

  public static final int edit_text_view = 0x7f0a01c7;

  public static final int effective_title = 0x7f0a01c9;

  public static final int effective_value = 0x7f0a01ca;

  public static final int elastic = 0x7f0a01cb;

  public static final int email = 0x7f0a01cc;

  public static final int email_address = 0x7f0a01cd;

  public static final int email_item = 0x7f0a01cf;

  public static final int email_number = 0x7f0a01d0;

  public static final int encode_failed = 0x7f0a01d3;

  public static final int encode_succeeded = 0x7f0a01d4;

  public static final int end = 0x7f0a01d5;

  public static final int endToStart = 0x7f0a01d6;

  public static final int end_padder = 0x7f0a01d7;

  public static final int end_text = 0x7f0a01d8;

  public static final int end_text_container = 0x7f0a01d9;

  public static final int enterAlways = 0x7f0a01da;

  public static final int enterAlwaysCollapsed = 0x7f0a01db;

  public static final int epg_state_icon = 0x7f0a01dc;

  public static final int episode = 0x7f0a01de;

  public static final int episode_container = 0x7f0a01df;

  public static final int episode_count = 0x7f0a01e0;

  public static final int episode_number = 0x7f0a01e1;

  public static final int episode_select = 0x7f0a01e2;

  public static final int episode_title_container = 0x7f0a01e3;

  public static final int et_name = 0x7f0a01e6;

  public static final int et_name_main = 0x7f0a01e7;

  public static final int et_pw = 0x7f0a01eb;

  public static final int event_action = 0x7f0a01ef;

  public static final int event_comment = 0x7f0a01f0;

  public static final int event_container = 0x7f0a01f1;

  public static final int event_des = 0x7f0a01f2;

  public static final int event_list = 0x7f0a01f3;

  public static final int event_pic = 0x7f0a01f4;

  public static final int event_state = 0x7f0a01f5;

  public static final int event_title = 0x7f0a01f6;

  public static final int ex_header = 0x7f0a01f7;

  public static final int exchange_code = 0x7f0a01f8;

  public static final int exitUntilCollapsed = 0x7f0a01f9;

  public static final int exo_ad_overlay = 0x7f0a01fa;

  public static final int exo_artwork = 0x7f0a01fb;

  public static final int exo_audio_track = 0x7f0a01fc;

  public static final int exo_basic_controls = 0x7f0a01fd;

  public static final int exo_bottom_bar = 0x7f0a01fe;

  public static final int exo_buffering = 0x7f0a01ff;

  public static final int exo_center_controls = 0x7f0a0200;

  public static final int exo_check = 0x7f0a0201;

  public static final int exo_content_frame = 0x7f0a0202;

  public static final int exo_controller = 0x7f0a0203;

  public static final int exo_controller_placeholder = 0x7f0a0204;

  public static final int exo_controls_background = 0x7f0a0205;

  public static final int exo_duration = 0x7f0a0206;

  public static final int exo_error_message = 0x7f0a0207;

  public static final int exo_extra_controls = 0x7f0a0208;

  public static final int exo_extra_controls_scroll_view = 0x7f0a0209;

  public static final int exo_ffwd = 0x7f0a020a;

  public static final int exo_ffwd_with_amount = 0x7f0a020b;

  public static final int exo_fullscreen = 0x7f0a020c;

  public static final int exo_icon = 0x7f0a020d;

  public static final int exo_main_text = 0x7f0a020e;

  public static final int exo_minimal_controls = 0x7f0a020f;

  public static final int exo_minimal_fullscreen = 0x7f0a0210;

  public static final int exo_next = 0x7f0a0211;

  public static final int exo_overflow_hide = 0x7f0a0212;

  public static final int exo_overflow_show = 0x7f0a0213;

  public static final int exo_overlay = 0x7f0a0214;

  public static final int exo_pause = 0x7f0a0215;

  public static final int exo_play = 0x7f0a0216;

  public static final int exo_play_pause = 0x7f0a0217;

  public static final int exo_playback_speed = 0x7f0a0218;

  public static final int exo_position = 0x7f0a0219;

  public static final int exo_prev = 0x7f0a021a;

  public static final int exo_progress = 0x7f0a021b;

  public static final int exo_progress_placeholder = 0x7f0a021c;

  public static final int exo_repeat_toggle = 0x7f0a021d;

  public static final int exo_rew = 0x7f0a021e;

  public static final int exo_rew_with_amount = 0x7f0a021f;

  public static final int exo_settings = 0x7f0a0220;

  public static final int exo_settings_listview = 0x7f0a0221;

  public static final int exo_shuffle = 0x7f0a0222;

  public static final int exo_shutter = 0x7f0a0223;

  public static final int exo_sub_text = 0x7f0a0224;

  public static final int exo_subtitle = 0x7f0a0225;

  public static final int exo_subtitles = 0x7f0a0226;

  public static final int exo_text = 0x7f0a0227;

  public static final int exo_time = 0x7f0a0228;

  public static final int exo_track_selection_view = 0x7f0a0229;

  public static final int exo_vr = 0x7f0a022a;

  public static final int expand_activities_button = 0x7f0a022b;

  public static final int expand_icon = 0x7f0a022c;

  public static final int expanded_controller_layout = 0x7f0a022d;

  public static final int expanded_menu = 0x7f0a022e;

  public static final int expire_title = 0x7f0a022f;

  public static final int expire_value = 0x7f0a0230;

  public static final int extra_views_container = 0x7f0a0231;

  public static final int facebook_login = 0x7f0a0232;

  public static final int fade = 0x7f0a0233;

  public static final int fail_back = 0x7f0a0234;

  public static final int fans = 0x7f0a0235;

  public static final int fans_count = 0x7f0a0236;

  public static final int favorites = 0x7f0a0238;

  public static final int fill = 0x7f0a0239;

  public static final int fill_horizontal = 0x7f0a023a;

  public static final int fill_vertical = 0x7f0a023b;

  public static final int filled = 0x7f0a023c;

  public static final int filter = 0x7f0a023d;

  public static final int filter_condition_view = 0x7f0a023e;

  public static final int fit = 0x7f0a023f;

  public static final int fitCenter = 0x7f0a0240;

  public static final int fitEnd = 0x7f0a0241;

  public static final int fitStart = 0x7f0a0242;

  public static final int fitXY = 0x7f0a0244;

  public static final int fixed = 0x7f0a0245;

  public static final int fixed_height = 0x7f0a0246;

  public static final int fixed_width = 0x7f0a0247;

  public static final int fl_my_container = 0x7f0a0248;

  public static final int fl_zxing_container = 0x7f0a0249;

  public static final int flip = 0x7f0a024a;

  public static final int floating = 0x7f0a024b;

  public static final int follow = 0x7f0a024c;

  public static final int follow_state = 0x7f0a024d;

  public static final int followers_count = 0x7f0a0250;

  public static final int following_count = 0x7f0a0252;

  public static final int forever = 0x7f0a0253;

  public static final int forget_password_area_code = 0x7f0a0254;

  public static final int forget_password_email_item = 0x7f0a0255;

  public static final int forget_password_phone_item = 0x7f0a0256;

  public static final int forget_password_phone_number = 0x7f0a0257;

  public static final int forget_password_tv_phone = 0x7f0a0258;

  public static final int forget_pin = 0x7f0a0259;

  public static final int forget_pin_code = 0x7f0a025a;

  public static final int forgot_pw = 0x7f0a025d;

  public static final int forgot_pw_viewpager_content = 0x7f0a025e;

  public static final int fragment_container_view_tag = 0x7f0a0260;

  public static final int full_screen = 0x7f0a0263;

  public static final int fullscreen_button = 0x7f0a0264;

  public static final int future_parent = 0x7f0a0265;

  public static final int gender = 0x7f0a0266;

  public static final int get_pin = 0x7f0a026a;

  public static final int get_verification = 0x7f0a026b;

  public static final int ghost_view = 0x7f0a026c;

  public static final int ghost_view_holder = 0x7f0a026d;

  public static final int gif = 0x7f0a026e;

  public static final int gif_view = 0x7f0a026f;

  public static final int glide_custom_view_target_tag = 0x7f0a0270;

  public static final int gone = 0x7f0a0271;

  public static final int google_ad = 0x7f0a0272;

  public static final int google_ad_parent = 0x7f0a0273;

  public static final int google_login = 0x7f0a0274;

  public static final int graphic_title = 0x7f0a0287;

  public static final int gridView_item = 0x7f0a0288;

  public static final int group_divider = 0x7f0a028b;

  public static final int guideline = 0x7f0a028e;

  public static final int guidelineBottom = 0x7f0a028f;

  public static final int guidelineRight = 0x7f0a0290;

  public static final int guidelineTop = 0x7f0a0291;

  public static final int has_sign_in = 0x7f0a0292;

  public static final int head_parent = 0x7f0a0293;

  public static final int head_portrait = 0x7f0a0294;

  public static final int header_title = 0x7f0a0295;

  public static final int headers = 0x7f0a0296;

  public static final int hide_confirm_password = 0x7f0a0297;

  public static final int hide_current_password = 0x7f0a0298;

  public static final int hide_new_password = 0x7f0a0299;

  public static final int hide_password = 0x7f0a029a;

  public static final int history = 0x7f0a029c;

  public static final int history_flow = 0x7f0a029d;

  public static final int history_group = 0x7f0a029e;

  public static final int history_title = 0x7f0a029f;

  public static final int hit_count = 0x7f0a02a0;

  public static final int hit_count_icon = 0x7f0a02a1;

  public static final int home = 0x7f0a02a2;

  public static final int homeAsUp = 0x7f0a02a3;

  public static final int home_content = 0x7f0a02a4;

  public static final int home_logo = 0x7f0a02a5;

  /**
   * search_cancel holds 0x7f0a04da. By value it belongs between search_button (0x04d9) and
   * search_close (0x04db) further down, so this line stands outside the name order the rest of the
   * table follows. Nothing in the class depends on where a line is declared, so the value is
   * unaffected by its position.
   */
  public static final int search_cancel = 0x7f0a04da;

  public static final int honorRequest = 0x7f0a02a7;

  public static final int horizontal = 0x7f0a02a8;

  public static final int host = 0x7f0a02aa;

  /**
   * home_search holds 0x02a6, which by value fits between home_logo (0x02a5) and honorRequest
   * (0x02a7). It is declared after host (0x02aa), so it is a second place where declaration order
   * and value order differ.
   */
  public static final int home_search = 0x7f0a02a6;

  public static final int host_search_group = 0x7f0a02ab;

  public static final int host_search_title = 0x7f0a02ac;

  public static final int hot_count = 0x7f0a02ad;

  /**
   * hot_text1 through hot_text3 are consecutive (0x02b1 to 0x02b3). The values 0x02ae to 0x02b0
   * after hot_count (0x02ad) are unnamed.
   */
  public static final int hot_text1 = 0x7f0a02b1;

  public static final int hot_text2 = 0x7f0a02b2;

  public static final int hot_text3 = 0x7f0a02b3;

  public static final int hour = 0x7f0a02b4;

  public static final int icon = 0x7f0a02b6;

  public static final int icon_frame = 0x7f0a02b7;

  public static final int icon_group = 0x7f0a02b8;

  public static final int icon_only = 0x7f0a02b9;

  public static final int icon_parent = 0x7f0a02ba;

  public static final int icon_view = 0x7f0a02bb;

  public static final int ifRoom = 0x7f0a02bc;

  public static final int ignore = 0x7f0a02bd;

  public static final int ignoreRequest = 0x7f0a02be;

  public static final int image = 0x7f0a02bf;

  public static final int img_ad = 0x7f0a02c0;

  public static final int img_indication = 0x7f0a02c1;

  public static final int indicator_view = 0x7f0a02c4;

  public static final int info = 0x7f0a02c5;

  public static final int info_arrow = 0x7f0a02c6;

  public static final int info_parent = 0x7f0a02ca;

  public static final int inline = 0x7f0a02cc;

  public static final int integral = 0x7f0a02cd;

  public static final int introduction = 0x7f0a02ce;

  public static final int invisible = 0x7f0a02cf;

  public static final int inward = 0x7f0a02d0;

  public static final int italic = 0x7f0a02d1;

  /**
   * item1 to item4 take 0x02d2 to 0x02d5 in a row, so item1 + (N − 1) gives itemN for N from 1 to
   * 4.
   */
  public static final int item1 = 0x7f0a02d2;

  public static final int item2 = 0x7f0a02d3;

  public static final int item3 = 0x7f0a02d4;

  public static final int item4 = 0x7f0a02d5;

  public static final int item_touch_helper_previous_elevation = 0x7f0a02d6;

  public static final int iv_arrow = 0x7f0a02d7;

  public static final int iv_avatar = 0x7f0a02d8;

  public static final int iv_banner_ad = 0x7f0a02d9;

  public static final int iv_edit = 0x7f0a02db;

  public static final int iv_episode_selected = 0x7f0a02dc;

  public static final int iv_gif = 0x7f0a02dd;

  public static final int iv_icon = 0x7f0a02de;

  public static final int iv_icon_bottom_left = 0x7f0a02df;

  public static final int iv_icon_bottom_right = 0x7f0a02e0;

  public static final int iv_icon_top_left = 0x7f0a02e1;

  public static final int iv_icon_top_right = 0x7f0a02e2;

  public static final int iv_loading = 0x7f0a02e3;

  public static final int iv_poster = 0x7f0a02e5;

  public static final int iv_pw_eye = 0x7f0a02e7;

  public static final int iv_scan = 0x7f0a02e8;

  public static final int iv_screen_shot = 0x7f0a02e9;

  public static final int ivb_close = 0x7f0a02ea;

  public static final int jumpToEnd = 0x7f0a02eb;

  public static final int jumpToStart = 0x7f0a02ec;

  public static final int label = 0x7f0a02ed;

  public static final int labeled = 0x7f0a02ee;

  public static final int language = 0x7f0a02ef;

  public static final int language_setting = 0x7f0a02f2;

  public static final int large = 0x7f0a02f4;

  public static final int last_update_time = 0x7f0a02f5;

  public static final int launch_product_query = 0x7f0a02f6;

  public static final int layout = 0x7f0a02f7;

  public static final int left = 0x7f0a02fa;

  public static final int leftToRight = 0x7f0a02fb;

  public static final int left_bottom = 0x7f0a02fc;

  public static final int left_top = 0x7f0a02fe;

  public static final int light = 0x7f0a0300;

  public static final int like = 0x7f0a0301;

  public static final int like_count = 0x7f0a0302;

  public static final int line = 0x7f0a0303;

  /**
   * line1 is 0x0304 and line3 is 0x0305, with no line2, so the digit in the name cannot be used to
   * compute a value. This family is also separate from line_0 through line_3.
   */
  public static final int line1 = 0x7f0a0304;

  public static final int line3 = 0x7f0a0305;

  /**
   * line_0 through line_3 run consecutively from 0x0306 to 0x0309. They differ from line1 and
   * line3 only by the underscore.
   */
  public static final int line_0 = 0x7f0a0306;

  public static final int line_1 = 0x7f0a0307;

  public static final int line_2 = 0x7f0a0308;

  public static final int line_3 = 0x7f0a0309;

  public static final int line_container = 0x7f0a030a;

  public static final int linear = 0x7f0a030c;

  public static final int list = 0x7f0a030d;

  public static final int listMode = 0x7f0a030e;

  public static final int list_item = 0x7f0a030f;

  public static final int live_icon = 0x7f0a0310;

  public static final int live_indicator_dot = 0x7f0a0311;

  public static final int live_indicator_text = 0x7f0a0312;

  public static final int live_indicators = 0x7f0a0313;

  public static final int live_type = 0x7f0a0314;

  public static final int live_video_indicator = 0x7f0a0315;

  public static final int ll = 0x7f0a0316;

  public static final int ll_record_parent = 0x7f0a0319;

  public static final int ll_save = 0x7f0a031a;

  public static final int load_more_load_complete_view = 0x7f0a031b;

  public static final int load_more_load_end_view = 0x7f0a031c;

  public static final int load_more_load_fail_view = 0x7f0a031d;

  public static final int load_more_loading_view = 0x7f0a031e;

  public static final int loading = 0x7f0a031f;

  public static final int loading_icon = 0x7f0a0320;

  public static final int loading_indicator = 0x7f0a0321;

  public static final int loading_progress = 0x7f0a0322;

  public static final int loading_text = 0x7f0a0323;

  public static final int locale = 0x7f0a0324;

  public static final int lock_img = 0x7f0a0325;

  public static final int lock_screen = 0x7f0a0326;

  public static final int login_type = 0x7f0a0328;

  public static final int ltr = 0x7f0a032a;

  public static final int main_content = 0x7f0a032b;

  public static final int main_layout = 0x7f0a032c;

  public static final int man = 0x7f0a032e;

  public static final int masked = 0x7f0a032f;

  public static final int material_clock_display = 0x7f0a0332;

  public static final int material_clock_face = 0x7f0a0333;

  public static final int material_clock_hand = 0x7f0a0334;

  public static final int material_clock_period_am_button = 0x7f0a0335;

  public static final int material_clock_period_pm_button = 0x7f0a0336;

  public static final int material_clock_period_toggle = 0x7f0a0337;

  public static final int material_hour_text_input = 0x7f0a0338;

  public static final int material_hour_tv = 0x7f0a0339;

  public static final int material_label = 0x7f0a033a;

  public static final int material_minute_text_input = 0x7f0a033b;

  public static final int material_minute_tv = 0x7f0a033c;

  public static final int material_textinput_timepicker = 0x7f0a033d;

  public static final int material_timepicker_cancel_button = 0x7f0a033e;

  public static final int material_timepicker_container = 0x7f0a033f;

  public static final int material_timepicker_edit_text = 0x7f0a0340;

  public static final int material_timepicker_mode_button = 0x7f0a0341;

  public static final int material_timepicker_ok_button = 0x7f0a0342;

  public static final int material_timepicker_view = 0x7f0a0343;

  public static final int material_value_index = 0x7f0a0344;

  public static final int matrix = 0x7f0a0345;

  public static final int me_main_setting_allow_traffic = 0x7f0a0346;

  public static final int media_actions = 0x7f0a0347;

  public static final int media_controller_compat_view_tag = 0x7f0a0348;

  public static final int media_route_menu_item = 0x7f0a0349;

  public static final int menu_button = 0x7f0a034b;

  public static final int menu_list = 0x7f0a034c;

  public static final int menu_root = 0x7f0a034d;

  public static final int message = 0x7f0a034e;

  public static final int messageParent = 0x7f0a034f;

  public static final int message_content = 0x7f0a0350;

  public static final int message_date = 0x7f0a0352;

  public static final int message_state = 0x7f0a0353;

  public static final int message_title = 0x7f0a0354;

  public static final int message_type = 0x7f0a0355;

  public static final int meta = 0x7f0a0356;

  public static final int method = 0x7f0a0357;

  public static final int middle = 0x7f0a0358;

  public static final int min = 0x7f0a0359;

  public static final int mini = 0x7f0a035a;

  public static final int mirror = 0x7f0a035b;

  public static final int mobile = 0x7f0a035c;

  public static final int month = 0x7f0a035f;

  public static final int month_grid = 0x7f0a0360;

  public static final int month_navigation_bar = 0x7f0a0361;

  public static final int month_navigation_fragment_toggle = 0x7f0a0362;

  public static final int month_navigation_next = 0x7f0a0363;

  public static final int month_navigation_previous = 0x7f0a0364;

  public static final int month_title = 0x7f0a0365;

  public static final int more = 0x7f0a0366;

  public static final int more_content_container = 0x7f0a0367;

  public static final int more_info = 0x7f0a0368;

  public static final int more_no_data = 0x7f0a0369;

  public static final int more_refresh_layout = 0x7f0a036a;

  public static final int more_title = 0x7f0a036b;

  public static final int motion_base = 0x7f0a036c;

  public static final int mr_art = 0x7f0a036d;

  public static final int mr_cast_checkbox = 0x7f0a036e;

  public static final int mr_cast_close_button = 0x7f0a036f;

  public static final int mr_cast_group_icon = 0x7f0a0370;

  public static final int mr_cast_group_name = 0x7f0a0371;

  public static final int mr_cast_list = 0x7f0a0372;

  public static final int mr_cast_meta = 0x7f0a0373;

  public static final int mr_cast_meta_art = 0x7f0a0374;

  public static final int mr_cast_meta_subtitle = 0x7f0a0375;

  public static final int mr_cast_meta_title = 0x7f0a0376;

  public static final int mr_cast_route_icon = 0x7f0a0377;

  public static final int mr_cast_route_name = 0x7f0a0378;

  public static final int mr_cast_stop_button = 0x7f0a0379;

  public static final int mr_cast_volume_layout = 0x7f0a037a;

  public static final int mr_cast_volume_slider = 0x7f0a037b;

  public static final int mr_chooser_list = 0x7f0a037c;

  public static final int mr_chooser_route_desc = 0x7f0a037d;

  public static final int mr_chooser_route_icon = 0x7f0a037e;

  public static final int mr_chooser_route_name = 0x7f0a037f;

  public static final int mr_chooser_title = 0x7f0a0380;

  public static final int mr_close = 0x7f0a0381;

  public static final int mr_control_divider = 0x7f0a0382;

  public static final int mr_control_playback_ctrl = 0x7f0a0383;

  public static final int mr_control_subtitle = 0x7f0a0384;

  public static final int mr_control_title = 0x7f0a0385;

  public static final int mr_control_title_container = 0x7f0a0386;

  public static final int mr_custom_control = 0x7f0a0387;

  public static final int mr_default_control = 0x7f0a0388;

  public static final int mr_dialog_area = 0x7f0a0389;

  public static final int mr_dialog_header_name = 0x7f0a038a;

  public static final int mr_expandable_area = 0x7f0a038b;

  public static final int mr_group_expand_collapse = 0x7f0a038c;

  public static final int mr_group_volume_route_name = 0x7f0a038d;

  public static final int mr_group_volume_slider = 0x7f0a038e;

  public static final int mr_media_main_control = 0x7f0a038f;

  public static final int mr_name = 0x7f0a0390;

  public static final int mr_picker_close_button = 0x7f0a0391;

  public static final int mr_picker_list = 0x7f0a0392;

  public static final int mr_picker_route_icon = 0x7f0a0393;

  public static final int mr_picker_route_name = 0x7f0a0394;

  public static final int mr_playback_control = 0x7f0a0395;

  public static final int mr_title_bar = 0x7f0a0396;

  public static final int mr_volume_control = 0x7f0a0397;

  public static final int mr_volume_group_list = 0x7f0a0398;

  public static final int mr_volume_item_icon = 0x7f0a0399;

  public static final int mr_volume_slider = 0x7f0a039a;

  public static final int mtrl_anchor_parent = 0x7f0a039b;

  public static final int mtrl_calendar_day_selector_frame = 0x7f0a039c;

  public static final int mtrl_calendar_days_of_week = 0x7f0a039d;

  public static final int mtrl_calendar_frame = 0x7f0a039e;

  public static final int mtrl_calendar_main_pane = 0x7f0a039f;

  public static final int mtrl_calendar_months = 0x7f0a03a0;

  public static final int mtrl_calendar_selection_frame = 0x7f0a03a1;

  public static final int mtrl_calendar_text_input_frame = 0x7f0a03a2;

  public static final int mtrl_calendar_year_selector_frame = 0x7f0a03a3;

  public static final int mtrl_card_checked_layer_id = 0x7f0a03a4;

  public static final int mtrl_child_content_container = 0x7f0a03a5;

  public static final int mtrl_internal_children_alpha_tag = 0x7f0a03a6;

  public static final int mtrl_motion_snapshot_view = 0x7f0a03a7;

  public static final int mtrl_picker_fullscreen = 0x7f0a03a8;

  public static final int mtrl_picker_header = 0x7f0a03a9;

  public static final int mtrl_picker_header_selection_text = 0x7f0a03aa;

  public static final int mtrl_picker_header_title_and_selection = 0x7f0a03ab;

  public static final int mtrl_picker_header_toggle = 0x7f0a03ac;

  public static final int mtrl_picker_text_input_date = 0x7f0a03ad;

  public static final int mtrl_picker_text_input_range_end = 0x7f0a03ae;

  public static final int mtrl_picker_text_input_range_start = 0x7f0a03af;

  public static final int mtrl_picker_title_text = 0x7f0a03b0;

  public static final int mtrl_view_tag_bottom_padding = 0x7f0a03b1;

  public static final int multi_page = 0x7f0a03b2;

  public static final int multi_page_overlap = 0x7f0a03b3;

  public static final int multi_page_scale = 0x7f0a03b4;

  public static final int multiply = 0x7f0a03b5;

  public static final int my_download = 0x7f0a03b6;

  public static final int my_subscription_title = 0x7f0a03b7;

  public static final int my_subscription_views = 0x7f0a03b8;

  public static final int name = 0x7f0a03b9;

  public static final int name_title = 0x7f0a03ba;

  public static final int name_value = 0x7f0a03bb;

  public static final int navigation_bar = 0x7f0a03bd;

  public static final int navigation_bar_item_icon_view = 0x7f0a03be;

  public static final int navigation_bar_item_labels_group = 0x7f0a03bf;

  public static final int navigation_bar_item_large_label_view = 0x7f0a03c0;

  public static final int navigation_bar_item_small_label_view = 0x7f0a03c1;

  public static final int navigation_header_container = 0x7f0a03c2;

  public static final int nested_scroll_view = 0x7f0a03c4;

  public static final int netsted_view = 0x7f0a03c5;

  public static final int network_speed = 0x7f0a03c6;

  public static final int network_state = 0x7f0a03c7;

  public static final int never = 0x7f0a03c8;

  public static final int never_display = 0x7f0a03cb;

  public static final int new_password = 0x7f0a03cc;

  public static final int new_pin_code = 0x7f0a03ce;

  public static final int new_pin_code_sec = 0x7f0a03cf;

  public static final int next_episode = 0x7f0a03d1;

  public static final int next_pw = 0x7f0a03d2;

  public static final int next_pw_confirm = 0x7f0a03d3;

  public static final int nickname = 0x7f0a03d6;

  public static final int no_data_icon = 0x7f0a03db;

  public static final int no_data_text = 0x7f0a03dc;

  public static final int none = 0x7f0a03dd;

  public static final int normal = 0x7f0a03de;

  public static final int not_sign_in = 0x7f0a03e0;

  public static final int notification = 0x7f0a03e1;

  public static final int notification_background = 0x7f0a03e2;

  public static final int notification_main_column = 0x7f0a03e3;

  public static final int notification_main_column_container = 0x7f0a03e4;

  public static final int notify_des = 0x7f0a03e6;

  public static final int notify_switch = 0x7f0a03e7;

  public static final int notify_text = 0x7f0a03e8;

  public static final int now_pin_code = 0x7f0a03ea;

  public static final int number = 0x7f0a03ed;

  public static final int off = 0x7f0a03ee;

  public static final int ok = 0x7f0a03ef;

  public static final int on = 0x7f0a03f0;

  public static final int onAttachStateChangeListener = 0x7f0a03f1;

  public static final int onDateChanged = 0x7f0a03f2;

  public static final int open = 0x7f0a03f5;

  public static final int open_graph = 0x7f0a03f6;

  public static final int operate = 0x7f0a03f7;

  /**
   * options1 to options3 are consecutive (0x03f8 to 0x03fa), immediately before optionspicker at
   * 0x03fb.
   */
  public static final int options1 = 0x7f0a03f8;

  public static final int options2 = 0x7f0a03f9;

  public static final int options3 = 0x7f0a03fa;

  public static final int optionspicker = 0x7f0a03fb;

  public static final int order_title = 0x7f0a03fc;

  public static final int order_value = 0x7f0a03fd;

  public static final int outline = 0x7f0a03fe;

  public static final int outmost_container = 0x7f0a03ff;

  public static final int outward = 0x7f0a0400;

  public static final int package_name = 0x7f0a0402;

  public static final int package_time = 0x7f0a0403;

  public static final int packed = 0x7f0a0404;

  public static final int page = 0x7f0a0405;

  public static final int panel = 0x7f0a0406;

  public static final int parallax = 0x7f0a0407;

  public static final int parent = 0x7f0a0408;

  public static final int parentPanel = 0x7f0a0409;

  public static final int parentRelative = 0x7f0a040a;

  public static final int parent_layout = 0x7f0a040b;

  public static final int parent_lock_phone_number = 0x7f0a040d;

  public static final int parent_matrix = 0x7f0a0410;

  public static final int parent_view = 0x7f0a0411;

  public static final int parental_control = 0x7f0a0412;

  public static final int parental_lock = 0x7f0a0413;

  public static final int password = 0x7f0a0414;

  public static final int password_hint = 0x7f0a0415;

  public static final int password_title = 0x7f0a0416;

  public static final int password_toggle = 0x7f0a0417;

  public static final int path = 0x7f0a0418;

  public static final int pathRelative = 0x7f0a0419;

  public static final int percent = 0x7f0a041b;

  public static final int person_info_parent = 0x7f0a041d;

  public static final int phone_item = 0x7f0a041f;

  public static final int phone_line = 0x7f0a0420;

  public static final int phone_number = 0x7f0a0421;

  public static final int photos_container = 0x7f0a0423;

  public static final int photos_title_container = 0x7f0a0424;

  /**
   * The names sort as pic_one, pic_three, pic_two. That gives pic_three 0x0426 and pic_two 0x0427,
   * so word order does not follow number order.
   */
  public static final int pic_one = 0x7f0a0425;

  public static final int pic_three = 0x7f0a0426;

  public static final int pic_two = 0x7f0a0427;

  public static final int pin = 0x7f0a0428;

  public static final int pin_code_view = 0x7f0a0429;

  public static final int pipMode = 0x7f0a042a;

  public static final int placeholder = 0x7f0a042b;

  public static final int play_button = 0x7f0a042d;

  public static final int play_button_tips = 0x7f0a042e;

  public static final int play_count = 0x7f0a042f;

  public static final int play_icon = 0x7f0a0430;

  public static final int play_pause_button = 0x7f0a0431;

  public static final int play_progress = 0x7f0a0432;

  public static final int player_back = 0x7f0a0433;

  public static final int player_parent = 0x7f0a0434;

  public static final int player_state_view = 0x7f0a0435;

  public static final int player_view = 0x7f0a0436;

  public static final int player_view_ad = 0x7f0a0437;

  public static final int playing_img = 0x7f0a0438;

  public static final int point_parent = 0x7f0a0439;

  public static final int pop_text = 0x7f0a043a;

  public static final int popular_flow = 0x7f0a043b;

  public static final int popular_group = 0x7f0a043c;

  public static final int popular_title = 0x7f0a043d;

  public static final int position = 0x7f0a043e;

  public static final int positionView = 0x7f0a043f;

  public static final int postLayout = 0x7f0a0440;

  public static final int post_parent = 0x7f0a0441;

  public static final int poster = 0x7f0a0442;

  /**
   * poster1 to poster3 follow poster (0x0442) with 0x0443 to 0x0445.
   */
  public static final int poster1 = 0x7f0a0443;

  public static final int poster2 = 0x7f0a0444;

  public static final int poster3 = 0x7f0a0445;

  public static final int poster_container = 0x7f0a0446;

  public static final int poster_cover = 0x7f0a0447;

  public static final int poster_parent = 0x7f0a0448;

  public static final int praise = 0x7f0a0449;

  public static final int praise_count = 0x7f0a044a;

  public static final int praise_image = 0x7f0a044b;

  public static final int pre_view_gif = 0x7f0a044d;

  public static final int preview_view = 0x7f0a044e;

  public static final int price = 0x7f0a044f;

  public static final int privacy_policy = 0x7f0a0451;

  public static final int pro_percent = 0x7f0a0452;

  public static final int program_rv_view = 0x7f0a0456;

  public static final int program_text = 0x7f0a0457;

  public static final int program_time = 0x7f0a0458;

  public static final int progress = 0x7f0a0459;

  /**
   * progressBar (0x045a) and progress_bar (0x045b) are distinct values that differ only in
   * spelling style.
   */
  public static final int progressBar = 0x7f0a045a;

  public static final int progress_bar = 0x7f0a045b;

  public static final int progress_circular = 0x7f0a045c;

  public static final int progress_horizontal = 0x7f0a045d;

  public static final int protocol = 0x7f0a045e;

  public static final int purchase_history = 0x7f0a045f;

  public static final int purchase_title = 0x7f0a0461;

  public static final int purchase_value = 0x7f0a0462;

  public static final int pw_container = 0x7f0a0464;

  public static final int pw_email = 0x7f0a0465;

  public static final int pw_phone = 0x7f0a0466;

  public static final int quality = 0x7f0a0467;

  public static final int quality_name = 0x7f0a0468;

  public static final int quality_parent = 0x7f0a0469;

  public static final int quality_recycler_view = 0x7f0a046a;

  public static final int quit = 0x7f0a046c;

  public static final int radio = 0x7f0a046d;

  public static final int radio_cn = 0x7f0a046e;

  public static final int radio_cn_hk = 0x7f0a046f;

  public static final int radio_dark = 0x7f0a0470;

  public static final int radio_en = 0x7f0a0471;

  public static final int radio_group = 0x7f0a0473;

  public static final int radio_language_group = 0x7f0a0474;

  public static final int radio_light = 0x7f0a0475;

  public static final int radio_news = 0x7f0a0477;

  public static final int radio_style_group = 0x7f0a0478;

  public static final int radio_th = 0x7f0a0479;

  public static final int rate_content = 0x7f0a047a;

  public static final int rating_bar = 0x7f0a047b;

  public static final int rating_container = 0x7f0a047c;

  public static final int recommend_refresh = 0x7f0a047f;

  public static final int record = 0x7f0a0481;

  public static final int record_progress = 0x7f0a0482;

  public static final int recording = 0x7f0a0483;

  public static final int rectangles = 0x7f0a0484;

  public static final int recycler_mall = 0x7f0a0485;

  public static final int recycler_view = 0x7f0a0487;

  /**
   * recommend_recycler_view holds 0x047e, which by value sits between rating_container (0x047c)
   * and recommend_refresh (0x047f). It is declared after recycler_view (0x0487), out of name
   * order.
   */
  public static final int recommend_recycler_view = 0x7f0a047e;

  public static final int recycler_view_comments = 0x7f0a0488;

  public static final int recycler_view_coupon = 0x7f0a0489;

  public static final int recycler_view_coupon_movie = 0x7f0a048a;

  public static final int recycler_view_recommend = 0x7f0a048d;

  public static final int redemption_code = 0x7f0a048e;

  public static final int refresh_layout = 0x7f0a048f;

  public static final int refresh_title = 0x7f0a0490;

  public static final int register_email = 0x7f0a0491;

  public static final int register_phone = 0x7f0a0492;

  public static final int register_submit = 0x7f0a0493;

  public static final int register_viewpager_content = 0x7f0a0494;

  public static final int related_container = 0x7f0a0495;

  public static final int related_parent = 0x7f0a0498;

  public static final int related_poster = 0x7f0a0499;

  public static final int related_title = 0x7f0a049c;

  public static final int related_title_container = 0x7f0a049d;

  public static final int relativeLayout = 0x7f0a049e;

  public static final int rental = 0x7f0a049f;

  public static final int repeat = 0x7f0a04a0;

  public static final int replay = 0x7f0a04a1;

  public static final int request_size = 0x7f0a04a2;

  public static final int request_time = 0x7f0a04a3;

  public static final int resolve = 0x7f0a04a4;

  public static final int response = 0x7f0a04a5;

  public static final int response_size = 0x7f0a04a6;

  public static final int response_time = 0x7f0a04a7;

  public static final int restart_preview = 0x7f0a04a8;

  public static final int return_scan_result = 0x7f0a04a9;

  public static final int reverseSawtooth = 0x7f0a04aa;

  public static final int rewards = 0x7f0a04ab;

  public static final int right = 0x7f0a04ac;

  public static final int rightToLeft = 0x7f0a04ad;

  public static final int right_bottom = 0x7f0a04ae;

  public static final int right_control = 0x7f0a04af;

  public static final int right_icon = 0x7f0a04b0;

  public static final int right_side = 0x7f0a04b1;

  public static final int right_top = 0x7f0a04b2;

  public static final int ripple = 0x7f0a04b3;

  public static final int root_view = 0x7f0a04b4;

  public static final int round1 = 0x7f0a04b5;

  public static final int round2 = 0x7f0a04b6;

  public static final int round_rect = 0x7f0a04b7;

  public static final int rounded = 0x7f0a04b8;

  public static final int row_index_key = 0x7f0a04b9;

  public static final int rtl = 0x7f0a04ba;

  public static final int rv_area = 0x7f0a04bb;

  public static final int rv_category = 0x7f0a04bc;

  public static final int rv_episode = 0x7f0a04bd;

  public static final int rv_photos = 0x7f0a04bf;

  public static final int rv_recording_list = 0x7f0a04c1;

  public static final int rv_related = 0x7f0a04c2;

  public static final int rv_season_name = 0x7f0a04c3;

  public static final int rv_special_content = 0x7f0a04c4;

  public static final int rv_topbar = 0x7f0a04c5;

  public static final int rv_trailers = 0x7f0a04c6;

  public static final int rv_videos = 0x7f0a04c7;

  public static final int rvb_banner_image_view_id = 0x7f0a04c8;

  public static final int same_level = 0x7f0a04c9;

  public static final int save_non_transition_alpha = 0x7f0a04ca;

  public static final int save_overlay_view = 0x7f0a04cb;

  public static final int sawtooth = 0x7f0a04cc;

  public static final int scale = 0x7f0a04cd;

  public static final int screen = 0x7f0a04ce;

  public static final int scroll = 0x7f0a04cf;

  public static final int scrollIndicatorDown = 0x7f0a04d0;

  public static final int scrollIndicatorUp = 0x7f0a04d1;

  public static final int scrollView = 0x7f0a04d2;

  public static final int scrollable = 0x7f0a04d3;

  public static final int search = 0x7f0a04d4;

  public static final int search_badge = 0x7f0a04d5;

  public static final int search_bar = 0x7f0a04d6;

  public static final int search_book_contents_failed = 0x7f0a04d7;

  public static final int search_book_contents_succeeded = 0x7f0a04d8;

  public static final int search_button = 0x7f0a04d9;

  /**
   * search_close (0x04db) and search_close_btn (0x04dc) are separate constants. The value just
   * before 0x04db, namely 0x04da, is search_cancel, declared earlier among the h names.
   */
  public static final int search_close = 0x7f0a04db;

  public static final int search_close_btn = 0x7f0a04dc;

  public static final int search_container = 0x7f0a04dd;

  public static final int search_content = 0x7f0a04de;

  public static final int search_count = 0x7f0a04df;

  public static final int search_des = 0x7f0a04e0;

  public static final int search_edit_frame = 0x7f0a04e1;

  public static final int search_go_btn = 0x7f0a04e2;

  public static final int search_host_recycler_view = 0x7f0a04e3;

  public static final int search_icon = 0x7f0a04e4;

  public static final int search_mag_icon = 0x7f0a04e6;

  public static final int search_parent = 0x7f0a04e7;

  public static final int search_plate = 0x7f0a04e8;

  public static final int search_result_icon = 0x7f0a04e9;

  public static final int search_result_item = 0x7f0a04ea;

  public static final int search_result_name = 0x7f0a04eb;

  public static final int search_src_text = 0x7f0a04ec;

  public static final int search_voice_btn = 0x7f0a04ed;

  public static final int second = 0x7f0a04ef;

  public static final int seek_bar = 0x7f0a04f0;

  public static final int seek_bar_indicators = 0x7f0a04f1;

  public static final int seekbar = 0x7f0a04f2;

  public static final int seekbar_value = 0x7f0a04f3;

  public static final int select_dialog_listview = 0x7f0a04f4;

  public static final int selected = 0x7f0a04f5;

  public static final int selection_type = 0x7f0a04f8;

  public static final int server_item = 0x7f0a04f9;

  public static final int server_setting = 0x7f0a04fa;

  public static final int setting = 0x7f0a04fb;

  public static final int sex = 0x7f0a04fd;

  public static final int share_button = 0x7f0a04ff;

  public static final int share_content = 0x7f0a0500;

  public static final int share_curl = 0x7f0a0501;

  public static final int share_text = 0x7f0a0502;

  public static final int shortcut = 0x7f0a0505;

  public static final int showCustom = 0x7f0a0506;

  public static final int showHome = 0x7f0a0507;

  public static final int showTitle = 0x7f0a0508;

  public static final int sign_in = 0x7f0a0509;

  public static final int sign_in_btn = 0x7f0a050a;

  public static final int sign_out = 0x7f0a050c;

  public static final int sin = 0x7f0a0510;

  public static final int size = 0x7f0a0511;

  public static final int size_parent = 0x7f0a0512;

  public static final int size_recycler_view = 0x7f0a0513;

  public static final int skin_setting = 0x7f0a0514;

  public static final int skip_ad = 0x7f0a0516;

  public static final int slide = 0x7f0a0518;

  public static final int slide_menu_layout = 0x7f0a0519;

  public static final int small = 0x7f0a051a;

  public static final int smooth = 0x7f0a051b;

  public static final int snackbar_action = 0x7f0a051c;

  public static final int snackbar_text = 0x7f0a051d;

  public static final int snap = 0x7f0a051e;

  public static final int spacer = 0x7f0a0521;

  public static final int special_effects_controller_view_tag = 0x7f0a0522;

  public static final int speed_parent = 0x7f0a0523;

  public static final int speed_recycler_view = 0x7f0a0524;

  public static final int spherical_gl_surface_view = 0x7f0a0525;

  public static final int spinner = 0x7f0a0526;

  public static final int spline = 0x7f0a0527;

  public static final int split_action_bar = 0x7f0a0528;

  public static final int spread = 0x7f0a0529;

  public static final int spread_inside = 0x7f0a052a;

  public static final int square = 0x7f0a052c;

  public static final int src_atop = 0x7f0a052d;

  public static final int src_in = 0x7f0a052e;

  public static final int src_over = 0x7f0a052f;

  public static final int ssl = 0x7f0a0530;

  public static final int standard = 0x7f0a0531;

  public static final int star_title = 0x7f0a0532;

  public static final int stars = 0x7f0a0533;

  public static final int start = 0x7f0a0534;

  public static final int startHorizontal = 0x7f0a0535;

  public static final int startToEnd = 0x7f0a0536;

  public static final int startVertical = 0x7f0a0537;

  public static final int start_ad = 0x7f0a0538;

  public static final int start_play = 0x7f0a0539;

  public static final int start_preview = 0x7f0a053a;

  public static final int start_text = 0x7f0a053b;

  public static final int start_text_container = 0x7f0a053c;

  public static final int state_control_button = 0x7f0a053d;

  public static final int state_tips = 0x7f0a053f;

  public static final int staticLayout = 0x7f0a0540;

  public static final int staticPostLayout = 0x7f0a0541;

  public static final int status = 0x7f0a0542;

  public static final int status_bar_latest_event_content = 0x7f0a0543;

  public static final int status_text = 0x7f0a0544;

  public static final int stop = 0x7f0a0545;

  public static final int stretch = 0x7f0a0546;

  public static final int submenuarrow = 0x7f0a0547;

  public static final int submit = 0x7f0a0548;

  public static final int submit_area = 0x7f0a0549;

  public static final int subscribe_count = 0x7f0a054a;

  public static final int subscription = 0x7f0a054b;

  public static final int subtitle_view = 0x7f0a054d;

  public static final int subtitles_parent = 0x7f0a054e;

  public static final int subtitles_recycler_view = 0x7f0a054f;

  public static final int success = 0x7f0a0550;

  public static final int sure = 0x7f0a0552;

  public static final int surface_view = 0x7f0a0553;

  public static final int swipe_layout = 0x7f0a0554;

  public static final int swipe_refresh = 0x7f0a0555;

  public static final int switchWidget = 0x7f0a0556;

  public static final int switch_allow_notice = 0x7f0a0558;

  public static final int switch_allow_traffic = 0x7f0a0559;

  public static final int tabMode = 0x7f0a055a;

  public static final int tab_date = 0x7f0a055b;

  public static final int tab_host = 0x7f0a055c;

  public static final int tab_icon = 0x7f0a055d;

  public static final int tab_layout = 0x7f0a055e;

  public static final int tab_root = 0x7f0a055f;

  public static final int tab_text = 0x7f0a0560;

  public static final int tab_week = 0x7f0a0561;

  public static final int tabs = 0x7f0a0566;

  public static final int tag_accessibility_actions = 0x7f0a0567;

  public static final int tag_accessibility_clickable_spans = 0x7f0a0568;

  public static final int tag_accessibility_heading = 0x7f0a0569;

  public static final int tag_accessibility_pane_title = 0x7f0a056a;

  public static final int tag_on_apply_window_listener = 0x7f0a056b;

  public static final int tag_on_receive_content_listener = 0x7f0a056c;

  public static final int tag_on_receive_content_mime_types = 0x7f0a056d;

  public static final int tag_recycler_view = 0x7f0a056e;

  public static final int tag_screen_reader_focusable = 0x7f0a056f;

  public static final int tag_state_description = 0x7f0a0570;

  public static final int tag_transition_group = 0x7f0a0571;

  public static final int tag_unhandled_key_event_manager = 0x7f0a0572;

  public static final int tag_unhandled_key_listeners = 0x7f0a0573;

  public static final int tag_window_insets_animation_callback = 0x7f0a0574;

  public static final int take_photo = 0x7f0a0575;

  public static final int tempValue = 0x7f0a0576;

  public static final int tenant = 0x7f0a0577;

  public static final int tenant_value = 0x7f0a0578;

  public static final int terms_of_service = 0x7f0a0579;

  public static final int test_checkbox_android_button_tint = 0x7f0a057a;

  public static final int test_checkbox_app_button_tint = 0x7f0a057b;

  public static final int test_radiobutton_android_button_tint = 0x7f0a057c;

  public static final int test_radiobutton_app_button_tint = 0x7f0a057d;

  public static final int text = 0x7f0a057e;

  public static final int text2 = 0x7f0a057f;

  public static final int textSpacerNoButtons = 0x7f0a0581;

  public static final int textSpacerNoTitle = 0x7f0a0582;

  public static final int textTitle = 0x7f0a0584;

  public static final int textWatcher = 0x7f0a0586;

  public static final int text_count = 0x7f0a0587;

  public static final int text_input_end_icon = 0x7f0a0588;

  public static final int text_input_error_icon = 0x7f0a0589;

  public static final int text_input_start_icon = 0x7f0a058a;

  public static final int text_list_view = 0x7f0a058b;

  public static final int textinput_counter = 0x7f0a058c;

  public static final int textinput_error = 0x7f0a058d;

  public static final int textinput_helper_text = 0x7f0a058e;

  public static final int textinput_placeholder = 0x7f0a058f;

  public static final int textinput_prefix_text = 0x7f0a0590;

  public static final int textinput_suffix_text = 0x7f0a0591;

  public static final int texture_view = 0x7f0a0592;

  public static final int time = 0x7f0a0595;

  public static final int timepicker = 0x7f0a0596;

  public static final int tips = 0x7f0a0597;

  public static final int tips_point = 0x7f0a0598;

  public static final int title = 0x7f0a0599;

  public static final int titleDividerNoCustom = 0x7f0a059a;

  public static final int title_img = 0x7f0a059c;

  public static final int title_template = 0x7f0a059e;

  public static final int title_view = 0x7f0a059f;

  public static final int toggle = 0x7f0a05a0;

  /**
   * tool_bar (0x05a1) and toolbar (0x05a2) are different ids, so a lookup with the wrong spelling
   * targets a different value.
   */
  public static final int tool_bar = 0x7f0a05a1;

  public static final int toolbar = 0x7f0a05a2;

  public static final int toolbar_title = 0x7f0a05a4;

  public static final int tooltip = 0x7f0a05a5;

  public static final int tooltip_container = 0x7f0a05a6;

  public static final int top = 0x7f0a05a7;

  public static final int topPanel = 0x7f0a05a8;

  public static final int top_bar = 0x7f0a05a9;

  public static final int top_container = 0x7f0a05aa;

  public static final int top_icon = 0x7f0a05ab;

  public static final int top_layout = 0x7f0a05ac;

  public static final int top_line = 0x7f0a05ad;

  public static final int top_parent = 0x7f0a05ae;

  public static final int total_size = 0x7f0a05af;

  public static final int touch_outside = 0x7f0a05b0;

  public static final int traffic_des = 0x7f0a05b1;

  public static final int traffic_switch = 0x7f0a05b2;

  public static final int traffic_text = 0x7f0a05b3;

  public static final int trailer_tips = 0x7f0a05b4;

  public static final int trailers_container = 0x7f0a05b5;

  public static final int trailers_player_view = 0x7f0a05b6;

  public static final int trailers_title_container = 0x7f0a05b7;

  public static final int transaction_history = 0x7f0a05b8;

  public static final int transitionToEnd = 0x7f0a05b9;

  public static final int transitionToStart = 0x7f0a05ba;

  public static final int transition_current_scene = 0x7f0a05bb;

  public static final int transition_layout_save = 0x7f0a05bc;

  public static final int transition_position = 0x7f0a05bd;

  public static final int transition_scene_layoutid_cache = 0x7f0a05be;

  public static final int transition_transform = 0x7f0a05bf;

  public static final int transmit = 0x7f0a05c0;

  public static final int tread_count = 0x7f0a05c1;

  public static final int triangle = 0x7f0a05c2;

  public static final int try_countdown = 0x7f0a05c3;

  public static final int try_time = 0x7f0a05c4;

  public static final int tv = 0x7f0a05c5;

  public static final int tvTitle = 0x7f0a05c6;

  /**
   * tv_0 to tv_3 are consecutive (0x05c7 to 0x05ca), directly after tvTitle at 0x05c6. 'T' (0x54)
   * sorts before '_' (0x5F), which places tvTitle first.
   */
  public static final int tv_0 = 0x7f0a05c7;

  public static final int tv_1 = 0x7f0a05c8;

  public static final int tv_2 = 0x7f0a05c9;

  public static final int tv_3 = 0x7f0a05ca;

  public static final int tv_all = 0x7f0a05cb;

  public static final int tv_area_num = 0x7f0a05cd;

  public static final int tv_area_title = 0x7f0a05ce;

  public static final int tv_cancel = 0x7f0a05d0;

  public static final int tv_category_name = 0x7f0a05d1;

  public static final int tv_delete = 0x7f0a05d2;

  public static final int tv_desc = 0x7f0a05d3;

  public static final int tv_email = 0x7f0a05d4;

  public static final int tv_episodes_item = 0x7f0a05d5;

  public static final int tv_follower = 0x7f0a05d6;

  public static final int tv_join = 0x7f0a05d9;

  public static final int tv_msg = 0x7f0a05da;

  public static final int tv_percent = 0x7f0a05dd;

  public static final int tv_phone = 0x7f0a05de;

  public static final int tv_post = 0x7f0a05e0;

  public static final int tv_privacy_agreement_remind = 0x7f0a05e1;

  public static final int tv_prompt = 0x7f0a05e2;

  public static final int tv_rating = 0x7f0a05e3;

  public static final int tv_register_remind = 0x7f0a05e4;

  public static final int tv_setting_content = 0x7f0a05e5;

  public static final int tv_setting_switch = 0x7f0a05e6;

  public static final int tv_tag = 0x7f0a05e8;

  public static final int tv_title = 0x7f0a05e9;

  public static final int tv_title_layout = 0x7f0a05ea;

  public static final int tv_username = 0x7f0a05eb;

  public static final int tv_void_des = 0x7f0a05ec;

  public static final int type = 0x7f0a05ed;

  public static final int unchecked = 0x7f0a05ef;

  public static final int uniform = 0x7f0a05f0;

  public static final int unknown = 0x7f0a05f1;

  public static final int unlabeled = 0x7f0a05f2;

  public static final int up = 0x7f0a05f3;

  public static final int url = 0x7f0a05f4;

  public static final int useLogo = 0x7f0a05f5;

  public static final int user_avatar = 0x7f0a05f6;

  public static final int user_email = 0x7f0a05f7;

  public static final int user_head_portrait = 0x7f0a05f8;

  public static final int user_info = 0x7f0a05f9;

  public static final int user_info_parent = 0x7f0a05fa;

  public static final int user_name = 0x7f0a05fb;

  public static final int user_time = 0x7f0a05fc;

  public static final int username = 0x7f0a05fd;

  public static final int verification_code = 0x7f0a0600;

  public static final int verification_code_item = 0x7f0a0601;

  /**
   * ic_share holds 0x02b5, which by value lies between hour (0x02b4) and icon (0x02b6). It is
   * declared among the v names, the fourth place where the line's position does not match its
   * value.
   */
  public static final int ic_share = 0x7f0a02b5;

  public static final int verify_item = 0x7f0a0602;

  public static final int verify_title = 0x7f0a0603;

  public static final int vertical = 0x7f0a0605;

  public static final int video_decoder_gl_surface_view = 0x7f0a0607;

  public static final int video_layout = 0x7f0a0608;

  public static final int video_mute = 0x7f0a0609;

  /**
   * This lowercase constant is separate from Video_refresh (0x7f0a0012) near the top of the table.
   */
  public static final int video_refresh = 0x7f0a060a;

  public static final int video_title = 0x7f0a060b;

  public static final int video_v_icon = 0x7f0a060c;

  public static final int video_v_introduction = 0x7f0a060d;

  public static final int video_v_name = 0x7f0a060e;

  public static final int video_view = 0x7f0a060f;

  public static final int videos_container = 0x7f0a0610;

  public static final int videos_title_container = 0x7f0a0611;

  /**
   * view_1 to view_6 take 0x061b to 0x0620 in a row, so view_1 + (N − 1) gives view_N for N from 1
   * to 6.
   */
  public static final int view_1 = 0x7f0a061b;

  public static final int view_2 = 0x7f0a061c;

  public static final int view_3 = 0x7f0a061d;

  public static final int view_4 = 0x7f0a061e;

  public static final int view_5 = 0x7f0a061f;

  public static final int view_6 = 0x7f0a0620;

  public static final int view_cache = 0x7f0a0621;

  public static final int view_offset_helper = 0x7f0a0622;

  /**
   * view_pager (0x0623) and viewpager (0x0629) are distinct, with other view-prefixed names
   * between them in the ordering.
   */
  public static final int view_pager = 0x7f0a0623;

  public static final int view_tree_lifecycle_owner = 0x7f0a0625;

  public static final int view_tree_saved_state_registry_owner = 0x7f0a0626;

  public static final int view_tree_view_model_store_owner = 0x7f0a0627;

  public static final int viewfinder_view = 0x7f0a0628;

  public static final int viewpager = 0x7f0a0629;

  public static final int views_count = 0x7f0a062a;

  public static final int visible = 0x7f0a062b;

  public static final int visible_removing_fragment_view_tag = 0x7f0a062c;

  public static final int vod_banner = 0x7f0a062d;

  public static final int vod_banner_title = 0x7f0a062e;

  public static final int vod_category_view = 0x7f0a062f;

  public static final int vod_episodes_button = 0x7f0a0631;

  public static final int vod_tablayout = 0x7f0a0633;

  public static final int vod_title = 0x7f0a0634;

  public static final int vod_toolbar = 0x7f0a0635;

  public static final int vod_type_flow_layout = 0x7f0a0636;

  public static final int vod_variety_button = 0x7f0a0637;

  public static final int vod_video_big_poster = 0x7f0a0638;

  public static final int vod_video_recycler_view = 0x7f0a0639;

  public static final int volume_item_container = 0x7f0a063a;

  public static final int vp_main = 0x7f0a063b;

  public static final int web = 0x7f0a063e;

  public static final int web_view = 0x7f0a0640;

  public static final int when_playing = 0x7f0a0643;

  public static final int wide = 0x7f0a0644;

  public static final int withText = 0x7f0a0645;
  /**
   * The closing run continues the rising order with no gaps from 0x0646 to 0x064a. It then skips
   * 0x064b and 0x064c before writer_title.
   */
  public static final int withinBounds = 0x7f0a0646;
  public static final int woman = 0x7f0a0647;
  public static final int worm = 0x7f0a0648;
  public static final int wrap = 0x7f0a0649;
  public static final int wrap_content = 0x7f0a064a;
  public static final int writer_title = 0x7f0a064d;
  public static final int writers = 0x7f0a064e;
  /**
   * year follows writers (0x064e) with 0x0651, leaving 0x064f and 0x0650 unnamed.
   */
  public static final int year = 0x7f0a0651;
  public static final int year_title = 0x7f0a0652;
  public static final int youtube_button = 0x7f0a0653;
  public static final int youtube_player_seekbar = 0x7f0a0654;
  public static final int youtube_player_view = 0x7f0a0655;
  public static final int youtube_view = 0x7f0a0656;
  public static final int zero_corner_chip = 0x7f0a0657;
  /**
   * zoom ends the name-ordered run at 0x7f0a0658, which is 2131361792 + 1624 = 2131363416 in
   * decimal.
   */
  public static final int zoom = 0x7f0a0658;
  /**
   * The private, empty constructor blocks creation of instances from outside the class. All useful
   * members are static constants.
   */
  private R$id() {}
}
