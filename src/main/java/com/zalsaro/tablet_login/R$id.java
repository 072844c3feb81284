/*
 * Holds integer view identifiers as public compile-time constants on a final class that cannot be
 * instantiated, so other code can name a view by a readable field instead of a raw number. No
 * method runs and no state changes. Every member is a static final int set from a literal, and the
 * Java compiler copies that value into any class that reads it. Most fields carry @IdRes, which
 * lets Android lint flag a plain int passed where a view ID is expected. Entries are sorted by
 * name, and their values rise in the same order, so no two fields share a value.
 */
package com.zalsaro.tablet_login;

import androidx.annotation.IdRes;

/**
 * Final, with a private constructor and only static members, so it is never subclassed or
 * instantiated. Reading a field compiles to the literal itself, so at run time no code touches
 * this class to get an ID.
 */
public final class R$id {
  /**
   * Lowest value in the list. The last entry, zero_corner_chip, is 2131363415, which is 1622
   * higher, and every value lies well below Integer.MAX_VALUE (2147483647), so none of them is
   * negative.
   */
  public static final int BOTTOM_END = 2131361793;

  /**
   * Names are ordered by character code, with uppercase before lowercase. BOTTOM_START
   * (2131361794) therefore comes before BaseQuickAdapter_databinding_support (2131361795), because
   * 'O' sorts before 'a', and its value is one lower.
   */
  @IdRes
  public static final int BOTTOM_START = 2131361794;

  @IdRes
  public static final int BaseQuickAdapter_databinding_support = 2131361795;

  @IdRes
  public static final int BaseQuickAdapter_dragging_support = 2131361796;

  @IdRes
  public static final int BaseQuickAdapter_swiping_support = 2131361797;

  @IdRes
  public static final int BaseQuickAdapter_viewholder_support = 2131361798;

  @IdRes
  public static final int NO_DEBUG = 2131361802;

  @IdRes
  public static final int SHOW_ALL = 2131361804;

  @IdRes
  public static final int SHOW_PATH = 2131361805;

  @IdRes
  public static final int SHOW_PROGRESS = 2131361806;

  @IdRes
  public static final int TOP_END = 2131361808;

  @IdRes
  public static final int TOP_START = 2131361809;

  @IdRes
  public static final int about = 2131361811;

  @IdRes
  public static final int accelerate = 2131361816;

  @IdRes
  public static final int accessibility_action_clickable_span = 2131361817;

  /**
   * The 32 accessibility_custom_action fields, numbered 0 to 31, follow text order, not numeric
   * order. Suffix 1 (2131361819) is followed by 10 through 19 (2131361820 to 2131361829), and only
   * then by 2.
   */
  @IdRes
  public static final int accessibility_custom_action_0 = 2131361818;

  @IdRes
  public static final int accessibility_custom_action_1 = 2131361819;

  @IdRes
  public static final int accessibility_custom_action_10 = 2131361820;

  @IdRes
  public static final int accessibility_custom_action_11 = 2131361821;

  @IdRes
  public static final int accessibility_custom_action_12 = 2131361822;

  @IdRes
  public static final int accessibility_custom_action_13 = 2131361823;

  @IdRes
  public static final int accessibility_custom_action_14 = 2131361824;

  @IdRes
  public static final int accessibility_custom_action_15 = 2131361825;

  @IdRes
  public static final int accessibility_custom_action_16 = 2131361826;

  @IdRes
  public static final int accessibility_custom_action_17 = 2131361827;

  @IdRes
  public static final int accessibility_custom_action_18 = 2131361828;

  @IdRes
  public static final int accessibility_custom_action_19 = 2131361829;

  /**
   * Suffix 2 gets 2131361830, one above suffix 19 (2131361829), because text order puts "19"
   * before "2". Code that loops over these IDs by adding an offset to suffix 0 would therefore
   * step through 0, 1, 10 and so on, not 0, 1, 2.
   */
  @IdRes
  public static final int accessibility_custom_action_2 = 2131361830;

  @IdRes
  public static final int accessibility_custom_action_20 = 2131361831;

  @IdRes
  public static final int accessibility_custom_action_21 = 2131361832;

  @IdRes
  public static final int accessibility_custom_action_22 = 2131361833;

  @IdRes
  public static final int accessibility_custom_action_23 = 2131361834;

  @IdRes
  public static final int accessibility_custom_action_24 = 2131361835;

  @IdRes
  public static final int accessibility_custom_action_25 = 2131361836;

  @IdRes
  public static final int accessibility_custom_action_26 = 2131361837;

  @IdRes
  public static final int accessibility_custom_action_27 = 2131361838;

  @IdRes
  public static final int accessibility_custom_action_28 = 2131361839;

  @IdRes
  public static final int accessibility_custom_action_29 = 2131361840;

  @IdRes
  public static final int accessibility_custom_action_3 = 2131361841;

  @IdRes
  public static final int accessibility_custom_action_30 = 2131361842;

  @IdRes
  public static final int accessibility_custom_action_31 = 2131361843;

  @IdRes
  public static final int accessibility_custom_action_4 = 2131361844;

  @IdRes
  public static final int accessibility_custom_action_5 = 2131361845;

  @IdRes
  public static final int accessibility_custom_action_6 = 2131361846;

  @IdRes
  public static final int accessibility_custom_action_7 = 2131361847;

  @IdRes
  public static final int accessibility_custom_action_8 = 2131361848;

  @IdRes
  public static final int accessibility_custom_action_9 = 2131361849;

  @IdRes
  public static final int action0 = 2131361852;

  @IdRes
  public static final int action_bar = 2131361856;

  @IdRes
  public static final int action_bar_activity_content = 2131361857;

  @IdRes
  public static final int action_bar_container = 2131361858;

