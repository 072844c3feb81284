/*
 * Maps Android layout resource ids to the data-binding classes that wrap inflated views, for the
 * 103 layouts of this module. A call to getDataBinder first turns the resource id into a dense
 * internal code through layoutCodes. It then picks one of three creator methods by blocks of fifty
 * codes, and that creator checks the root view's tag string before constructing the binding class
 * paired with the layout. getLayoutId runs the reverse path, from a tag string to a resource id,
 * through InnerLayoutIdLookup. convertBrIdToString turns a numeric binding-variable id into its
 * name through InnerBrLookup, and collectDependencies lists the mappers of other modules, which a
 * caller can consult for layouts this class returns null for.
 */
package com.zalsaro.mobile;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding4.ActivityCaptureBinding;
import app.ui.binding4.ActivityCaptureLoginBinding;
import app.ui.binding4.ActivityCouponMovieBinding;
import app.ui.binding4.ActivityForgetPinBinding2;
import app.ui.binding4.ActivityGetPariseBinding;
import app.ui.binding4.ActivityLiveRelatedItemBinding;
import app.ui.binding4.ActivityLoginBinding;
import app.ui.binding4.ActivityRedeemCodeBinding;
import app.ui.binding4.ActivityRewardsBinding;
import app.ui.binding4.ActivitySearchResultBinding;
import app.ui.binding4.ActivityServerSettingBinding;
import app.ui.binding4.ActorItemBinding;
import app.ui.binding4.AreaSelectBindingImpl;
import app.ui.binding4.ArticleDetailBinding2;
import app.ui.binding4.BindAccountBinding;
import app.ui.binding4.CategoryItemBindingImpl;
import app.ui.binding4.CategoryItemBindingImpl2;
import app.ui.binding4.ChangePasswordBindingImpl;
import app.ui.binding4.ChannelPlayerBinding;
import app.ui.binding4.CloseListBinding;
import app.ui.binding4.CommentItemBinding;
import app.ui.binding4.CommentItemBinding2;
import app.ui.binding4.ContactUsBindingImpl;
import app.ui.binding4.ContentItemBindingImpl;
import app.ui.binding4.CouponListBinding;
import app.ui.binding4.DownloadManagerBinding;
import app.ui.binding4.DownloadSelectionBinding;
import app.ui.binding4.EditInfoBinding;
import app.ui.binding4.EditableListBinding;
import app.ui.binding4.EpgScheduleItemBindingImpl;
import app.ui.binding4.EventDetailBindingImpl;
import app.ui.binding4.EventListItemBindingImpl;
import app.ui.binding4.FragmentForgetPasswordBinding2;
import app.ui.binding4.FragmentHotListBinding;
import app.ui.binding4.FragmentLiveCatchUpBinding;
import app.ui.binding4.FragmentLiveChatBinding;
import app.ui.binding4.FragmentShortVideoBinding;
import app.ui.binding4.FragmentShortVideoParentBinding;
import app.ui.binding4.FragmentSubscriptionBasePackageBinding;
import app.ui.binding4.FragmentVodBinding;
import app.ui.binding4.HomeBannerBindingImpl;
import app.ui.binding4.HomeSearchBinding;
import app.ui.binding4.ItemNotificationMsgBinding;
import app.ui.binding4.ItemPurchaseHistoryNewsBinding;
import app.ui.binding4.ItemSmallVideoDetailCommentBinding;
import app.ui.binding4.MainLayoutBindingImpl;
import app.ui.binding4.MessageDetailBindingImpl;
import app.ui.binding4.MeRegisterBindingImpl;
import app.ui.binding4.MineFragmentBinding;
import app.ui.binding4.NewPersonCenterActivityNotificationDetailBinding;
import app.ui.binding4.NewsFragmentFindContainerBinding;
import app.ui.binding4.NewsFragmentGraphicContainerBinding;
import app.ui.binding4.NewsDetailBinding;
import app.ui.binding4.NewsPersonCenterActivityHistoryBinding;
import app.ui.binding4.NewsPersonCenterActivityHomepageBinding;
import app.ui.binding4.NewsPersonCenterFragmentHomepagerBinding;
import app.ui.binding4.NewsPersonCenterFragmentNotifcationBinding;
import app.ui.binding4.PhoneLoginBindingImpl;
import app.ui.binding4.PinCodePageBinding;
import app.ui.binding4.PlayTipsBindingImpl;
import app.ui.binding4.ProductItemBindingImpl;
import app.ui.binding4.ProfileBinding;
import app.ui.binding4.ProfileBindingImpl;
import app.ui.binding4.PurchaseItemBinding;
import app.ui.binding4.PurchaseOrderBindingImpl;
import app.ui.binding4.RecyclerLayoutBindingImpl;
import app.ui.binding4.RecyclerListBindingImpl;
import app.ui.binding4.RecyclerRefreshBinding3;
import app.ui.binding4.RecyclerRefreshBindingImpl;
import app.ui.binding4.RecyclerRefreshFragmentBindingImpl;
import app.ui.binding4.RegisterFormBindingImpl;
import app.ui.binding4.RelatedVideosBinding;
import app.ui.binding4.ResetPasswordBinding;
import app.ui.binding4.SearchBindingImpl;
import app.ui.binding4.SearchListBindingImpl;
import app.ui.binding4.SearchTabBinding;
import app.ui.binding4.SettingsBinding2;
import app.ui.binding4.SpecialContentBinding;
import app.ui.binding4.SpecialPageBindingImpl;
import app.ui.binding4.SplashAdBindingImpl;
import app.ui.binding4.SubscriptionBindingImpl;
import app.ui.binding4.SuperTabPagerBinding;
import app.ui.binding4.SwipeListBinding;
import app.ui.binding4.SwipeRecyclerBinding2;
import app.ui.binding4.SwipeRecyclerBindingImpl;
import app.ui.binding4.SwipeRecyclerToolbarBinding;
import app.ui.binding4.SwipeRefreshListBindingImpl;
import app.ui.binding4.TabBindingImpl;
import app.ui.binding4.TabPagerBinding;
import app.ui.binding4.TabPagerBinding3;
import app.ui.binding4.TabPagerBinding4;
import app.ui.binding4.TitleCodeBindingImpl;
import app.ui.binding4.ToolbarRecyclerBinding;
import app.ui.binding4.UserInfoBindingImpl;
import app.ui.binding4.UserProfileBindingImpl;
import app.ui.binding4.VerificationCodeBinding;
import app.ui.binding4.VerifyCodeBindingImpl;
import app.ui.binding4.VideoDetailBinding2;
import app.ui.binding4.VideoDetailBindingImpl;
import app.ui.binding4.VideoItemBindingImpl;
import app.ui.binding4.VideoPlayerBinding2;
import app.ui.binding4.VodDetailBindingImpl;
import app.ui.binding4.VodDetailsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the data-binding library's DataBinderMapper so the library can ask it for bindings by
 * layout id. Every lookup table is static and filled once in a static initializer, and the class
 * declares no instance fields, so all instances share the same tables and hold no state of their
 * own.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal codes start at 1, not 0, because SparseIntArray.get returns 0 for an absent key.
   * getDataBinder treats any code above 0 as a known layout, so a layout given code 0 here would
   * look unknown and never get a binding.
   */
  private static final int LAYOUT_ACTIVITYABOUTMGR = 1;

  /**
   * Codes follow the sort order of the layout file names and stay consecutive with no gaps. The
   * dispatch in getDataBinder splits them into blocks of fifty by number alone, so inserting a
   * layout shifts every later code and can move a layout across a block boundary into a different
   * creator method, whose switch must then hold its case.
   */
  private static final int LAYOUT_ACTIVITYADDSERVER = 2;

  private static final int LAYOUT_ACTIVITYAREA = 3;

  private static final int LAYOUT_ACTIVITYARTICELDETAILS = 4;

  private static final int LAYOUT_ACTIVITYCAPTURE = 5;

  private static final int LAYOUT_ACTIVITYCAPTURELOGIN = 6;

  private static final int LAYOUT_ACTIVITYCHANGEPASSWORD = 7;

  private static final int LAYOUT_ACTIVITYCLIPSVOD = 8;

  private static final int LAYOUT_ACTIVITYCOMMENTS = 9;

  private static final int LAYOUT_ACTIVITYCOUPONMOVIE = 10;

  private static final int LAYOUT_ACTIVITYDOWNLOAD = 11;

  private static final int LAYOUT_ACTIVITYEDITEMAIL = 12;

  private static final int LAYOUT_ACTIVITYEDITINFO = 13;

  private static final int LAYOUT_ACTIVITYEDITPHONE = 14;

  private static final int LAYOUT_ACTIVITYEVENTDETAILS = 15;

  private static final int LAYOUT_ACTIVITYEVENTLIST = 16;

  private static final int LAYOUT_ACTIVITYFANS = 17;

  private static final int LAYOUT_ACTIVITYFAVORITES = 18;

  private static final int LAYOUT_ACTIVITYFORGETPIN = 19;

  private static final int LAYOUT_ACTIVITYGETPARISE = 20;

  private static final int LAYOUT_ACTIVITYHOME = 21;

  private static final int LAYOUT_ACTIVITYLIVERELATEDITEM = 22;

  /**
   * Code 23; (23 - 1) / 50 is 0, so activity_login is built in createFirstLayoutBinding, as are
   * all codes from 1 to 50.
   */
  private static final int LAYOUT_ACTIVITYLOGIN = 23;

  private static final int LAYOUT_ACTIVITYME = 24;

  private static final int LAYOUT_ACTIVITYMOREVIDEO = 25;

  private static final int LAYOUT_ACTIVITYMYCOUPONS = 26;

  private static final int LAYOUT_ACTIVITYNOTIFICATION = 27;

  private static final int LAYOUT_ACTIVITYNOTIFICATIONDETAIL = 28;

  private static final int LAYOUT_ACTIVITYPARENTLOCK = 29;

  private static final int LAYOUT_ACTIVITYPURCHASE = 30;

  private static final int LAYOUT_ACTIVITYPURCHASEHISTORY = 31;

  private static final int LAYOUT_ACTIVITYREDEEMCODE = 32;

  private static final int LAYOUT_ACTIVITYREWARDS = 33;

  private static final int LAYOUT_ACTIVITYREWARDSRECORD = 34;

  private static final int LAYOUT_ACTIVITYSEARCHRESULT = 35;

  private static final int LAYOUT_ACTIVITYSERVERSETTING = 36;

  private static final int LAYOUT_ACTIVITYSETNEWPASSWORD = 37;

  private static final int LAYOUT_ACTIVITYSMALLVIDEODETAIL = 38;

  private static final int LAYOUT_ACTIVITYSPECIALLIST = 39;

  private static final int LAYOUT_ACTIVITYSPLASH = 40;

  private static final int LAYOUT_ACTIVITYSUBSCRIPTION = 41;

  private static final int LAYOUT_ACTIVITYSWIPEVIDEO = 42;

  private static final int LAYOUT_ACTIVITYTHIRDPARTPAGE = 43;

  /**
   * From here the codes cover fragment_ layouts instead of activity_ ones; the creator split
   * ignores that grouping and cuts only at multiples of fifty, so some fragment layouts land in
   * the first creator and others in the second.
   */
  private static final int LAYOUT_FRAGMENTCOUPONSOTHER = 44;

  private static final int LAYOUT_FRAGMENTFORGETPASSWORD = 45;

  private static final int LAYOUT_FRAGMENTHOTLIST = 46;

  private static final int LAYOUT_FRAGMENTLIVE = 47;

  private static final int LAYOUT_FRAGMENTLIVECATCHUP = 48;

  private static final int LAYOUT_FRAGMENTLIVECHAT = 49;

  /**
   * Code 50 is the last one handled by createFirstLayoutBinding: (50 - 1) / 50 is 0, while the
   * next code, 51, gives 50 / 50 = 1 and goes to createSecondLayoutBinding.
   */
  private static final int LAYOUT_FRAGMENTLIVEEPGCONTAINER = 50;

  /**
   * First code of the second block of fifty; its case therefore lives in
   * createSecondLayoutBinding, not beside code 50 in the first creator.
   */
  private static final int LAYOUT_FRAGMENTLIVEPARENT = 51;

  private static final int LAYOUT_FRAGMENTME = 52;

  private static final int LAYOUT_FRAGMENTOTTFRAGMENT = 53;

  private static final int LAYOUT_FRAGMENTOTTPROGRAM = 54;

  private static final int LAYOUT_FRAGMENTREGISTERVERIFY = 55;

  private static final int LAYOUT_FRAGMENTSEARCHRESULTUSER = 56;

  private static final int LAYOUT_FRAGMENTSEARCHRESULTVIDEO = 57;

  private static final int LAYOUT_FRAGMENTSHORTVIDEO = 58;

  private static final int LAYOUT_FRAGMENTSHORTVIDEOPARENT = 59;

  private static final int LAYOUT_FRAGMENTSPECIAL = 60;

  private static final int LAYOUT_FRAGMENTSUBSCRIPTIONBASEPACKAGE = 61;

  private static final int LAYOUT_FRAGMENTVOD = 62;

  private static final int LAYOUT_FRAGMENTVODPARENT = 63;

  /**
   * include_ layouts start here; they are looked up the same way as whole screens and need their
   * own tag on the root view.
   */
  private static final int LAYOUT_INCLUDEMEREGISTEREDITITEM = 64;

  private static final int LAYOUT_INCLUDEMEREGISTERNEXTEDITITEM = 65;

  /**
   * item_ layouts, used for list rows, take codes 66 to 79 and all fall inside the second block of
   * fifty.
   */
  private static final int LAYOUT_ITEMBUYBASEPACKAGE = 66;

  private static final int LAYOUT_ITEMEVENTLIST = 67;

  private static final int LAYOUT_ITEMLIVECATCHUP = 68;

  private static final int LAYOUT_ITEMLIVECHANNEL = 69;

  private static final int LAYOUT_ITEMNEWSGRAPHICNORMALONEPIC = 70;

  private static final int LAYOUT_ITEMNOTIFICATIONMSG = 71;

  private static final int LAYOUT_ITEMPURCHASEHISTORY = 72;

  private static final int LAYOUT_ITEMPURCHASEHISTORYMGR = 73;

  private static final int LAYOUT_ITEMPURCHASEHISTORYNEWS = 74;

  private static final int LAYOUT_ITEMSMALLVIDEODETAILCOMMENT = 75;

  private static final int LAYOUT_ITEMSMALLVIDEODETAILCOMMENTTEST = 76;

  private static final int LAYOUT_ITEMSMALLVIDEODETAILRECOMMENDNEWS = 77;

  private static final int LAYOUT_ITEMVODDETAILARTIST = 78;

  private static final int LAYOUT_ITEMVODTYPEHEADVIEW = 79;

  /**
   * new_ layouts sort before news_ layouts because an underscore sorts before the letter s, which
   * is why code 80 precedes the news_ codes starting at 85.
   */
  private static final int LAYOUT_NEWACTIVITYLIVE = 80;

  private static final int LAYOUT_NEWACTIVITYVODDETAILS = 81;

  private static final int LAYOUT_NEWACTIVITYVODDETAILSSTYLE = 82;

  private static final int LAYOUT_NEWFRAGMENTLIVEEPGCONTAINER = 83;

  private static final int LAYOUT_NEWPERSONCENTERACTIVITYNOTIFICATIONDETAIL = 84;

  private static final int LAYOUT_NEWSACTIVITYSEARCH = 85;

  private static final int LAYOUT_NEWSACTIVITYSMALLVIDEODETAIL = 86;

  private static final int LAYOUT_NEWSFRAGMENTFINDCONTAINER = 87;

  private static final int LAYOUT_NEWSFRAGMENTGRAPHICCONTAINER = 88;

  private static final int LAYOUT_NEWSFRAGMENTGRAPHICCONTENT = 89;

  private static final int LAYOUT_NEWSFRAGMENTPERSONCENTER = 90;

  private static final int LAYOUT_NEWSFRAGMENTRELATED = 91;

  private static final int LAYOUT_NEWSGRAPHICDETAILSRECOMMENDITEM = 92;

  private static final int LAYOUT_NEWSPERSONCENTERACTIVITYACCOUNTSETTING = 93;

  private static final int LAYOUT_NEWSPERSONCENTERACTIVITYEDITINFO = 94;

  private static final int LAYOUT_NEWSPERSONCENTERACTIVITYFOLLOWER = 95;

  private static final int LAYOUT_NEWSPERSONCENTERACTIVITYHISTORY = 96;

  private static final int LAYOUT_NEWSPERSONCENTERACTIVITYHOMEPAGE = 97;

  private static final int LAYOUT_NEWSPERSONCENTERACTIVITYNOTIFICATION = 98;

  private static final int LAYOUT_NEWSPERSONCENTERACTIVITYSETTING = 99;

  /**
   * Code 100 is the last in the second block, since (100 - 1) / 50 is 1.
   */
  private static final int LAYOUT_NEWSPERSONCENTERFRAGMENTHOMEPAGER = 100;

  /**
   * First code of the third block: (101 - 1) / 50 is 2, so codes 101 to 103 go to
   * createThirdLayoutBinding.
   */
  private static final int LAYOUT_NEWSPERSONCENTERFRAGMENTNOTIFCATION = 101;

  private static final int LAYOUT_NEWSPERSONCENTERFRAGMENTTRENDS = 102;

  /**
   * Highest code, equal to the capacity of 103 given to layoutCodes and InnerLayoutIdLookup.sKeys.
   * A code of 151 or above would give a block index of (151 - 1) / 50 = 3, which getDataBinder has
   * no case for, so such a layout would silently get null.
   */
  private static final int LAYOUT_VIEWVODDETAILPLAYBUTTON = 103;

  /**
   * Maps each R.layout resource id to its internal code; the capacity of 103 equals the number of
   * put calls below, so the array does not need to grow while being filled. Resource ids are large
   * and scattered integers, so a SparseIntArray keyed by them avoids a huge plain array and finds
   * a key by binary search over its sorted keys.
   */
  public static final SparseIntArray layoutCodes = new SparseIntArray(103);

  static {
    // Each put pairs a resource id with its code. A layout left out here makes getDataBinder
    // return null for it even if a creator case exists, and two layouts given the same code would
    // reach the same case, where the tag check would reject one of them.
    layoutCodes.put(R.layout.activity_about_mgr, LAYOUT_ACTIVITYABOUTMGR);
    layoutCodes.put(R.layout.activity_add_server, LAYOUT_ACTIVITYADDSERVER);
    layoutCodes.put(R.layout.activity_area, LAYOUT_ACTIVITYAREA);
    layoutCodes.put(R.layout.activity_articel_details, LAYOUT_ACTIVITYARTICELDETAILS);
    layoutCodes.put(R.layout.activity_capture, LAYOUT_ACTIVITYCAPTURE);
    layoutCodes.put(R.layout.activity_capture_login, LAYOUT_ACTIVITYCAPTURELOGIN);
    layoutCodes.put(R.layout.activity_change_password, LAYOUT_ACTIVITYCHANGEPASSWORD);
    layoutCodes.put(R.layout.activity_clips_vod, LAYOUT_ACTIVITYCLIPSVOD);
    layoutCodes.put(R.layout.activity_comments, LAYOUT_ACTIVITYCOMMENTS);
    layoutCodes.put(R.layout.activity_coupon_movie, LAYOUT_ACTIVITYCOUPONMOVIE);
    layoutCodes.put(R.layout.activity_download, LAYOUT_ACTIVITYDOWNLOAD);
    layoutCodes.put(R.layout.activity_edit_email, LAYOUT_ACTIVITYEDITEMAIL);
    layoutCodes.put(R.layout.activity_edit_info, LAYOUT_ACTIVITYEDITINFO);
    layoutCodes.put(R.layout.activity_edit_phone, LAYOUT_ACTIVITYEDITPHONE);
    layoutCodes.put(R.layout.activity_event_details, LAYOUT_ACTIVITYEVENTDETAILS);
    layoutCodes.put(R.layout.activity_event_list, LAYOUT_ACTIVITYEVENTLIST);
    layoutCodes.put(R.layout.activity_fans, LAYOUT_ACTIVITYFANS);
    layoutCodes.put(R.layout.activity_favorites, LAYOUT_ACTIVITYFAVORITES);
    layoutCodes.put(R.layout.activity_forget_pin, LAYOUT_ACTIVITYFORGETPIN);
    layoutCodes.put(R.layout.activity_get_parise, LAYOUT_ACTIVITYGETPARISE);
    // activity_home maps to code 21; a view inflated from it must carry the tag
    // layout/activity_home_0 for createFirstLayoutBinding to build MainLayoutBindingImpl.
    layoutCodes.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    layoutCodes.put(R.layout.activity_live_related_item, LAYOUT_ACTIVITYLIVERELATEDITEM);
    layoutCodes.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    layoutCodes.put(R.layout.activity_me, LAYOUT_ACTIVITYME);
    layoutCodes.put(R.layout.activity_more_video, LAYOUT_ACTIVITYMOREVIDEO);
    layoutCodes.put(R.layout.activity_my_coupons, LAYOUT_ACTIVITYMYCOUPONS);
    layoutCodes.put(R.layout.activity_notification, LAYOUT_ACTIVITYNOTIFICATION);
    layoutCodes.put(R.layout.activity_notification_detail, LAYOUT_ACTIVITYNOTIFICATIONDETAIL);
    layoutCodes.put(R.layout.activity_parent_lock, LAYOUT_ACTIVITYPARENTLOCK);
    layoutCodes.put(R.layout.activity_purchase, LAYOUT_ACTIVITYPURCHASE);
    layoutCodes.put(R.layout.activity_purchase_history, LAYOUT_ACTIVITYPURCHASEHISTORY);
    layoutCodes.put(R.layout.activity_redeem_code, LAYOUT_ACTIVITYREDEEMCODE);
    layoutCodes.put(R.layout.activity_rewards, LAYOUT_ACTIVITYREWARDS);
    layoutCodes.put(R.layout.activity_rewards_record, LAYOUT_ACTIVITYREWARDSRECORD);
    layoutCodes.put(R.layout.activity_search_result, LAYOUT_ACTIVITYSEARCHRESULT);
    layoutCodes.put(R.layout.activity_server_setting, LAYOUT_ACTIVITYSERVERSETTING);
    layoutCodes.put(R.layout.activity_set_new_password, LAYOUT_ACTIVITYSETNEWPASSWORD);
    layoutCodes.put(R.layout.activity_small_video_detail, LAYOUT_ACTIVITYSMALLVIDEODETAIL);
    layoutCodes.put(R.layout.activity_special_list, LAYOUT_ACTIVITYSPECIALLIST);
    layoutCodes.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    layoutCodes.put(R.layout.activity_subscription, LAYOUT_ACTIVITYSUBSCRIPTION);
    layoutCodes.put(R.layout.activity_swipe_video, LAYOUT_ACTIVITYSWIPEVIDEO);
    layoutCodes.put(R.layout.activity_third_part_page, LAYOUT_ACTIVITYTHIRDPARTPAGE);
    // fragment_coupons_other maps to code 44, still inside the first block, so it is built in
    // createFirstLayoutBinding despite being a fragment layout.
    layoutCodes.put(R.layout.fragment_coupons_other, LAYOUT_FRAGMENTCOUPONSOTHER);
    layoutCodes.put(R.layout.fragment_forget_password, LAYOUT_FRAGMENTFORGETPASSWORD);
    layoutCodes.put(R.layout.fragment_hot_list, LAYOUT_FRAGMENTHOTLIST);
    layoutCodes.put(R.layout.fragment_live, LAYOUT_FRAGMENTLIVE);
    layoutCodes.put(R.layout.fragment_live_catch_up, LAYOUT_FRAGMENTLIVECATCHUP);
    layoutCodes.put(R.layout.fragment_live_chat, LAYOUT_FRAGMENTLIVECHAT);
    layoutCodes.put(R.layout.fragment_live_epg_container, LAYOUT_FRAGMENTLIVEEPGCONTAINER);
    // fragment_live_parent maps to code 51, the first code routed to createSecondLayoutBinding.
    layoutCodes.put(R.layout.fragment_live_parent, LAYOUT_FRAGMENTLIVEPARENT);
    layoutCodes.put(R.layout.fragment_me, LAYOUT_FRAGMENTME);
    layoutCodes.put(R.layout.fragment_ott_fragment, LAYOUT_FRAGMENTOTTFRAGMENT);
    layoutCodes.put(R.layout.fragment_ott_program, LAYOUT_FRAGMENTOTTPROGRAM);
    layoutCodes.put(R.layout.fragment_register_verify, LAYOUT_FRAGMENTREGISTERVERIFY);
    layoutCodes.put(R.layout.fragment_search_result_user, LAYOUT_FRAGMENTSEARCHRESULTUSER);
    layoutCodes.put(R.layout.fragment_search_result_video, LAYOUT_FRAGMENTSEARCHRESULTVIDEO);
    layoutCodes.put(R.layout.fragment_short_video, LAYOUT_FRAGMENTSHORTVIDEO);
    layoutCodes.put(R.layout.fragment_short_video_parent, LAYOUT_FRAGMENTSHORTVIDEOPARENT);
    layoutCodes.put(R.layout.fragment_special, LAYOUT_FRAGMENTSPECIAL);
    layoutCodes.put(R.layout.fragment_subscription_base_package, LAYOUT_FRAGMENTSUBSCRIPTIONBASEPACKAGE);
    layoutCodes.put(R.layout.fragment_vod, LAYOUT_FRAGMENTVOD);
    layoutCodes.put(R.layout.fragment_vod_parent, LAYOUT_FRAGMENTVODPARENT);
    layoutCodes.put(R.layout.include_me_register_edit_item, LAYOUT_INCLUDEMEREGISTEREDITITEM);
    layoutCodes.put(R.layout.include_me_register_next_edit_item, LAYOUT_INCLUDEMEREGISTERNEXTEDITITEM);
    layoutCodes.put(R.layout.item_buy_base_package, LAYOUT_ITEMBUYBASEPACKAGE);
    layoutCodes.put(R.layout.item_event_list, LAYOUT_ITEMEVENTLIST);
    layoutCodes.put(R.layout.item_live_catch_up, LAYOUT_ITEMLIVECATCHUP);
    layoutCodes.put(R.layout.item_live_channel, LAYOUT_ITEMLIVECHANNEL);
    layoutCodes.put(R.layout.item_news_graphic_normal_one_pic, LAYOUT_ITEMNEWSGRAPHICNORMALONEPIC);
    layoutCodes.put(R.layout.item_notification_msg, LAYOUT_ITEMNOTIFICATIONMSG);
    layoutCodes.put(R.layout.item_purchase_history, LAYOUT_ITEMPURCHASEHISTORY);
    layoutCodes.put(R.layout.item_purchase_history_mgr, LAYOUT_ITEMPURCHASEHISTORYMGR);
    layoutCodes.put(R.layout.item_purchase_history_news, LAYOUT_ITEMPURCHASEHISTORYNEWS);
    layoutCodes.put(R.layout.item_small_video_detail_comment, LAYOUT_ITEMSMALLVIDEODETAILCOMMENT);
    layoutCodes.put(R.layout.item_small_video_detail_comment_test, LAYOUT_ITEMSMALLVIDEODETAILCOMMENTTEST);
    layoutCodes.put(R.layout.item_small_video_detail_recommend_news, LAYOUT_ITEMSMALLVIDEODETAILRECOMMENDNEWS);
    layoutCodes.put(R.layout.item_vod_detail_artist, LAYOUT_ITEMVODDETAILARTIST);
    layoutCodes.put(R.layout.item_vod_type_head_view, LAYOUT_ITEMVODTYPEHEADVIEW);
    // new_activity_live maps to code 80; (80 - 1) / 50 is 1, so ChannelPlayerBinding is built in
    // createSecondLayoutBinding.
    layoutCodes.put(R.layout.new_activity_live, LAYOUT_NEWACTIVITYLIVE);
    layoutCodes.put(R.layout.new_activity_vod_details, LAYOUT_NEWACTIVITYVODDETAILS);
    layoutCodes.put(R.layout.new_activity_vod_details_style, LAYOUT_NEWACTIVITYVODDETAILSSTYLE);
    layoutCodes.put(R.layout.new_fragment_live_epg_container, LAYOUT_NEWFRAGMENTLIVEEPGCONTAINER);
    layoutCodes.put(R.layout.new_person_center_activity_notification_detail, LAYOUT_NEWPERSONCENTERACTIVITYNOTIFICATIONDETAIL);
    layoutCodes.put(R.layout.news_activity_search, LAYOUT_NEWSACTIVITYSEARCH);
    layoutCodes.put(R.layout.news_activity_small_video_detail, LAYOUT_NEWSACTIVITYSMALLVIDEODETAIL);
    layoutCodes.put(R.layout.news_fragment_find_container, LAYOUT_NEWSFRAGMENTFINDCONTAINER);
    layoutCodes.put(R.layout.news_fragment_graphic_container, LAYOUT_NEWSFRAGMENTGRAPHICCONTAINER);
    layoutCodes.put(R.layout.news_fragment_graphic_content, LAYOUT_NEWSFRAGMENTGRAPHICCONTENT);
    layoutCodes.put(R.layout.news_fragment_person_center, LAYOUT_NEWSFRAGMENTPERSONCENTER);
    layoutCodes.put(R.layout.news_fragment_related, LAYOUT_NEWSFRAGMENTRELATED);
    layoutCodes.put(R.layout.news_graphic_details_recommend_item, LAYOUT_NEWSGRAPHICDETAILSRECOMMENDITEM);
    layoutCodes.put(R.layout.news_person_center_activity_account_setting, LAYOUT_NEWSPERSONCENTERACTIVITYACCOUNTSETTING);
    layoutCodes.put(R.layout.news_person_center_activity_edit_info, LAYOUT_NEWSPERSONCENTERACTIVITYEDITINFO);
    layoutCodes.put(R.layout.news_person_center_activity_follower, LAYOUT_NEWSPERSONCENTERACTIVITYFOLLOWER);
    layoutCodes.put(R.layout.news_person_center_activity_history, LAYOUT_NEWSPERSONCENTERACTIVITYHISTORY);
    layoutCodes.put(R.layout.news_person_center_activity_homepage, LAYOUT_NEWSPERSONCENTERACTIVITYHOMEPAGE);
    layoutCodes.put(R.layout.news_person_center_activity_notification, LAYOUT_NEWSPERSONCENTERACTIVITYNOTIFICATION);
    layoutCodes.put(R.layout.news_person_center_activity_setting, LAYOUT_NEWSPERSONCENTERACTIVITYSETTING);
    layoutCodes.put(R.layout.news_person_center_fragment_homepager, LAYOUT_NEWSPERSONCENTERFRAGMENTHOMEPAGER);
    // news_person_center_fragment_notifcation maps to code 101 and is the first entry handled by
    // createThirdLayoutBinding; the layout name is used exactly as written, since it must match
    // the resource and the tag literal.
    layoutCodes.put(R.layout.news_person_center_fragment_notifcation, LAYOUT_NEWSPERSONCENTERFRAGMENTNOTIFCATION);
    layoutCodes.put(R.layout.news_person_center_fragment_trends, LAYOUT_NEWSPERSONCENTERFRAGMENTTRENDS);
    // Last of the 103 entries; adding a layout means a new constant, a put here, a case in the
    // creator its code falls into, and an entry in InnerLayoutIdLookup.
    layoutCodes.put(R.layout.view_vod_detail_play_button, LAYOUT_VIEWVODDETAILPLAYBUTTON);
  }

  /**
   * Builds the binding for codes 1 to 50. Each case accepts only the tag string of its layout with
   * the _0 suffix and constructs the binding class paired with that layout, passing the component
   * and root view through unchanged. A tag of any other value or type throws
   * IllegalArgumentException naming the layout and the received tag, and a code outside 1 to 50
   * matches no case and yields null.
   */
  public final ViewDataBinding createFirstLayoutBinding(DataBindingComponent mBindingComponent,
      View view, int internalId, Object tag) {
    // The switch runs on the dense internal codes, so its labels are the LAYOUT_ constants and
    // never R.layout values; a case placed in the wrong creator is simply never reached.
    switch(internalId) {
      case  LAYOUT_ACTIVITYABOUTMGR: {
        // The literal is the receiver of equals, so a tag that is not a String, such as an Integer
        // set by other code, compares false and falls through to the exception instead of failing
        // with a ClassCastException.
        if ("layout/activity_about_mgr_0".equals(tag)) {
          // Pairing is by layout and not by name: activity_about_mgr is bound with
          // ContactUsBindingImpl. Renaming a binding class means editing this return and its
          // import, while renaming the layout means editing the tag literal, the message,
          // layoutCodes and InnerLayoutIdLookup together.
          return  new ContactUsBindingImpl(mBindingComponent, view);
        }
        // The message embeds the received tag, so a view inflated from another layout, or carrying
        // a custom tag, shows its actual tag in the failure. When the call comes through
        // getDataBinder a null tag never gets here, because that method throws first.
        throw new IllegalArgumentException("The tag for activity_about_mgr is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDSERVER: {
        if ("layout/activity_add_server_0".equals(tag)) {
          // activity_add_server is paired with MeRegisterBindingImpl; the tag check, not any name
          // match, decides which binding class a view gets.
          return  new MeRegisterBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_server is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAREA: {
        if ("layout/activity_area_0".equals(tag)) {
          return  new AreaSelectBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_area is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYARTICELDETAILS: {
        if ("layout/activity_articel_details_0".equals(tag)) {
          // Example of a full path: R.layout.activity_articel_details becomes code 4, (4 - 1) / 50
          // is 0, and a root tagged layout/activity_articel_details_0 yields
          // ArticleDetailBinding2.
          return  new ArticleDetailBinding2(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_articel_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCAPTURE: {
        if ("layout/activity_capture_0".equals(tag)) {
          return  new ActivityCaptureBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_capture is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCAPTURELOGIN: {
        if ("layout/activity_capture_login_0".equals(tag)) {
          return  new ActivityCaptureLoginBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_capture_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHANGEPASSWORD: {
        if ("layout/activity_change_password_0".equals(tag)) {
          return  new ChangePasswordBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCLIPSVOD: {
        if ("layout/activity_clips_vod_0".equals(tag)) {
          return  new VideoPlayerBinding2(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_clips_vod is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOMMENTS: {
        if ("layout/activity_comments_0".equals(tag)) {
          // activity_comments uses RecyclerRefreshBinding3, while activity_fans below uses
          // RecyclerRefreshBindingImpl; the similar names are separate classes and are not
          // interchangeable between the two layouts.
          return  new RecyclerRefreshBinding3(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_comments is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOUPONMOVIE: {
        if ("layout/activity_coupon_movie_0".equals(tag)) {
          return  new ActivityCouponMovieBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_coupon_movie is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDOWNLOAD: {
        if ("layout/activity_download_0".equals(tag)) {
          return  new DownloadManagerBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_download is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEDITEMAIL: {
        if ("layout/activity_edit_email_0".equals(tag)) {
          return  new VerifyCodeBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_email is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEDITINFO: {
        if ("layout/activity_edit_info_0".equals(tag)) {
          return  new EditInfoBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEDITPHONE: {
        if ("layout/activity_edit_phone_0".equals(tag)) {
          return  new PhoneLoginBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_phone is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEVENTDETAILS: {
        if ("layout/activity_event_details_0".equals(tag)) {
          return  new EventDetailBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_event_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEVENTLIST: {
        if ("layout/activity_event_list_0".equals(tag)) {
          return  new ToolbarRecyclerBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_event_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFANS: {
        if ("layout/activity_fans_0".equals(tag)) {
          return  new RecyclerRefreshBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_fans is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFAVORITES: {
        if ("layout/activity_favorites_0".equals(tag)) {
          return  new SearchTabBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_favorites is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFORGETPIN: {
        if ("layout/activity_forget_pin_0".equals(tag)) {
          return  new ActivityForgetPinBinding2(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_forget_pin is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGETPARISE: {
        if ("layout/activity_get_parise_0".equals(tag)) {
          return  new ActivityGetPariseBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_get_parise is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHOME: {
        if ("layout/activity_home_0".equals(tag)) {
          // activity_home has code 21, so (21 - 1) / 50 = 0 sends it here, where
          // MainLayoutBindingImpl is built around the root view.
          return  new MainLayoutBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLIVERELATEDITEM: {
        if ("layout/activity_live_related_item_0".equals(tag)) {
          return  new ActivityLiveRelatedItemBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_live_related_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return  new ActivityLoginBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYME: {
        if ("layout/activity_me_0".equals(tag)) {
          // activity_me is paired with ProfileBinding, whereas news_fragment_person_center in the
          // second creator uses ProfileBindingImpl; each layout keeps its own class.
          return  new ProfileBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_me is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMOREVIDEO: {
        if ("layout/activity_more_video_0".equals(tag)) {
          return  new SearchListBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_more_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYCOUPONS: {
        if ("layout/activity_my_coupons_0".equals(tag)) {
          // activity_my_coupons takes TabPagerBinding4; TabPagerBinding3 and TabPagerBinding serve
          // fragment_live_epg_container and new_fragment_live_epg_container, so the three pager
          // bindings are tied to three different layouts.
          return  new TabPagerBinding4(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_coupons is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNOTIFICATION: {
        if ("layout/activity_notification_0".equals(tag)) {
          return  new RecyclerListBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_notification is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNOTIFICATIONDETAIL: {
        if ("layout/activity_notification_detail_0".equals(tag)) {
          return  new MessageDetailBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_notification_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPARENTLOCK: {
        if ("layout/activity_parent_lock_0".equals(tag)) {
          return  new PinCodePageBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_parent_lock is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPURCHASE: {
        if ("layout/activity_purchase_0".equals(tag)) {
          return  new SpecialPageBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_purchase is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPURCHASEHISTORY: {
        if ("layout/activity_purchase_history_0".equals(tag)) {
          return  new SwipeRecyclerToolbarBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_purchase_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREDEEMCODE: {
        if ("layout/activity_redeem_code_0".equals(tag)) {
          return  new ActivityRedeemCodeBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_redeem_code is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREWARDS: {
        if ("layout/activity_rewards_0".equals(tag)) {
          return  new ActivityRewardsBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_rewards is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREWARDSRECORD: {
        if ("layout/activity_rewards_record_0".equals(tag)) {
          return  new RecyclerLayoutBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_rewards_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEARCHRESULT: {
        if ("layout/activity_search_result_0".equals(tag)) {
          return  new ActivitySearchResultBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_search_result is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSERVERSETTING: {
        if ("layout/activity_server_setting_0".equals(tag)) {
          return  new ActivityServerSettingBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_server_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETNEWPASSWORD: {
        if ("layout/activity_set_new_password_0".equals(tag)) {
          return  new ResetPasswordBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_set_new_password is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSMALLVIDEODETAIL: {
        if ("layout/activity_small_video_detail_0".equals(tag)) {
          return  new VideoDetailBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_small_video_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPECIALLIST: {
        if ("layout/activity_special_list_0".equals(tag)) {
          return  new NewsDetailBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_special_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPLASH: {
        if ("layout/activity_splash_0".equals(tag)) {
          return  new SplashAdBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSUBSCRIPTION: {
        if ("layout/activity_subscription_0".equals(tag)) {
          return  new SubscriptionBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_subscription is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSWIPEVIDEO: {
        if ("layout/activity_swipe_video_0".equals(tag)) {
          return  new CloseListBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_swipe_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTHIRDPARTPAGE: {
        if ("layout/activity_third_part_page_0".equals(tag)) {
          // activity_third_part_page has code 43 and is bound with UserProfileBindingImpl, the
          // last activity_ layout in this block.
          return  new UserProfileBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_third_part_page is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOUPONSOTHER: {
        if ("layout/fragment_coupons_other_0".equals(tag)) {
          return  new CouponListBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_coupons_other is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFORGETPASSWORD: {
        if ("layout/fragment_forget_password_0".equals(tag)) {
          return  new FragmentForgetPasswordBinding2(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_forget_password is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOTLIST: {
        if ("layout/fragment_hot_list_0".equals(tag)) {
          return  new FragmentHotListBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hot_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLIVE: {
        if ("layout/fragment_live_0".equals(tag)) {
          return  new HomeSearchBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_live is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLIVECATCHUP: {
        if ("layout/fragment_live_catch_up_0".equals(tag)) {
          return  new FragmentLiveCatchUpBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_live_catch_up is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLIVECHAT: {
        if ("layout/fragment_live_chat_0".equals(tag)) {
          return  new FragmentLiveChatBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_live_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLIVEEPGCONTAINER: {
        if ("layout/fragment_live_epg_container_0".equals(tag)) {
          // Last case of the first block (code 50); moving it or adding a layout before it in the
          // code order would push it to code 51 and require the case to live in
          // createSecondLayoutBinding instead.
          return  new TabPagerBinding3(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_live_epg_container is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId is outside 1 to 50, because every case either returns a binding
    // or throws, so none falls through to this point.
    return null;
  }

  /**
   * Same pattern for codes 51 to 100; getDataBinder sends a code here when (code - 1) / 50 is 1.
   * For example fragment_me has code 52, (52 - 1) / 50 = 1, and a view tagged layout/fragment_me_0
   * yields MineFragmentBinding.
   */
  public final ViewDataBinding createSecondLayoutBinding(DataBindingComponent mBindingComponent,
      View view, int internalId, Object tag) {
    // Cases here must cover exactly the codes 51 to 100; a code from the other blocks finds no
    // label and returns null rather than throwing.
    switch(internalId) {
      case  LAYOUT_FRAGMENTLIVEPARENT: {
        if ("layout/fragment_live_parent_0".equals(tag)) {
          // fragment_live_parent, code 51, is bound with HomeBannerBindingImpl; it is the lowest
          // code this creator handles.
          return  new HomeBannerBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_live_parent is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTME: {
        if ("layout/fragment_me_0".equals(tag)) {
          return  new MineFragmentBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_me is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTOTTFRAGMENT: {
        if ("layout/fragment_ott_fragment_0".equals(tag)) {
          return  new SwipeRefreshListBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ott_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTOTTPROGRAM: {
        if ("layout/fragment_ott_program_0".equals(tag)) {
          return  new SwipeRecyclerBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ott_program is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREGISTERVERIFY: {
        if ("layout/fragment_register_verify_0".equals(tag)) {
          return  new RegisterFormBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_register_verify is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCHRESULTUSER: {
        if ("layout/fragment_search_result_user_0".equals(tag)) {
          return  new RecyclerRefreshFragmentBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_result_user is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCHRESULTVIDEO: {
        if ("layout/fragment_search_result_video_0".equals(tag)) {
          return  new EditableListBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_result_video is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSHORTVIDEO: {
        if ("layout/fragment_short_video_0".equals(tag)) {
          return  new FragmentShortVideoBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_short_video is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSHORTVIDEOPARENT: {
        if ("layout/fragment_short_video_parent_0".equals(tag)) {
          return  new FragmentShortVideoParentBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_short_video_parent is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSPECIAL: {
        if ("layout/fragment_special_0".equals(tag)) {
          return  new SpecialContentBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_special is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSUBSCRIPTIONBASEPACKAGE: {
        if ("layout/fragment_subscription_base_package_0".equals(tag)) {
          return  new FragmentSubscriptionBasePackageBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_subscription_base_package is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVOD: {
        if ("layout/fragment_vod_0".equals(tag)) {
          return  new FragmentVodBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_vod is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVODPARENT: {
        if ("layout/fragment_vod_parent_0".equals(tag)) {
          return  new SuperTabPagerBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_vod_parent is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEMEREGISTEREDITITEM: {
        if ("layout/include_me_register_edit_item_0".equals(tag)) {
          // include_me_register_edit_item is paired with TitleCodeBindingImpl; an included layout
          // still needs its own tag ending in _0 on its root view for this check to pass.
          return  new TitleCodeBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_me_register_edit_item is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEMEREGISTERNEXTEDITITEM: {
        if ("layout/include_me_register_next_edit_item_0".equals(tag)) {
          return  new VerificationCodeBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_me_register_next_edit_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBUYBASEPACKAGE: {
        if ("layout/item_buy_base_package_0".equals(tag)) {
          return  new ProductItemBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_buy_base_package is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEVENTLIST: {
        if ("layout/item_event_list_0".equals(tag)) {
          return  new EventListItemBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_event_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLIVECATCHUP: {
        if ("layout/item_live_catch_up_0".equals(tag)) {
          return  new EpgScheduleItemBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_live_catch_up is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLIVECHANNEL: {
        if ("layout/item_live_channel_0".equals(tag)) {
          // item_live_channel (code 69) uses CategoryItemBindingImpl2, while
          // item_vod_type_head_view (code 79) uses CategoryItemBindingImpl; the two are distinct
          // classes for distinct row layouts.
          return  new CategoryItemBindingImpl2(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_live_channel is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNEWSGRAPHICNORMALONEPIC: {
        if ("layout/item_news_graphic_normal_one_pic_0".equals(tag)) {
          return  new CommentItemBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_news_graphic_normal_one_pic is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNOTIFICATIONMSG: {
        if ("layout/item_notification_msg_0".equals(tag)) {
          return  new ItemNotificationMsgBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_notification_msg is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPURCHASEHISTORY: {
        if ("layout/item_purchase_history_0".equals(tag)) {
          return  new PurchaseOrderBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_purchase_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPURCHASEHISTORYMGR: {
        if ("layout/item_purchase_history_mgr_0".equals(tag)) {
          return  new PurchaseItemBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_purchase_history_mgr is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPURCHASEHISTORYNEWS: {
        if ("layout/item_purchase_history_news_0".equals(tag)) {
          return  new ItemPurchaseHistoryNewsBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_purchase_history_news is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSMALLVIDEODETAILCOMMENT: {
        if ("layout/item_small_video_detail_comment_0".equals(tag)) {
          return  new ItemSmallVideoDetailCommentBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_small_video_detail_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSMALLVIDEODETAILCOMMENTTEST: {
        if ("layout/item_small_video_detail_comment_test_0".equals(tag)) {
          // The _test layout gets its own binding class, CommentItemBinding2, separate from
          // ItemSmallVideoDetailCommentBinding used for the layout without that suffix, so the two
          // tags must not be swapped.
          return  new CommentItemBinding2(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_small_video_detail_comment_test is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSMALLVIDEODETAILRECOMMENDNEWS: {
        if ("layout/item_small_video_detail_recommend_news_0".equals(tag)) {
          return  new VideoItemBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_small_video_detail_recommend_news is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVODDETAILARTIST: {
        if ("layout/item_vod_detail_artist_0".equals(tag)) {
          return  new ActorItemBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_vod_detail_artist is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVODTYPEHEADVIEW: {
        if ("layout/item_vod_type_head_view_0".equals(tag)) {
          return  new CategoryItemBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_vod_type_head_view is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWACTIVITYLIVE: {
        if ("layout/new_activity_live_0".equals(tag)) {
          // new_activity_live, code 80, gives (80 - 1) / 50 = 1 and so is built here as
          // ChannelPlayerBinding.
          return  new ChannelPlayerBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for new_activity_live is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWACTIVITYVODDETAILS: {
        if ("layout/new_activity_vod_details_0".equals(tag)) {
          // new_activity_vod_details uses VodDetailsBindingImpl and new_activity_vod_details_style
          // uses VodDetailBindingImpl; the names differ by one letter, so a mistaken import here
          // would bind the wrong layout class.
          return  new VodDetailsBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for new_activity_vod_details is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWACTIVITYVODDETAILSSTYLE: {
        if ("layout/new_activity_vod_details_style_0".equals(tag)) {
          return  new VodDetailBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for new_activity_vod_details_style is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWFRAGMENTLIVEEPGCONTAINER: {
        if ("layout/new_fragment_live_epg_container_0".equals(tag)) {
          return  new TabPagerBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for new_fragment_live_epg_container is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWPERSONCENTERACTIVITYNOTIFICATIONDETAIL: {
        if ("layout/new_person_center_activity_notification_detail_0".equals(tag)) {
          return  new NewPersonCenterActivityNotificationDetailBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for new_person_center_activity_notification_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWSACTIVITYSEARCH: {
        if ("layout/news_activity_search_0".equals(tag)) {
          return  new SearchBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for news_activity_search is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWSACTIVITYSMALLVIDEODETAIL: {
        if ("layout/news_activity_small_video_detail_0".equals(tag)) {
          return  new VideoDetailBinding2(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for news_activity_small_video_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWSFRAGMENTFINDCONTAINER: {
        if ("layout/news_fragment_find_container_0".equals(tag)) {
          return  new NewsFragmentFindContainerBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for news_fragment_find_container is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWSFRAGMENTGRAPHICCONTAINER: {
        if ("layout/news_fragment_graphic_container_0".equals(tag)) {
          return  new NewsFragmentGraphicContainerBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for news_fragment_graphic_container is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWSFRAGMENTGRAPHICCONTENT: {
        if ("layout/news_fragment_graphic_content_0".equals(tag)) {
          return  new DownloadSelectionBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for news_fragment_graphic_content is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWSFRAGMENTPERSONCENTER: {
        if ("layout/news_fragment_person_center_0".equals(tag)) {
          return  new ProfileBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for news_fragment_person_center is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWSFRAGMENTRELATED: {
        if ("layout/news_fragment_related_0".equals(tag)) {
          return  new RelatedVideosBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for news_fragment_related is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWSGRAPHICDETAILSRECOMMENDITEM: {
        if ("layout/news_graphic_details_recommend_item_0".equals(tag)) {
          return  new ContentItemBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for news_graphic_details_recommend_item is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWSPERSONCENTERACTIVITYACCOUNTSETTING: {
        if ("layout/news_person_center_activity_account_setting_0".equals(tag)) {
          return  new BindAccountBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for news_person_center_activity_account_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWSPERSONCENTERACTIVITYEDITINFO: {
        if ("layout/news_person_center_activity_edit_info_0".equals(tag)) {
          return  new UserInfoBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for news_person_center_activity_edit_info is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWSPERSONCENTERACTIVITYFOLLOWER: {
        if ("layout/news_person_center_activity_follower_0".equals(tag)) {
          return  new SwipeRecyclerBinding2(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for news_person_center_activity_follower is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWSPERSONCENTERACTIVITYHISTORY: {
        if ("layout/news_person_center_activity_history_0".equals(tag)) {
          return  new NewsPersonCenterActivityHistoryBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for news_person_center_activity_history is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWSPERSONCENTERACTIVITYHOMEPAGE: {
        if ("layout/news_person_center_activity_homepage_0".equals(tag)) {
          return  new NewsPersonCenterActivityHomepageBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for news_person_center_activity_homepage is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWSPERSONCENTERACTIVITYNOTIFICATION: {
        if ("layout/news_person_center_activity_notification_0".equals(tag)) {
          return  new TabBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for news_person_center_activity_notification is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWSPERSONCENTERACTIVITYSETTING: {
        if ("layout/news_person_center_activity_setting_0".equals(tag)) {
          return  new SettingsBinding2(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for news_person_center_activity_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWSPERSONCENTERFRAGMENTHOMEPAGER: {
        if ("layout/news_person_center_fragment_homepager_0".equals(tag)) {
          // Last case of the second block (code 100); the next code, 101, is handled by
          // createThirdLayoutBinding.
          return  new NewsPersonCenterFragmentHomepagerBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for news_person_center_fragment_homepager is invalid. Received: " + tag);
      }
    }
    // Reached only for codes outside 51 to 100, since every case above returns or throws.
    return null;
  }

  /**
   * Holds the remaining three codes, 101 to 103, chosen when (code - 1) / 50 is 2; for example
   * code 103 gives 102 / 50 = 2. Same tag-check-then-construct pattern as the other creators.
   */
  public final ViewDataBinding createThirdLayoutBinding(DataBindingComponent mBindingComponent,
      View view, int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_NEWSPERSONCENTERFRAGMENTNOTIFCATION: {
        if ("layout/news_person_center_fragment_notifcation_0".equals(tag)) {
          return  new NewsPersonCenterFragmentNotifcationBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for news_person_center_fragment_notifcation is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWSPERSONCENTERFRAGMENTTRENDS: {
        if ("layout/news_person_center_fragment_trends_0".equals(tag)) {
          // news_person_center_fragment_trends, code 102, is bound with SwipeListBinding after the
          // usual tag check.
          return  new SwipeListBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for news_person_center_fragment_trends is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWVODDETAILPLAYBUTTON: {
        if ("layout/view_vod_detail_play_button_0".equals(tag)) {
          // view_vod_detail_play_button, code 103, yields PlayTipsBindingImpl; any new layout
          // sorted after it would get code 104 and need its case here.
          return  new PlayTipsBindingImpl(mBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_vod_detail_play_button is invalid. Received: " + tag);
      }
    }
    // Reached only for codes outside 101 to 103.
    return null;
  }

  /**
   * Resolves a single-root binding. It translates layoutId to its code, requires a tag on the
   * view, then delegates by block of fifty. An unknown layoutId gives code 0 and returns null
   * without reading the tag, so views from layouts of other modules are not rejected here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mBindingComponent, View view,
      int layoutId) {
    // SparseIntArray.get yields 0 for a resource id absent from layoutCodes, which is why every
    // code is at least 1.
    int localizedLayoutId = layoutCodes.get(layoutId);
    // Only positive codes are known layouts; 0 skips straight to the final return of null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout with no tag is an error rather than a null result, because the creators
      // identify the layout by its tag string; this RuntimeException names neither the layout nor
      // the view.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Integer division groups codes into blocks of fifty: code 1 gives 0, code 50 gives 49 / 50
      // = 0, code 51 gives 1, code 103 gives 102 / 50 = 2. Subtracting 1 first keeps code 50 in
      // the first block; without it, 50 / 50 would send it to createSecondLayoutBinding, which has
      // no case for it and would return null.
      switch((localizedLayoutId - 1) / 50) {
        case 0: {
          // Codes 1 to 50; the creator re-checks the code in its own switch, so passing a code
          // from another block would only give null.
          return createFirstLayoutBinding(mBindingComponent, view, localizedLayoutId, tag);
        }
        case 1: {
          // Codes 51 to 100.
          return createSecondLayoutBinding(mBindingComponent, view, localizedLayoutId, tag);
        }
        case 2: {
          // Codes 101 to 103, the last partial block.
          return createThirdLayoutBinding(mBindingComponent, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for unknown layouts and for any block index above 2, which no current code produces
    // since the highest is 103.
    return null;
  }

  /**
   * Reverse lookup from a tag string such as layout/activity_home_0 to R.layout.activity_home
   * through InnerLayoutIdLookup, whose table is filled on first use. A result of 0 means not
   * found, the same convention getDataBinder relies on.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is touched; the map holds no null key, so the answer
    // would be the same either way.
    if (tag == null) {
      return 0;
    }
    // Exact string match: a tag with another suffix, such as _1 instead of _0, or without the
    // layout/ prefix, is absent from the map and yields null here.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test must come before unboxing; returning tmpVal as an int directly would throw
    // NullPointerException for an unknown tag, whereas the conditional picks 0 and never unboxes
    // null.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Multi-root overload: it returns null for a null or empty array and for every other input as
   * well. The only other outcome is a RuntimeException when views[0] belongs to a known layout and
   * has no tag; no binding is ever built from a view array here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mBindingComponent, View[] views,
      int layoutId) {
    // Checked before views[0] is read, so an empty array cannot raise
    // ArrayIndexOutOfBoundsException and a null array cannot raise NullPointerException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same code lookup as the single-view overload; an unknown layout skips the tag check and goes
    // straight to null.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is read; the other views in the array are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Turns a binding-variable id into its name through InnerBrLookup. An id outside 0 to 21 gets
   * null from SparseArray.get, which the method returns unchanged; for example 15 gives profile
   * and 22 gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call here touches InnerBrLookup and runs its static initializer, so the table is
    // filled lazily rather than when this class loads.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a fresh list on each call, holding new instances of five mappers: the mapper of the
   * androidx data-binding base adapters library and the mappers of four other modules. The
   * capacity of 5 matches the five add calls, and the list order is the order of those calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    // Mapper shipped with the androidx data-binding base adapters library, added first in the
    // list.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.alnora.firebase.DataBinderMapperImpl());
    result.add(new com.alnora.pay.DataBinderMapperImpl());
    result.add(new com.zalsaro.common.DataBinderMapperImpl());
    result.add(new com.zalsaro.im.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds id-to-name pairs for binding variables, ids 0 to 21 with no gaps. As a nested static
   * class its table is filled only when code first touches it, such as the first
   * convertBrIdToString call, not when the outer class loads.
   */
  public static class InnerBrLookup {
    /**
     * Capacity 22 equals the number of entries below, so filling the table causes no growth.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(22);

    static {
      // Id 0 is _all, the name the data-binding library uses for the id that stands for all
      // properties; the other names are sorted alphabetically, and their ids follow that order
      // from 1 to 21.
      sKeys.put(0, "_all");
      sKeys.put(1, "activity");
      sKeys.put(2, "article");
      sKeys.put(3, "categoryData");
      sKeys.put(4, "channelDetailInfo");
      sKeys.put(5, "channelInfo");
      sKeys.put(6, "comment");
      sKeys.put(7, "commentList");
      sKeys.put(8, "content");
      sKeys.put(9, "detialsInfo");
      sKeys.put(10, "epgInfoData");
      sKeys.put(11, "eventData");
      sKeys.put(12, "favourites");
      sKeys.put(13, "holder");
      sKeys.put(14, "orderInfo");
      sKeys.put(15, "profile");
      sKeys.put(16, "purchaseInfo");
      sKeys.put(17, "recommend");
      sKeys.put(18, "subscriptionInfo");
      sKeys.put(19, "userInfo");
      sKeys.put(20, "userProfile");
      sKeys.put(21, "vodDetailsData");
    }
  }

  /**
   * Inverse of the tag checks in the creator methods: each key is the tag string a case accepts,
   * and each value is the resource id that layoutCodes maps to that case's code. Keeping the three
   * in step makes getLayoutId and getDataBinder agree; a layout added to one table only resolves
   * in one direction and not the other.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Keys are Strings matched by equals and hashCode, so a lookup needs the exact tag text,
     * including the layout/ prefix and the _0 suffix.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(103);

    static {
      // Example entry: getLayoutId("layout/activity_about_mgr_0") returns
      // R.layout.activity_about_mgr, and getDataBinder given that id and a root with the same tag
      // builds ContactUsBindingImpl.
      sKeys.put("layout/activity_about_mgr_0", R.layout.activity_about_mgr);
      sKeys.put("layout/activity_add_server_0", R.layout.activity_add_server);
      sKeys.put("layout/activity_area_0", R.layout.activity_area);
      sKeys.put("layout/activity_articel_details_0", R.layout.activity_articel_details);
      sKeys.put("layout/activity_capture_0", R.layout.activity_capture);
      sKeys.put("layout/activity_capture_login_0", R.layout.activity_capture_login);
      sKeys.put("layout/activity_change_password_0", R.layout.activity_change_password);
      sKeys.put("layout/activity_clips_vod_0", R.layout.activity_clips_vod);
      sKeys.put("layout/activity_comments_0", R.layout.activity_comments);
      sKeys.put("layout/activity_coupon_movie_0", R.layout.activity_coupon_movie);
      sKeys.put("layout/activity_download_0", R.layout.activity_download);
      sKeys.put("layout/activity_edit_email_0", R.layout.activity_edit_email);
      sKeys.put("layout/activity_edit_info_0", R.layout.activity_edit_info);
      sKeys.put("layout/activity_edit_phone_0", R.layout.activity_edit_phone);
      sKeys.put("layout/activity_event_details_0", R.layout.activity_event_details);
      sKeys.put("layout/activity_event_list_0", R.layout.activity_event_list);
      sKeys.put("layout/activity_fans_0", R.layout.activity_fans);
      sKeys.put("layout/activity_favorites_0", R.layout.activity_favorites);
      sKeys.put("layout/activity_forget_pin_0", R.layout.activity_forget_pin);
      sKeys.put("layout/activity_get_parise_0", R.layout.activity_get_parise);
      sKeys.put("layout/activity_home_0", R.layout.activity_home);
      sKeys.put("layout/activity_live_related_item_0", R.layout.activity_live_related_item);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_me_0", R.layout.activity_me);
      sKeys.put("layout/activity_more_video_0", R.layout.activity_more_video);
      sKeys.put("layout/activity_my_coupons_0", R.layout.activity_my_coupons);
      sKeys.put("layout/activity_notification_0", R.layout.activity_notification);
      sKeys.put("layout/activity_notification_detail_0", R.layout.activity_notification_detail);
      sKeys.put("layout/activity_parent_lock_0", R.layout.activity_parent_lock);
      sKeys.put("layout/activity_purchase_0", R.layout.activity_purchase);
      sKeys.put("layout/activity_purchase_history_0", R.layout.activity_purchase_history);
      sKeys.put("layout/activity_redeem_code_0", R.layout.activity_redeem_code);
      sKeys.put("layout/activity_rewards_0", R.layout.activity_rewards);
      sKeys.put("layout/activity_rewards_record_0", R.layout.activity_rewards_record);
      sKeys.put("layout/activity_search_result_0", R.layout.activity_search_result);
      sKeys.put("layout/activity_server_setting_0", R.layout.activity_server_setting);
      sKeys.put("layout/activity_set_new_password_0", R.layout.activity_set_new_password);
      sKeys.put("layout/activity_small_video_detail_0", R.layout.activity_small_video_detail);
      sKeys.put("layout/activity_special_list_0", R.layout.activity_special_list);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_subscription_0", R.layout.activity_subscription);
      sKeys.put("layout/activity_swipe_video_0", R.layout.activity_swipe_video);
      sKeys.put("layout/activity_third_part_page_0", R.layout.activity_third_part_page);
      sKeys.put("layout/fragment_coupons_other_0", R.layout.fragment_coupons_other);
      sKeys.put("layout/fragment_forget_password_0", R.layout.fragment_forget_password);
      sKeys.put("layout/fragment_hot_list_0", R.layout.fragment_hot_list);
      sKeys.put("layout/fragment_live_0", R.layout.fragment_live);
      sKeys.put("layout/fragment_live_catch_up_0", R.layout.fragment_live_catch_up);
      sKeys.put("layout/fragment_live_chat_0", R.layout.fragment_live_chat);
      sKeys.put("layout/fragment_live_epg_container_0", R.layout.fragment_live_epg_container);
      // fragment_live_parent appears here in the same sort position as in layoutCodes, so the
      // entries can be checked line by line against the put calls above.
      sKeys.put("layout/fragment_live_parent_0", R.layout.fragment_live_parent);
      sKeys.put("layout/fragment_me_0", R.layout.fragment_me);
      sKeys.put("layout/fragment_ott_fragment_0", R.layout.fragment_ott_fragment);
      sKeys.put("layout/fragment_ott_program_0", R.layout.fragment_ott_program);
      sKeys.put("layout/fragment_register_verify_0", R.layout.fragment_register_verify);
      sKeys.put("layout/fragment_search_result_user_0", R.layout.fragment_search_result_user);
      sKeys.put("layout/fragment_search_result_video_0", R.layout.fragment_search_result_video);
      sKeys.put("layout/fragment_short_video_0", R.layout.fragment_short_video);
      sKeys.put("layout/fragment_short_video_parent_0", R.layout.fragment_short_video_parent);
      sKeys.put("layout/fragment_special_0", R.layout.fragment_special);
      sKeys.put("layout/fragment_subscription_base_package_0", R.layout.fragment_subscription_base_package);
      sKeys.put("layout/fragment_vod_0", R.layout.fragment_vod);
      sKeys.put("layout/fragment_vod_parent_0", R.layout.fragment_vod_parent);
      sKeys.put("layout/include_me_register_edit_item_0", R.layout.include_me_register_edit_item);
      sKeys.put("layout/include_me_register_next_edit_item_0", R.layout.include_me_register_next_edit_item);
      sKeys.put("layout/item_buy_base_package_0", R.layout.item_buy_base_package);
      sKeys.put("layout/item_event_list_0", R.layout.item_event_list);
      sKeys.put("layout/item_live_catch_up_0", R.layout.item_live_catch_up);
      sKeys.put("layout/item_live_channel_0", R.layout.item_live_channel);
      sKeys.put("layout/item_news_graphic_normal_one_pic_0", R.layout.item_news_graphic_normal_one_pic);
      sKeys.put("layout/item_notification_msg_0", R.layout.item_notification_msg);
      sKeys.put("layout/item_purchase_history_0", R.layout.item_purchase_history);
      sKeys.put("layout/item_purchase_history_mgr_0", R.layout.item_purchase_history_mgr);
      sKeys.put("layout/item_purchase_history_news_0", R.layout.item_purchase_history_news);
      sKeys.put("layout/item_small_video_detail_comment_0", R.layout.item_small_video_detail_comment);
      sKeys.put("layout/item_small_video_detail_comment_test_0", R.layout.item_small_video_detail_comment_test);
      sKeys.put("layout/item_small_video_detail_recommend_news_0", R.layout.item_small_video_detail_recommend_news);
      sKeys.put("layout/item_vod_detail_artist_0", R.layout.item_vod_detail_artist);
      sKeys.put("layout/item_vod_type_head_view_0", R.layout.item_vod_type_head_view);
      sKeys.put("layout/new_activity_live_0", R.layout.new_activity_live);
      sKeys.put("layout/new_activity_vod_details_0", R.layout.new_activity_vod_details);
      sKeys.put("layout/new_activity_vod_details_style_0", R.layout.new_activity_vod_details_style);
      sKeys.put("layout/new_fragment_live_epg_container_0", R.layout.new_fragment_live_epg_container);
      sKeys.put("layout/new_person_center_activity_notification_detail_0", R.layout.new_person_center_activity_notification_detail);
      sKeys.put("layout/news_activity_search_0", R.layout.news_activity_search);
      sKeys.put("layout/news_activity_small_video_detail_0", R.layout.news_activity_small_video_detail);
      sKeys.put("layout/news_fragment_find_container_0", R.layout.news_fragment_find_container);
      sKeys.put("layout/news_fragment_graphic_container_0", R.layout.news_fragment_graphic_container);
      sKeys.put("layout/news_fragment_graphic_content_0", R.layout.news_fragment_graphic_content);
      sKeys.put("layout/news_fragment_person_center_0", R.layout.news_fragment_person_center);
      sKeys.put("layout/news_fragment_related_0", R.layout.news_fragment_related);
      sKeys.put("layout/news_graphic_details_recommend_item_0", R.layout.news_graphic_details_recommend_item);
      sKeys.put("layout/news_person_center_activity_account_setting_0", R.layout.news_person_center_activity_account_setting);
      sKeys.put("layout/news_person_center_activity_edit_info_0", R.layout.news_person_center_activity_edit_info);
      sKeys.put("layout/news_person_center_activity_follower_0", R.layout.news_person_center_activity_follower);
      sKeys.put("layout/news_person_center_activity_history_0", R.layout.news_person_center_activity_history);
      sKeys.put("layout/news_person_center_activity_homepage_0", R.layout.news_person_center_activity_homepage);
      sKeys.put("layout/news_person_center_activity_notification_0", R.layout.news_person_center_activity_notification);
      sKeys.put("layout/news_person_center_activity_setting_0", R.layout.news_person_center_activity_setting);
      sKeys.put("layout/news_person_center_fragment_homepager_0", R.layout.news_person_center_fragment_homepager);
      sKeys.put("layout/news_person_center_fragment_notifcation_0", R.layout.news_person_center_fragment_notifcation);
      sKeys.put("layout/news_person_center_fragment_trends_0", R.layout.news_person_center_fragment_trends);
      // Last of the 103 entries, matching the 103 puts in layoutCodes and the 103 cases spread
      // across the three creators.
      sKeys.put("layout/view_vod_detail_play_button_0", R.layout.view_vod_detail_play_button);
    }
  }
}