  @IdRes
  public static final int action_bar_root = 2131361859;

  @IdRes
  public static final int action_bar_spinner = 2131361860;

  @IdRes
  public static final int action_bar_subtitle = 2131361861;

  @IdRes
  public static final int action_bar_title = 2131361862;

  @IdRes
  public static final int action_container = 2131361863;

  @IdRes
  public static final int action_context_bar = 2131361864;

  @IdRes
  public static final int action_divider = 2131361865;

  @IdRes
  public static final int action_image = 2131361866;

  @IdRes
  public static final int action_menu_divider = 2131361867;

  @IdRes
  public static final int action_menu_presenter = 2131361868;

  @IdRes
  public static final int action_mode_bar = 2131361869;

  @IdRes
  public static final int action_mode_bar_stub = 2131361870;

  @IdRes
  public static final int action_mode_close_button = 2131361871;

  @IdRes
  public static final int action_text = 2131361872;

  @IdRes
  public static final int actions = 2131361873;

  @IdRes
  public static final int activity_chooser_view_content = 2131361874;

  @IdRes
  public static final int add = 2131361893;

  @IdRes
  public static final int adjust_height = 2131361898;

  @IdRes
  public static final int adjust_width = 2131361899;

  @IdRes
  public static final int advertising_content = 2131361900;

  @IdRes
  public static final int alertTitle = 2131361901;

  @IdRes
  public static final int aligned = 2131361902;

  @IdRes
  public static final int all = 2131361903;

  @IdRes
  public static final int allow_auto_pip = 2131361907;

  @IdRes
  public static final int allow_auto_pip_parent = 2131361908;

  @IdRes
  public static final int allow_notice = 2131361911;

  @IdRes
  public static final int allow_notice_hints = 2131361912;

  @IdRes
  public static final int allow_notice_parent = 2131361913;

  @IdRes
  public static final int allow_traffic = 2131361914;

  @IdRes
  public static final int allow_traffic_parent = 2131361915;

  @IdRes
  public static final int always = 2131361916;

  @IdRes
  public static final int androidx_window_activity_scope = 2131361917;

  @IdRes
  public static final int animateToEnd = 2131361918;

  @IdRes
  public static final int animateToStart = 2131361919;

  @IdRes
  public static final int anticipate = 2131361921;

  @IdRes
  public static final int appbar = 2131361923;

  @IdRes
  public static final int arc = 2131361924;

  @IdRes
  public static final int area_title = 2131361926;

  @IdRes
  public static final int area_value = 2131361927;

  @IdRes
  public static final int asConfigured = 2131361929;

  @IdRes
  public static final int async = 2131361930;

  @IdRes
  public static final int auto = 2131361934;

  @IdRes
  public static final int autoComplete = 2131361935;

  @IdRes
  public static final int autoCompleteToEnd = 2131361936;

  @IdRes
  public static final int autoCompleteToStart = 2131361937;

  @IdRes
  public static final int automatic = 2131361940;

  @IdRes
  public static final int back = 2131361942;

  @IdRes
  public static final int background = 2131361943;

  @IdRes
  public static final int barrier = 2131361951;

  @IdRes
  public static final int baseline = 2131361956;

  @IdRes
  public static final int beginning = 2131361960;

  @IdRes
  public static final int birth_day = 2131361965;

  @IdRes
  public static final int birth_month = 2131361968;

  @IdRes
  public static final int birth_year = 2131361969;

  @IdRes
  public static final int blocking = 2131361971;

  @IdRes
  public static final int body = 2131361973;

  @IdRes
  public static final int bottom = 2131361974;

  @IdRes
  public static final int bounce = 2131361983;

  @IdRes
  public static final int box_count = 2131361987;

  @IdRes
  public static final int browse_sql = 2131361990;

  @IdRes
  public static final int browser_actions_header_text = 2131361991;

  @IdRes
  public static final int browser_actions_menu_item_icon = 2131361992;

  @IdRes
  public static final int browser_actions_menu_item_text = 2131361993;

  @IdRes
  public static final int browser_actions_menu_items = 2131361994;

  @IdRes
  public static final int browser_actions_menu_view = 2131361995;

  @IdRes
  public static final int btnCancel = 2131361996;

  @IdRes
  public static final int btnSubmit = 2131361997;

  @IdRes
  public static final int btn_ok = 2131361999;

  @IdRes
  public static final int button = 2131362002;

  @IdRes
  public static final int buttonPanel = 2131362003;

  @IdRes
  public static final int cancel = 2131362012;

  @IdRes
  public static final int cancel_action = 2131362013;

  @IdRes
  public static final int cancel_button = 2131362014;

  @IdRes
  public static final int center = 2131362034;

  @IdRes
  public static final int centerCrop = 2131362035;

  @IdRes
  public static final int centerInside = 2131362036;

  @IdRes
  public static final int center_horizontal = 2131362037;

  @IdRes
  public static final int center_vertical = 2131362038;

  @IdRes
  public static final int chain = 2131362039;

  @IdRes
  public static final int change_pw = 2131362042;

  @IdRes
  public static final int checkbox = 2131362049;

  @IdRes
  public static final int checked = 2131362050;

  @IdRes
  public static final int chip = 2131362051;

  /**
   * chip, chip1, chip2, chip3 and chip_group hold consecutive values from 2131362051 to
   * 2131362055. The digit suffixes sort before '_', which places chip_group last.
   */
  @IdRes
  public static final int chip1 = 2131362052;

  @IdRes
  public static final int chip2 = 2131362053;

  @IdRes
  public static final int chip3 = 2131362054;

  @IdRes
  public static final int chip_group = 2131362055;

  @IdRes
  public static final int chronometer = 2131362058;

  @IdRes
  public static final int circle_center = 2131362060;

  @IdRes
  public static final int clamp = 2131362061;

  @IdRes
  public static final int clear = 2131362062;

  @IdRes
  public static final int clear_text = 2131362063;

  @IdRes
  public static final int clip_horizontal = 2131362064;

  @IdRes
  public static final int clip_vertical = 2131362065;

  @IdRes
  public static final int clockwise = 2131362066;

  @IdRes
  public static final int code = 2131362070;

  @IdRes
  public static final int collapseActionView = 2131362071;

  @IdRes
  public static final int com_facebook_body_frame = 2131362076;

  @IdRes
  public static final int com_facebook_button_xout = 2131362077;

  @IdRes
  public static final int com_facebook_device_auth_instructions = 2131362078;

  @IdRes
  public static final int com_facebook_fragment_container = 2131362079;

  @IdRes
  public static final int com_facebook_login_fragment_progress_bar = 2131362080;

  @IdRes
  public static final int com_facebook_smart_instructions_0 = 2131362081;

  @IdRes
  public static final int com_facebook_smart_instructions_or = 2131362082;

  @IdRes
  public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 2131362083;

  @IdRes
  public static final int com_facebook_tooltip_bubble_view_text_body = 2131362084;

  @IdRes
  public static final int com_facebook_tooltip_bubble_view_top_pointer = 2131362085;

  @IdRes
  public static final int confirm_button = 2131362104;

  @IdRes
  public static final int confirm_pin = 2131362107;

  @IdRes
  public static final int confirm_pin_title = 2131362108;

  @IdRes
  public static final int confirmation_code = 2131362109;

  @IdRes
  public static final int contact_us_content_by = 2131362112;

  @IdRes
  public static final int contact_us_customer_advertising = 2131362113;

  @IdRes
  public static final int contact_us_customer_line = 2131362114;

  @IdRes
  public static final int contact_us_customer_membership = 2131362115;

  @IdRes
  public static final int contact_us_customer_support = 2131362116;

  @IdRes
  public static final int contact_us_customer_web = 2131362117;

  @IdRes
  public static final int contact_us_email = 2131362118;

  @IdRes
  public static final int contact_us_version = 2131362122;

  @IdRes
  public static final int contact_us_version_content = 2131362123;

  @IdRes
  public static final int container = 2131362125;

  @IdRes
  public static final int content = 2131362128;

  @IdRes
  public static final int contentPanel = 2131362129;

  @IdRes
  public static final int content_container = 2131362130;

  @IdRes
  public static final int contiguous = 2131362133;

  @IdRes
  public static final int coordinator = 2131362138;

  @IdRes
  public static final int cos = 2131362140;

  @IdRes
  public static final int counterclockwise = 2131362142;

  @IdRes
  public static final int custom = 2131362148;

  @IdRes
  public static final int customPanel = 2131362149;

  @IdRes
  public static final int customer_support_content = 2131362152;

  @IdRes
  public static final int cut = 2131362153;

  @IdRes
  public static final int dark = 2131362156;

  @IdRes
  public static final int dataBinding = 2131362158;

  @IdRes
  public static final int date_of_birth = 2131362160;

  @IdRes
  public static final int date_picker_actions = 2131362161;

  @IdRes
  public static final int day = 2131362162;

  @IdRes
  public static final int decelerate = 2131362164;

  @IdRes
  public static final int decelerateAndComplete = 2131362165;

  @IdRes
  public static final int decor_content_parent = 2131362169;

  @IdRes
  public static final int default_activity_button = 2131362170;

  @IdRes
  public static final int delete = 2131362171;

  @IdRes
  public static final int deltaRelative = 2131362173;

  @IdRes
  public static final int design_bottom_sheet = 2131362178;

  @IdRes
  public static final int design_menu_item_action_area = 2131362179;

  @IdRes
  public static final int design_menu_item_action_area_stub = 2131362180;

  @IdRes
  public static final int design_menu_item_text = 2131362181;

  @IdRes
  public static final int design_navigation_view = 2131362182;

  @IdRes
  public static final int dialog_back = 2131362186;

  @IdRes
  public static final int dialog_button = 2131362187;

  @IdRes
  public static final int dialog_close = 2131362188;

  @IdRes
  public static final int dialog_title = 2131362190;

  @IdRes
  public static final int disableHome = 2131362196;

  @IdRes
  public static final int disjoint = 2131362200;

  @IdRes
  public static final int display_always = 2131362201;

  @IdRes
  public static final int dragDown = 2131362220;

  @IdRes
  public static final int dragEnd = 2131362221;

  @IdRes
  public static final int dragLeft = 2131362222;

  @IdRes
  public static final int dragRight = 2131362223;

  @IdRes
  public static final int dragStart = 2131362224;

  @IdRes
  public static final int dragUp = 2131362225;

  @IdRes
  public static final int draweeView = 2131362226;

  @IdRes
  public static final int dropdown_menu = 2131362231;

  @IdRes
  public static final int duration = 2131362232;

  @IdRes
  public static final int easeIn = 2131362235;

  @IdRes
  public static final int easeInOut = 2131362236;

  @IdRes
  public static final int easeOut = 2131362237;

  @IdRes
  public static final int edit = 2131362239;

  @IdRes
  public static final int edit_info_submit = 2131362243;

  @IdRes
  public static final int edit_query = 2131362245;

  @IdRes
  public static final int edit_text = 2131362246;

  @IdRes
  public static final int elastic = 2131362251;

  @IdRes
  public static final int email_address = 2131362253;

  @IdRes
  public static final int email_content = 2131362254;

  @IdRes
  public static final int email_submit = 2131362257;

  @IdRes
  public static final int end = 2131362261;

  @IdRes
  public static final int endToStart = 2131362262;

  @IdRes
  public static final int end_padder = 2131362263;

  @IdRes
  public static final int enterAlways = 2131362266;

  @IdRes
  public static final int enterAlwaysCollapsed = 2131362267;

  @IdRes
  public static final int et_code = 2131362276;

  @IdRes
  public static final int et_email = 2131362277;

  @IdRes
  public static final int et_name = 2131362278;

  @IdRes
  public static final int et_nick_name = 2131362280;

  @IdRes
  public static final int et_now_pw = 2131362281;

  @IdRes
  public static final int et_phone = 2131362282;

  @IdRes
  public static final int et_pw = 2131362283;

  @IdRes
  public static final int et_pw_confirm = 2131362284;

  @IdRes
  public static final int et_verify = 2131362286;

  @IdRes
  public static final int ex_header = 2131362295;

  @IdRes
  public static final int exitUntilCollapsed = 2131362297;

  @IdRes
  public static final int expand_activities_button = 2131362347;

  @IdRes
  public static final int expanded_menu = 2131362350;

  @IdRes
  public static final int facebook_login = 2131362354;

  @IdRes
  public static final int fade = 2131362355;

  @IdRes
  public static final int fill = 2131362361;

  @IdRes
  public static final int fill_horizontal = 2131362362;

  @IdRes
  public static final int fill_vertical = 2131362363;

  @IdRes
  public static final int filled = 2131362364;

  @IdRes
  public static final int fitCenter = 2131362368;

  @IdRes
  public static final int fitEnd = 2131362369;

  @IdRes
  public static final int fitStart = 2131362370;

  @IdRes
  public static final int fitXY = 2131362372;

  @IdRes
  public static final int fixed = 2131362373;

  @IdRes
  public static final int flip = 2131362378;

  @IdRes
  public static final int floating = 2131362379;

  @IdRes
  public static final int forever = 2131362387;

  @IdRes
  public static final int forget_pin_code = 2131362394;

  @IdRes
  public static final int forget_pw_email = 2131362395;

  @IdRes
  public static final int forget_pw_phone = 2131362396;

  @IdRes
  public static final int forgot_pw = 2131362397;

  @IdRes
  public static final int fragment_container_view_tag = 2131362400;

  @IdRes
  public static final int gender = 2131362406;

  @IdRes
  public static final int gender_submit = 2131362408;

  @IdRes
  public static final int ghost_view = 2131362412;

  @IdRes
  public static final int ghost_view_holder = 2131362413;

  @IdRes
  public static final int glide_custom_view_target_tag = 2131362416;

  @IdRes
  public static final int gone = 2131362417;

  @IdRes
  public static final int google_login = 2131362420;

  @IdRes
  public static final int groupContact = 2131362442;

  @IdRes
  public static final int group_divider = 2131362443;

  @IdRes
  public static final int guideline = 2131362446;

  @IdRes
  public static final int header_title = 2131362453;

  @IdRes
  public static final int headers = 2131362454;

  @IdRes
  public static final int home = 2131362466;

  @IdRes
  public static final int homeAsUp = 2131362467;

  @IdRes
  public static final int honorRequest = 2131362471;

  @IdRes
  public static final int host = 2131362474;

  @IdRes
  public static final int hour = 2131362484;

  @IdRes
  public static final int icon = 2131362486;

  @IdRes
  public static final int icon_group = 2131362488;

  @IdRes
  public static final int icon_only = 2131362489;

  @IdRes
  public static final int ifRoom = 2131362492;

  @IdRes
  public static final int ignore = 2131362493;

  @IdRes
  public static final int ignoreRequest = 2131362494;

  @IdRes
  public static final int image = 2131362495;

  @IdRes
  public static final int info = 2131362501;

  @IdRes
  public static final int inline = 2131362508;

  @IdRes
  public static final int invisible = 2131362511;

  @IdRes
  public static final int inward = 2131362512;

  @IdRes
  public static final int italic = 2131362513;

  @IdRes
  public static final int item_touch_helper_previous_elevation = 2131362518;

  @IdRes
  public static final int iv_arrow = 2131362519;

  @IdRes
  public static final int iv_loading = 2131362531;

  @IdRes
  public static final int iv_now_pw_eye = 2131362532;

  @IdRes
  public static final int iv_pw_confirm_eye = 2131362534;

  @IdRes
  public static final int iv_pw_eye = 2131362535;

  @IdRes
  public static final int jumpToEnd = 2131362539;

  @IdRes
  public static final int jumpToStart = 2131362540;

  @IdRes
  public static final int labeled = 2131362542;

  @IdRes
  public static final int language = 2131362543;

  @IdRes
  public static final int language_ch = 2131362544;

  @IdRes
  public static final int language_en = 2131362545;

  @IdRes
  public static final int language_th = 2131362547;

  @IdRes
  public static final int large = 2131362548;

  @IdRes
  public static final int layout = 2131362551;

  @IdRes
  public static final int left = 2131362554;

  @IdRes
  public static final int leftToRight = 2131362555;

  @IdRes
  public static final int left_bottom = 2131362556;

  @IdRes
  public static final int left_top = 2131362558;

  @IdRes
  public static final int light = 2131362560;

  /**
   * line1 (2131362564) and line3 (2131362565) are adjacent values; no field named line2 sits
   * between them.
   */
  @IdRes
  public static final int line1 = 2131362564;

  @IdRes
  public static final int line3 = 2131362565;

  @IdRes
  public static final int line_container = 2131362570;

  @IdRes
  public static final int line_content = 2131362571;

  @IdRes
  public static final int linear = 2131362572;

  @IdRes
  public static final int list = 2131362573;

  @IdRes
  public static final int listMode = 2131362574;

  @IdRes
  public static final int list_item = 2131362575;

  @IdRes
  public static final int load_more_load_complete_view = 2131362587;

  @IdRes
  public static final int load_more_load_end_view = 2131362588;

  @IdRes
  public static final int load_more_load_fail_view = 2131362589;

  @IdRes
  public static final int load_more_loading_view = 2131362590;

  @IdRes
  public static final int loading_icon = 2131362592;

  @IdRes
  public static final int loading_progress = 2131362594;

  @IdRes
  public static final int loading_text = 2131362595;

  @IdRes
  public static final int locale = 2131362596;

  @IdRes
  public static final int login_agree_parent = 2131362599;

  @IdRes
  public static final int ltr = 2131362602;

  @IdRes
  public static final int main_content = 2131362603;

  @IdRes
  public static final int masked = 2131362607;

  @IdRes
  public static final int material_clock_display = 2131362610;

  @IdRes
  public static final int material_clock_face = 2131362611;

  @IdRes
  public static final int material_clock_hand = 2131362612;

  @IdRes
  public static final int material_clock_period_am_button = 2131362613;

  @IdRes
  public static final int material_clock_period_pm_button = 2131362614;

  @IdRes
  public static final int material_clock_period_toggle = 2131362615;

  @IdRes
  public static final int material_hour_text_input = 2131362616;

  @IdRes
  public static final int material_hour_tv = 2131362617;

  @IdRes
  public static final int material_label = 2131362618;

  @IdRes
  public static final int material_minute_text_input = 2131362619;

  @IdRes
  public static final int material_minute_tv = 2131362620;

  @IdRes
  public static final int material_textinput_timepicker = 2131362621;

  @IdRes
  public static final int material_timepicker_cancel_button = 2131362622;

  @IdRes
  public static final int material_timepicker_container = 2131362623;

  @IdRes
  public static final int material_timepicker_edit_text = 2131362624;

  @IdRes
  public static final int material_timepicker_mode_button = 2131362625;

  @IdRes
  public static final int material_timepicker_ok_button = 2131362626;

  @IdRes
  public static final int material_timepicker_view = 2131362627;

  @IdRes
  public static final int material_value_index = 2131362628;

  @IdRes
  public static final int matrix = 2131362629;

  @IdRes
  public static final int me_main_setting_allow_traffic = 2131362630;

  @IdRes
  public static final int media_actions = 2131362631;

  @IdRes
  public static final int media_controller_compat_view_tag = 2131362632;

  @IdRes
  public static final int membership_content = 2131362634;

  @IdRes
  public static final int message = 2131362638;

  @IdRes
  public static final int messageParent = 2131362639;

  @IdRes
  public static final int meta = 2131362646;

  @IdRes
  public static final int method = 2131362647;

  @IdRes
  public static final int middle = 2131362648;

  @IdRes
  public static final int min = 2131362649;

  @IdRes
  public static final int mini = 2131362650;

  @IdRes
  public static final int mirror = 2131362651;

  @IdRes
  public static final int month = 2131362655;

  @IdRes
  public static final int month_grid = 2131362656;

  @IdRes
  public static final int month_navigation_bar = 2131362657;

  @IdRes
  public static final int month_navigation_fragment_toggle = 2131362658;

  @IdRes
  public static final int month_navigation_next = 2131362659;

  @IdRes
  public static final int month_navigation_previous = 2131362660;

  @IdRes
  public static final int month_title = 2131362661;

  @IdRes
  public static final int motion_base = 2131362668;

  @IdRes
  public static final int mtrl_anchor_parent = 2131362715;

  @IdRes
  public static final int mtrl_calendar_day_selector_frame = 2131362716;

  @IdRes
  public static final int mtrl_calendar_days_of_week = 2131362717;

  @IdRes
  public static final int mtrl_calendar_frame = 2131362718;

  @IdRes
  public static final int mtrl_calendar_main_pane = 2131362719;

  @IdRes
  public static final int mtrl_calendar_months = 2131362720;

  @IdRes
  public static final int mtrl_calendar_selection_frame = 2131362721;

  @IdRes
  public static final int mtrl_calendar_text_input_frame = 2131362722;

  @IdRes
  public static final int mtrl_calendar_year_selector_frame = 2131362723;

  @IdRes
  public static final int mtrl_card_checked_layer_id = 2131362724;

  @IdRes
  public static final int mtrl_child_content_container = 2131362725;

  @IdRes
  public static final int mtrl_internal_children_alpha_tag = 2131362726;

  @IdRes
  public static final int mtrl_motion_snapshot_view = 2131362727;

  @IdRes
  public static final int mtrl_picker_fullscreen = 2131362728;

  @IdRes
  public static final int mtrl_picker_header = 2131362729;

  @IdRes
  public static final int mtrl_picker_header_selection_text = 2131362730;

  @IdRes
  public static final int mtrl_picker_header_title_and_selection = 2131362731;

  @IdRes
  public static final int mtrl_picker_header_toggle = 2131362732;

  @IdRes
  public static final int mtrl_picker_text_input_date = 2131362733;

  @IdRes
  public static final int mtrl_picker_text_input_range_end = 2131362734;

  @IdRes
  public static final int mtrl_picker_text_input_range_start = 2131362735;

  @IdRes
  public static final int mtrl_picker_title_text = 2131362736;

  @IdRes
  public static final int mtrl_view_tag_bottom_padding = 2131362737;

  @IdRes
  public static final int multiply = 2131362741;

  @IdRes
  public static final int navigation_bar_item_icon_view = 2131362750;

  @IdRes
  public static final int navigation_bar_item_labels_group = 2131362751;

  @IdRes
  public static final int navigation_bar_item_large_label_view = 2131362752;

  @IdRes
  public static final int navigation_bar_item_small_label_view = 2131362753;

  @IdRes
  public static final int navigation_header_container = 2131362754;

  @IdRes
  public static final int never = 2131362760;

  @IdRes
  public static final int never_display = 2131362763;

  @IdRes
  public static final int new_pin = 2131362765;

  @IdRes
  public static final int new_pin_title = 2131362768;

  @IdRes
  public static final int nick_name = 2131362772;

  @IdRes
  public static final int nick_name_submit = 2131362773;

  @IdRes
  public static final int none = 2131362781;

  @IdRes
  public static final int normal = 2131362782;

  @IdRes
  public static final int notification_background = 2131362786;

  @IdRes
  public static final int notification_main_column = 2131362787;

  @IdRes
  public static final int notification_main_column_container = 2131362788;

  @IdRes
  public static final int now_pin = 2131362793;

  @IdRes
  public static final int now_pin_title = 2131362795;

  @IdRes
  public static final int now_pw_container = 2131362796;

  @IdRes
  public static final int number = 2131362797;

  @IdRes
  public static final int off = 2131362798;

  @IdRes
  public static final int ok = 2131362799;

  @IdRes
  public static final int on = 2131362800;

  @IdRes
  public static final int onAttachStateChangeListener = 2131362801;

  @IdRes
  public static final int onDateChanged = 2131362802;

  @IdRes
  public static final int open_graph = 2131362806;

  @IdRes
  public static final int options1 = 2131362808;

  @IdRes
  public static final int options2 = 2131362809;

  @IdRes
  public static final int options3 = 2131362810;

  @IdRes
  public static final int optionspicker = 2131362811;

  @IdRes
  public static final int outline = 2131362814;

  @IdRes
  public static final int outmost_container = 2131362815;

  @IdRes
  public static final int outward = 2131362816;

  @IdRes
  public static final int packed = 2131362820;

  @IdRes
  public static final int page = 2131362821;

  @IdRes
  public static final int parallax = 2131362823;

  @IdRes
  public static final int parent = 2131362824;

  @IdRes
  public static final int parentPanel = 2131362825;

  @IdRes
  public static final int parentRelative = 2131362826;

  @IdRes
  public static final int parent_lock = 2131362828;

  @IdRes
  public static final int parent_lock_remind = 2131362830;

  @IdRes
  public static final int parent_lock_submit = 2131362831;

  @IdRes
  public static final int parent_matrix = 2131362832;

  @IdRes
  public static final int parental_control = 2131362834;

  @IdRes
  public static final int password_toggle = 2131362839;

  @IdRes
  public static final int path = 2131362840;

  @IdRes
  public static final int pathRelative = 2131362841;

  @IdRes
  public static final int percent = 2131362843;

  @IdRes
  public static final int phone_container = 2131362846;

  @IdRes
  public static final int phone_number = 2131362849;

  @IdRes
  public static final int phone_submit = 2131362850;

  @IdRes
  public static final int pin = 2131362856;

  @IdRes
  public static final int position = 2131362878;

  @IdRes
  public static final int postLayout = 2131362880;

  @IdRes
  public static final int privacy = 2131362896;

  @IdRes
  public static final int profile = 2131362899;

  @IdRes
  public static final int progress_bar = 2131362907;

  @IdRes
  public static final int progress_circular = 2131362908;

  @IdRes
  public static final int progress_horizontal = 2131362909;

  @IdRes
  public static final int protocol = 2131362910;

  @IdRes
  public static final int purchase_history = 2131362911;

  @IdRes
  public static final int pw_confirm_container = 2131362915;

  @IdRes
  public static final int pw_container = 2131362916;

  @IdRes
  public static final int radio = 2131362925;

  @IdRes
  public static final int radio_female = 2131362930;

  @IdRes
  public static final int radio_group = 2131362931;

  @IdRes
  public static final int radio_male = 2131362934;

  @IdRes
  public static final int rectangles = 2131362948;

  @IdRes
  public static final int register_email = 2131362961;

  @IdRes
  public static final int register_phone = 2131362962;

  @IdRes
  public static final int repeat = 2131362976;

  @IdRes
  public static final int request_size = 2131362978;

  @IdRes
  public static final int request_time = 2131362979;

  @IdRes
  public static final int response = 2131362981;

  @IdRes
  public static final int response_size = 2131362982;

  @IdRes
  public static final int response_time = 2131362983;

  @IdRes
  public static final int reverseSawtooth = 2131362986;

  @IdRes
  public static final int right = 2131362988;

  @IdRes
  public static final int rightToLeft = 2131362989;

  @IdRes
  public static final int right_bottom = 2131362990;

  @IdRes
  public static final int right_icon = 2131362992;

  @IdRes
  public static final int right_side = 2131362993;

  @IdRes
  public static final int right_top = 2131362994;

  @IdRes
  public static final int ripple = 2131362995;

  @IdRes
  public static final int round1 = 2131362997;

  @IdRes
  public static final int round2 = 2131362998;

  @IdRes
  public static final int rounded = 2131363000;

  @IdRes
  public static final int row_index_key = 2131363001;

  @IdRes
  public static final int rtl = 2131363002;

  @IdRes
  public static final int rv_area = 2131363003;

  @IdRes
  public static final int rv_topbar = 2131363013;

  @IdRes
  public static final int rvb_banner_image_view_id = 2131363016;

  @IdRes
  public static final int save_non_transition_alpha = 2131363018;

  @IdRes
  public static final int save_overlay_view = 2131363019;

  @IdRes
  public static final int sawtooth = 2131363020;

  @IdRes
  public static final int scale = 2131363021;

  @IdRes
  public static final int screen = 2131363022;

  @IdRes
  public static final int scroll = 2131363023;

  @IdRes
  public static final int scrollIndicatorDown = 2131363024;

  @IdRes
  public static final int scrollIndicatorUp = 2131363025;

  @IdRes
  public static final int scrollView = 2131363026;

  @IdRes
  public static final int scrollable = 2131363027;

  @IdRes
  public static final int search = 2131363028;

  @IdRes
  public static final int search_badge = 2131363029;

  @IdRes
  public static final int search_bar = 2131363030;

  @IdRes
  public static final int search_button = 2131363033;

  @IdRes
  public static final int search_close_btn = 2131363036;

  @IdRes
  public static final int search_edit_frame = 2131363041;

  @IdRes
  public static final int search_go_btn = 2131363042;

  @IdRes
  public static final int search_mag_icon = 2131363046;

  @IdRes
  public static final int search_parent = 2131363047;

  @IdRes
  public static final int search_plate = 2131363048;

  @IdRes
  public static final int search_src_text = 2131363052;

  @IdRes
  public static final int search_voice_btn = 2131363053;

  @IdRes
  public static final int second = 2131363055;

  @IdRes
  public static final int select_dialog_listview = 2131363060;

  @IdRes
  public static final int selected = 2131363061;

  @IdRes
  public static final int selected_background = 2131363062;

  @IdRes
  public static final int selected_icon = 2131363063;

  @IdRes
  public static final int selection_type = 2131363064;

  @IdRes
  public static final int share_curl = 2131363073;

  @IdRes
  public static final int share_text = 2131363074;

  @IdRes
  public static final int shortcut = 2131363077;

  @IdRes
  public static final int showCustom = 2131363078;

  @IdRes
  public static final int showHome = 2131363079;

  @IdRes
  public static final int showTitle = 2131363080;

  /**
   * Because each field is a constant expression, it can serve as a case label in a switch on a
   * view's ID, and two labels in the same switch can never clash, since all values here differ.
   */
  @IdRes
  public static final int sign_in_btn = 2131363082;

  @IdRes
  public static final int sign_out_btn = 2131363085;

  @IdRes
  public static final int sign_up_submit = 2131363087;

  @IdRes
  public static final int sin = 2131363088;

  @IdRes
  public static final int size = 2131363089;

  @IdRes
  public static final int slide = 2131363096;

  @IdRes
  public static final int small = 2131363098;

  @IdRes
  public static final int snackbar_action = 2131363100;

  @IdRes
  public static final int snackbar_text = 2131363101;

  @IdRes
  public static final int snap = 2131363102;

  @IdRes
  public static final int spacer = 2131363105;

  @IdRes
  public static final int special_effects_controller_view_tag = 2131363106;

  @IdRes
  public static final int spline = 2131363111;

  @IdRes
  public static final int split_action_bar = 2131363112;

  @IdRes
  public static final int spread = 2131363113;

  @IdRes
  public static final int spread_inside = 2131363114;

  @IdRes
  public static final int square = 2131363116;

  @IdRes
  public static final int src_atop = 2131363117;

  @IdRes
  public static final int src_in = 2131363118;

  @IdRes
  public static final int src_over = 2131363119;

  @IdRes
  public static final int ssl = 2131363120;

  @IdRes
  public static final int standard = 2131363121;

  @IdRes
  public static final int start = 2131363124;

  @IdRes
  public static final int startHorizontal = 2131363125;

  @IdRes
  public static final int startToEnd = 2131363126;

  @IdRes
  public static final int startVertical = 2131363127;

  @IdRes
  public static final int staticLayout = 2131363136;

  @IdRes
  public static final int staticPostLayout = 2131363137;

  @IdRes
  public static final int status = 2131363138;

  @IdRes
  public static final int status_bar_latest_event_content = 2131363139;

  @IdRes
  public static final int stop = 2131363141;

  @IdRes
  public static final int stretch = 2131363142;

  @IdRes
  public static final int submenuarrow = 2131363143;

  @IdRes
  public static final int submit = 2131363144;

  @IdRes
  public static final int submit_area = 2131363145;

  @IdRes
  public static final int switch_allow_auto_pip = 2131363159;

  @IdRes
  public static final int switch_allow_notice = 2131363160;

  @IdRes
  public static final int switch_allow_traffic = 2131363161;

  @IdRes
  public static final int tabMode = 2131363162;

  @IdRes
  public static final int tabs = 2131363174;

  @IdRes
  public static final int tag_accessibility_actions = 2131363175;

  @IdRes
  public static final int tag_accessibility_clickable_spans = 2131363176;

  @IdRes
  public static final int tag_accessibility_heading = 2131363177;

  @IdRes
  public static final int tag_accessibility_pane_title = 2131363178;

  @IdRes
  public static final int tag_on_apply_window_listener = 2131363179;

  @IdRes
  public static final int tag_on_receive_content_listener = 2131363180;

  @IdRes
  public static final int tag_on_receive_content_mime_types = 2131363181;

  @IdRes
  public static final int tag_screen_reader_focusable = 2131363183;

  @IdRes
  public static final int tag_state_description = 2131363184;

  @IdRes
  public static final int tag_transition_group = 2131363185;

  @IdRes
  public static final int tag_unhandled_key_event_manager = 2131363186;

  @IdRes
  public static final int tag_unhandled_key_listeners = 2131363187;

  @IdRes
  public static final int tag_window_insets_animation_callback = 2131363188;

  @IdRes
  public static final int terms_of_service = 2131363193;

  @IdRes
  public static final int test_checkbox_android_button_tint = 2131363194;

  @IdRes
  public static final int test_checkbox_app_button_tint = 2131363195;

  @IdRes
  public static final int test_radiobutton_android_button_tint = 2131363196;

  @IdRes
  public static final int test_radiobutton_app_button_tint = 2131363197;

  @IdRes
  public static final int text = 2131363198;

  @IdRes
  public static final int text2 = 2131363199;

  @IdRes
  public static final int textSpacerNoButtons = 2131363201;

  @IdRes
  public static final int textSpacerNoTitle = 2131363202;

  @IdRes
  public static final int textWatcher = 2131363206;

  @IdRes
  public static final int text_count = 2131363207;

  @IdRes
  public static final int text_input_end_icon = 2131363208;

  @IdRes
  public static final int text_input_error_icon = 2131363209;

  @IdRes
  public static final int text_input_start_icon = 2131363210;

  @IdRes
  public static final int textinput_counter = 2131363212;

  @IdRes
  public static final int textinput_error = 2131363213;

  @IdRes
  public static final int textinput_helper_text = 2131363214;

  @IdRes
  public static final int textinput_placeholder = 2131363215;

  @IdRes
  public static final int textinput_prefix_text = 2131363216;

  @IdRes
  public static final int textinput_suffix_text = 2131363217;

  @IdRes
  public static final int time = 2131363221;

  @IdRes
  public static final int timepicker = 2131363222;

  @IdRes
  public static final int tips_point = 2131363224;

  @IdRes
  public static final int title = 2131363225;

  @IdRes
  public static final int titleDividerNoCustom = 2131363226;

  @IdRes
  public static final int title_template = 2131363230;

  @IdRes
  public static final int toggle = 2131363232;

  @IdRes
  public static final int toolbar = 2131363234;

  @IdRes
  public static final int toolbar_title = 2131363236;

  @IdRes
  public static final int top = 2131363239;

  @IdRes
  public static final int topPanel = 2131363240;

  @IdRes
  public static final int top_container = 2131363242;

  @IdRes
  public static final int total_size = 2131363247;

  @IdRes
  public static final int touch_outside = 2131363248;

  @IdRes
  public static final int transitionToEnd = 2131363257;

  @IdRes
  public static final int transitionToStart = 2131363258;

  @IdRes
  public static final int transition_current_scene = 2131363259;

  @IdRes
  public static final int transition_layout_save = 2131363260;

  @IdRes
  public static final int transition_position = 2131363261;

  @IdRes
  public static final int transition_scene_layoutid_cache = 2131363262;

  @IdRes
  public static final int transition_transform = 2131363263;

  @IdRes
  public static final int triangle = 2131363266;

  @IdRes
  public static final int tv = 2131363269;

  @IdRes
  public static final int tvTitle = 2131363270;

  @IdRes
  public static final int tv_area = 2131363276;

  @IdRes
  public static final int tv_by_sms = 2131363279;

  @IdRes
  public static final int tv_get_code = 2131363287;

  @IdRes
  public static final int tv_phone = 2131363294;

  @IdRes
  public static final int tv_privacy_agreement_remind = 2131363297;

  @IdRes
  public static final int tv_prompt = 2131363298;

  @IdRes
  public static final int tv_register_remind = 2131363300;

  @IdRes
  public static final int tv_submit = 2131363303;

  @IdRes
  public static final int tv_title = 2131363305;

  @IdRes
  public static final int type_container = 2131363310;

  @IdRes
  public static final int unchecked = 2131363311;

  @IdRes
  public static final int uniform = 2131363312;

  @IdRes
  public static final int unknown = 2131363313;

  @IdRes
  public static final int unlabeled = 2131363314;

  @IdRes
  public static final int up = 2131363315;

  @IdRes
  public static final int url = 2131363316;

  @IdRes
  public static final int useLogo = 2131363317;

  /**
   * Callers hold a copy of the literal, so a class that reads value keeps 2131363326 until that
   * class is compiled again, even if this field later changes.
   */
  @IdRes
  public static final int value = 2131363326;

  @IdRes
  public static final int version = 2131363332;

  @IdRes
  public static final int view = 2131363346;

  /**
   * view1 through view8 take the consecutive values 2131363347 to 2131363354. view1 is exactly one
   * above view (2131363346).
   */
  @IdRes
  public static final int view1 = 2131363347;

  @IdRes
  public static final int view2 = 2131363348;

  @IdRes
  public static final int view3 = 2131363349;

  @IdRes
  public static final int view4 = 2131363350;

  @IdRes
  public static final int view5 = 2131363351;

  @IdRes
  public static final int view6 = 2131363352;

  @IdRes
  public static final int view7 = 2131363353;

  @IdRes
  public static final int view8 = 2131363354;

  @IdRes
  public static final int view_offset_helper = 2131363362;

  @IdRes
  public static final int view_tree_lifecycle_owner = 2131363365;

  @IdRes
  public static final int view_tree_saved_state_registry_owner = 2131363366;

  @IdRes
  public static final int view_tree_view_model_store_owner = 2131363367;

  @IdRes
  public static final int viewpager = 2131363369;

  @IdRes
  public static final int visible = 2131363371;

  @IdRes
  public static final int visible_removing_fragment_view_tag = 2131363372;

  @IdRes
  public static final int web_content = 2131363391;

  @IdRes
  public static final int web_view = 2131363392;

  @IdRes
  public static final int wheel_container = 2131363394;

  @IdRes
  public static final int wide = 2131363396;

  @IdRes
  public static final int withText = 2131363397;

  @IdRes
  public static final int withinBounds = 2131363398;

  @IdRes
  public static final int wrap = 2131363401;

  @IdRes
  public static final int wrap_content = 2131363402;

  @IdRes
  public static final int year = 2131363409;

  @IdRes
  public static final int youtube_player_view = 2131363413;

  @IdRes
  public static final int youtube_view = 2131363414;

  @IdRes
  public static final int zero_corner_chip = 2131363415;

  /**
   * The private constructor blocks instantiation from outside the class. Nothing inside the class
   * calls it.
   */
  private R$id() {}
}
