/*
 * Maps this module's layout resource ids to the data-binding classes that wrap their inflated
 * views, and answers the reverse lookups that the data-binding runtime asks of a mapper. A bind
 * request goes from the resource id through layoutIdMap to a local number from 1 to 77. That
 * number picks one of two switch methods, which checks the root view's tag and constructs the
 * matching binding. getLayoutId works in the other direction, from a tag string to a resource id
 * through InnerLayoutIdLookup, and convertBrIdToString turns a binding-variable index into its
 * name through InnerBrLookup. All tables are static, filled in static initializers when the class
 * loads, and shared by every instance; collectDependencies lists the mappers of the other modules.
 */
package com.zalsaro.home;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.ArticleDetailBinding;
import app.databinding.CategoryContentItemBindingImpl;
import app.databinding.ChannelDetailBinding;
import app.databinding.CommonToolbarRecyclerBindingImpl;
import app.databinding.EpgItemBinding;
import app.databinding.MainHomeBindingImpl;
import app.databinding.NotificationBinding;
import app.databinding.PlayerBinding;
import app.databinding.CommentSectionBinding;
import app.databinding.FavoritesItemBinding;
import app.databinding.PurchaseItemBinding;
import app.databinding.SearchItemBinding;
import app.databinding.SearchKeywordBinding;
import app.databinding.SearchResultItemBinding;
import app.databinding.SubscriptionDetailBindingImpl;
import app.databinding.SwipeRecyclerBindingImpl;
import app.databinding.TabletActivityCategoryBinding;
import app.databinding.TabletActivityCategoryFilterBinding;
import app.databinding.TabletActivityEditInfoBinding;
import app.databinding.TabletActivityEventDetailsBinding;
import app.databinding.TabletActivityEventListBinding;
import app.databinding.TabletActivityFavouritesBinding;
import app.databinding.TabletActivityHomePageBinding;
import app.databinding.TabletActivityNewsDetailsBinding;
import app.databinding.TabletActivityNotificationBinding;
import app.databinding.TabletActivityNotificationDetailBinding;
import app.databinding.TabletActivityPurchaseBinding;
import app.databinding.TabletActivityPurchaseHistoryBinding;
import app.databinding.TabletActivitySearchBinding;
import app.databinding.TabletActivitySearchMgrBinding;
import app.databinding.TabletActivitySearchResultBinding;
import app.databinding.TabletActivitySearchResultMgrBinding;
import app.databinding.TabletActivitySplashBinding;
import app.databinding.TabletActivityThirdPartPageBinding;
import app.databinding.TabletActivityWatchHistoryBinding;
import app.databinding.TabletDialogNotificationBinding;
import app.databinding.TabletFragmentEpgBinding;
import app.databinding.TabletFragmentGraphicBinding;
import app.databinding.TabletFragmentLiveEpgInfoBinding;
import app.databinding.TabletFragmentLiveRelatedBinding;
import app.databinding.TabletFragmentMeBinding;
import app.databinding.TabletFragmentMeMgrBinding;
import app.databinding.TabletFragmentSearchMgrNewsBinding2;
import app.databinding.TabletFragmentShortVideoBinding;
import app.databinding.TabletFragmentSubscriptionBasePackageBinding;
import app.databinding.TabletFragmentThirdPartPageMainBinding;
import app.databinding.TabletFragmentVodBinding;
import app.databinding.TabletFragmentVodParentBinding;
import app.databinding.TabletFragmentWatchHistoryBinding;
import app.databinding.TabletGraphicDetailsRecommendItemBinding;
import app.databinding.TabletGraphicMenuFragmentBinding;
import app.databinding.TabletGraphicMenuItemBinding;
import app.databinding.TabletItemCategoryConditionBinding;
import app.databinding.TabletItemCategoryVerticalBinding;
import app.databinding.TabletItemEventListBinding;
import app.databinding.TabletItemFavouritesBinding;
import app.databinding.TabletItemFavouritesVideosBinding;
import app.databinding.TabletItemHomePageMainVerVideoBinding;
import app.databinding.TabletItemMgrSearchResultVideoBinding;
import app.databinding.TabletItemMgrSearchResultVodBinding;
import app.databinding.TabletItemNewsGraphicNormalOnePicBinding;
import app.databinding.TabletItemNotificationBinding;
import app.databinding.TabletItemPurchaseHistoryBinding;
import app.databinding.TabletItemPurchaseHistoryMgrBinding;
import app.databinding.TabletItemSmallVideoCommentBinding;
import app.databinding.TabletItemSmallVideoDetailCommentBinding;
import app.databinding.TabletItemVodCategoryConditionBinding;
import app.databinding.TabletItemVodEpisodeMgrBinding;
import app.databinding.TabletItemWatchHistoryBinding;
import app.databinding.TabletItemWatchHistoryNewsBinding;
import app.databinding.TabletItemWatchHistoryVideosBinding;
import app.databinding.TabletLiveRelatedItemBinding;
import app.databinding.TabletShortActivityDetailsBinding;
import app.databinding.TabletShortVideoRecommendItemBinding;
import app.databinding.VodDetailsBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each layout appears in five places that have to agree: a LAYOUT_ constant, a put into
 * layoutIdMap, a case in the switch method for its group, the tag literal inside that case, and
 * the same tag string as a key in InnerLayoutIdLookup. If an id is in layoutIdMap but its number
 * has no case, getDataBinder returns null for it. If a tag string differs between the switch and
 * the lookup table, the two directions of the mapping disagree.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are R.layout resource ids and values are the LAYOUT_ local numbers. SparseIntArray.get
   * returns 0 for a missing key, and no local number is 0, so a result of 0 means the layout does
   * not belong to this mapper. The initial capacity of 77 equals the number of puts in the static
   * block below.
   */
  public static final SparseIntArray layoutIdMap = new SparseIntArray(77);

  /**
   * Local numbers run from 1 to 77 with no gaps, in the same order as the puts below. They start
   * at 1 because 0 is the "absent" result of layoutIdMap. The group arithmetic in getDataBinder
   * depends on these exact values, so renumbering one can move its layout into the other switch
   * method.
   */
  private static final int LAYOUT_TABLETACTIVITYCATEGORY = 1;

  private static final int LAYOUT_TABLETACTIVITYCATEGORYFILTER = 2;

  /**
   * The binding built for this layout is PlayerBinding, not a class named after the layout; see
   * its case in getFirstGroupDataBinder.
   */
  private static final int LAYOUT_TABLETACTIVITYCLIPS = 3;

  private static final int LAYOUT_TABLETACTIVITYEDITINFO = 4;

  private static final int LAYOUT_TABLETACTIVITYEVENTDETAILS = 5;

  private static final int LAYOUT_TABLETACTIVITYEVENTLIST = 6;

  private static final int LAYOUT_TABLETACTIVITYFAVOURITES = 7;

  private static final int LAYOUT_TABLETACTIVITYFOLLOW = 8;

  private static final int LAYOUT_TABLETACTIVITYHOME = 9;

  private static final int LAYOUT_TABLETACTIVITYHOMEPAGE = 10;

  private static final int LAYOUT_TABLETACTIVITYMGRNOTIFICATION = 11;

  private static final int LAYOUT_TABLETACTIVITYNEWSDETAILS = 12;

  private static final int LAYOUT_TABLETACTIVITYNOTIFICATION = 13;

  private static final int LAYOUT_TABLETACTIVITYNOTIFICATIONDETAIL = 14;

  private static final int LAYOUT_TABLETACTIVITYPURCHASE = 15;

  private static final int LAYOUT_TABLETACTIVITYPURCHASEHISTORY = 16;

  private static final int LAYOUT_TABLETACTIVITYSEARCH = 17;

  private static final int LAYOUT_TABLETACTIVITYSEARCHMGR = 18;

  private static final int LAYOUT_TABLETACTIVITYSEARCHRESULT = 19;

  private static final int LAYOUT_TABLETACTIVITYSEARCHRESULTMGR = 20;

  private static final int LAYOUT_TABLETACTIVITYSPLASH = 21;

  private static final int LAYOUT_TABLETACTIVITYSUBSCRIPTION = 22;

  private static final int LAYOUT_TABLETACTIVITYTHIRDPARTPAGE = 23;

  private static final int LAYOUT_TABLETACTIVITYVODDETAILS = 24;

  private static final int LAYOUT_TABLETACTIVITYWATCHHISTORY = 25;

  private static final int LAYOUT_TABLETDIALOGNOTIFICATION = 26;

  private static final int LAYOUT_TABLETFRAGMENTEPG = 27;

  private static final int LAYOUT_TABLETFRAGMENTGRAPHIC = 28;

  private static final int LAYOUT_TABLETFRAGMENTLIVE = 29;

  private static final int LAYOUT_TABLETFRAGMENTLIVEEPGINFO = 30;

  private static final int LAYOUT_TABLETFRAGMENTLIVERELATED = 31;

  private static final int LAYOUT_TABLETFRAGMENTME = 32;

  private static final int LAYOUT_TABLETFRAGMENTMEMGR = 33;

  private static final int LAYOUT_TABLETFRAGMENTSEARCHMGRNEWS = 34;

  private static final int LAYOUT_TABLETFRAGMENTSEARCHRESULT = 35;

  private static final int LAYOUT_TABLETFRAGMENTSHORTVIDEO = 36;

  private static final int LAYOUT_TABLETFRAGMENTSUBSCRIPTIONBASEPACKAGE = 37;

  private static final int LAYOUT_TABLETFRAGMENTTHIRDPARTPAGEMAIN = 38;

  private static final int LAYOUT_TABLETFRAGMENTVOD = 39;

  private static final int LAYOUT_TABLETFRAGMENTVODPARENT = 40;

  private static final int LAYOUT_TABLETFRAGMENTWATCHHISTORY = 41;

  private static final int LAYOUT_TABLETGRAPHICCONTENTFRAGMENT = 42;

  private static final int LAYOUT_TABLETGRAPHICDETAILSRECOMMENDITEM = 43;

  private static final int LAYOUT_TABLETGRAPHICMENUFRAGMENT = 44;

  private static final int LAYOUT_TABLETGRAPHICMENUITEM = 45;

  private static final int LAYOUT_TABLETITEMCATEGORYCONDITION = 46;

  private static final int LAYOUT_TABLETITEMCATEGORYVERTICAL = 47;

  private static final int LAYOUT_TABLETITEMCHANNEL = 48;

  private static final int LAYOUT_TABLETITEMEPGINFO = 49;

  /**
   * Last number of the first group: (50 - 1) / 50 = 0, so getFirstGroupDataBinder handles it.
   */
  private static final int LAYOUT_TABLETITEMEVENTLIST = 50;

  /**
   * First number of the second group: (51 - 1) / 50 = 1, so getSecondGroupDataBinder handles it.
   * If a layout's number crosses this boundary, its case has to move to the other switch method as
   * well.
   */
  private static final int LAYOUT_TABLETITEMFAVOURITES = 51;

  private static final int LAYOUT_TABLETITEMFAVOURITESNEWS = 52;

  private static final int LAYOUT_TABLETITEMFAVOURITESVIDEOS = 53;

  private static final int LAYOUT_TABLETITEMHOMEPAGEMAINVERVIDEO = 54;

  private static final int LAYOUT_TABLETITEMMGRSEARCHRESULTNEWS = 55;

  private static final int LAYOUT_TABLETITEMMGRSEARCHRESULTVIDEO = 56;

  private static final int LAYOUT_TABLETITEMMGRSEARCHRESULTVOD = 57;

  private static final int LAYOUT_TABLETITEMNEWSGRAPHICNORMALONEPIC = 58;

  private static final int LAYOUT_TABLETITEMNOTIFICATION = 59;

  private static final int LAYOUT_TABLETITEMPURCHASEHISTORY = 60;

  private static final int LAYOUT_TABLETITEMPURCHASEHISTORYMGR = 61;

  private static final int LAYOUT_TABLETITEMSEARCHHISTORY = 62;

  private static final int LAYOUT_TABLETITEMSEARCHHISTORYMGR = 63;

  private static final int LAYOUT_TABLETITEMSEARCHPOPULAR = 64;

  private static final int LAYOUT_TABLETITEMSEARCHRESULTVIDEO = 65;

  private static final int LAYOUT_TABLETITEMSMALLVIDEOCOMMENT = 66;

  private static final int LAYOUT_TABLETITEMSMALLVIDEODETAILCOMMENT = 67;

  private static final int LAYOUT_TABLETITEMSUBSCRIPTIONBASEPACKAGE = 68;

  private static final int LAYOUT_TABLETITEMVODCATEGORYCONDITION = 69;

  private static final int LAYOUT_TABLETITEMVODEPISODEMGR = 70;

  private static final int LAYOUT_TABLETITEMWATCHHISTORY = 71;

  private static final int LAYOUT_TABLETITEMWATCHHISTORYNEWS = 72;

  private static final int LAYOUT_TABLETITEMWATCHHISTORYVIDEOS = 73;

  private static final int LAYOUT_TABLETLIVERELATEDITEM = 74;

  private static final int LAYOUT_TABLETLIVEROOMFRAGMENT = 75;

  private static final int LAYOUT_TABLETSHORTACTIVITYDETAILS = 76;

  /**
   * Highest number in use. Group 1 covers numbers up to 100, so numbers 78 to 100 could get cases
   * in getSecondGroupDataBinder. Number 101 would give (101 - 1) / 50 = 2, a group that
   * getDataBinder does not dispatch, so that layout would always return null.
   */
  private static final int LAYOUT_TABLETSHORTVIDEORECOMMENDITEM = 77;

  static {
    // Each put links one R.layout id to one LAYOUT_ constant. A layout missing from this block is
    // never bound by this mapper, even if it has a case below, because getDataBinder stops as soon
    // as the lookup yields 0.
    layoutIdMap.put(R.layout.tablet_activity_category, LAYOUT_TABLETACTIVITYCATEGORY);
    layoutIdMap.put(R.layout.tablet_activity_category_filter, LAYOUT_TABLETACTIVITYCATEGORYFILTER);
    layoutIdMap.put(R.layout.tablet_activity_clips, LAYOUT_TABLETACTIVITYCLIPS);
    layoutIdMap.put(R.layout.tablet_activity_edit_info, LAYOUT_TABLETACTIVITYEDITINFO);
    layoutIdMap.put(R.layout.tablet_activity_event_details, LAYOUT_TABLETACTIVITYEVENTDETAILS);
    layoutIdMap.put(R.layout.tablet_activity_event_list, LAYOUT_TABLETACTIVITYEVENTLIST);
    layoutIdMap.put(R.layout.tablet_activity_favourites, LAYOUT_TABLETACTIVITYFAVOURITES);
    layoutIdMap.put(R.layout.tablet_activity_follow, LAYOUT_TABLETACTIVITYFOLLOW);
    layoutIdMap.put(R.layout.tablet_activity_home, LAYOUT_TABLETACTIVITYHOME);
    layoutIdMap.put(R.layout.tablet_activity_home_page, LAYOUT_TABLETACTIVITYHOMEPAGE);
    layoutIdMap.put(R.layout.tablet_activity_mgr_notification, LAYOUT_TABLETACTIVITYMGRNOTIFICATION);
    layoutIdMap.put(R.layout.tablet_activity_news_details, LAYOUT_TABLETACTIVITYNEWSDETAILS);
    layoutIdMap.put(R.layout.tablet_activity_notification, LAYOUT_TABLETACTIVITYNOTIFICATION);
    layoutIdMap.put(R.layout.tablet_activity_notification_detail, LAYOUT_TABLETACTIVITYNOTIFICATIONDETAIL);
    layoutIdMap.put(R.layout.tablet_activity_purchase, LAYOUT_TABLETACTIVITYPURCHASE);
    layoutIdMap.put(R.layout.tablet_activity_purchase_history, LAYOUT_TABLETACTIVITYPURCHASEHISTORY);
    layoutIdMap.put(R.layout.tablet_activity_search, LAYOUT_TABLETACTIVITYSEARCH);
    layoutIdMap.put(R.layout.tablet_activity_search_mgr, LAYOUT_TABLETACTIVITYSEARCHMGR);
    layoutIdMap.put(R.layout.tablet_activity_search_result, LAYOUT_TABLETACTIVITYSEARCHRESULT);
    layoutIdMap.put(R.layout.tablet_activity_search_result_mgr, LAYOUT_TABLETACTIVITYSEARCHRESULTMGR);
    layoutIdMap.put(R.layout.tablet_activity_splash, LAYOUT_TABLETACTIVITYSPLASH);
    layoutIdMap.put(R.layout.tablet_activity_subscription, LAYOUT_TABLETACTIVITYSUBSCRIPTION);
    layoutIdMap.put(R.layout.tablet_activity_third_part_page, LAYOUT_TABLETACTIVITYTHIRDPARTPAGE);
    layoutIdMap.put(R.layout.tablet_activity_vod_details, LAYOUT_TABLETACTIVITYVODDETAILS);
    layoutIdMap.put(R.layout.tablet_activity_watch_history, LAYOUT_TABLETACTIVITYWATCHHISTORY);
    layoutIdMap.put(R.layout.tablet_dialog_notification, LAYOUT_TABLETDIALOGNOTIFICATION);
    layoutIdMap.put(R.layout.tablet_fragment_epg, LAYOUT_TABLETFRAGMENTEPG);
    layoutIdMap.put(R.layout.tablet_fragment_graphic, LAYOUT_TABLETFRAGMENTGRAPHIC);
    layoutIdMap.put(R.layout.tablet_fragment_live, LAYOUT_TABLETFRAGMENTLIVE);
    layoutIdMap.put(R.layout.tablet_fragment_live_epg_info, LAYOUT_TABLETFRAGMENTLIVEEPGINFO);
    layoutIdMap.put(R.layout.tablet_fragment_live_related, LAYOUT_TABLETFRAGMENTLIVERELATED);
    layoutIdMap.put(R.layout.tablet_fragment_me, LAYOUT_TABLETFRAGMENTME);
    layoutIdMap.put(R.layout.tablet_fragment_me_mgr, LAYOUT_TABLETFRAGMENTMEMGR);
    layoutIdMap.put(R.layout.tablet_fragment_search_mgr_news, LAYOUT_TABLETFRAGMENTSEARCHMGRNEWS);
    layoutIdMap.put(R.layout.tablet_fragment_search_result, LAYOUT_TABLETFRAGMENTSEARCHRESULT);
    layoutIdMap.put(R.layout.tablet_fragment_short_video, LAYOUT_TABLETFRAGMENTSHORTVIDEO);
    layoutIdMap.put(R.layout.tablet_fragment_subscription_base_package, LAYOUT_TABLETFRAGMENTSUBSCRIPTIONBASEPACKAGE);
    layoutIdMap.put(R.layout.tablet_fragment_third_part_page_main, LAYOUT_TABLETFRAGMENTTHIRDPARTPAGEMAIN);
    layoutIdMap.put(R.layout.tablet_fragment_vod, LAYOUT_TABLETFRAGMENTVOD);
    layoutIdMap.put(R.layout.tablet_fragment_vod_parent, LAYOUT_TABLETFRAGMENTVODPARENT);
    layoutIdMap.put(R.layout.tablet_fragment_watch_history, LAYOUT_TABLETFRAGMENTWATCHHISTORY);
    layoutIdMap.put(R.layout.tablet_graphic_content_fragment, LAYOUT_TABLETGRAPHICCONTENTFRAGMENT);
    layoutIdMap.put(R.layout.tablet_graphic_details_recommend_item, LAYOUT_TABLETGRAPHICDETAILSRECOMMENDITEM);
    layoutIdMap.put(R.layout.tablet_graphic_menu_fragment, LAYOUT_TABLETGRAPHICMENUFRAGMENT);
    layoutIdMap.put(R.layout.tablet_graphic_menu_item, LAYOUT_TABLETGRAPHICMENUITEM);
    layoutIdMap.put(R.layout.tablet_item_category_condition, LAYOUT_TABLETITEMCATEGORYCONDITION);
    layoutIdMap.put(R.layout.tablet_item_category_vertical, LAYOUT_TABLETITEMCATEGORYVERTICAL);
    layoutIdMap.put(R.layout.tablet_item_channel, LAYOUT_TABLETITEMCHANNEL);
    layoutIdMap.put(R.layout.tablet_item_epg_info, LAYOUT_TABLETITEMEPGINFO);
    layoutIdMap.put(R.layout.tablet_item_event_list, LAYOUT_TABLETITEMEVENTLIST);
    // From here on the values are 51 and up, so getDataBinder sends these layouts to the second
    // switch method.
    layoutIdMap.put(R.layout.tablet_item_favourites, LAYOUT_TABLETITEMFAVOURITES);
    layoutIdMap.put(R.layout.tablet_item_favourites_news, LAYOUT_TABLETITEMFAVOURITESNEWS);
    layoutIdMap.put(R.layout.tablet_item_favourites_videos, LAYOUT_TABLETITEMFAVOURITESVIDEOS);
    layoutIdMap.put(R.layout.tablet_item_home_page_main_ver_video, LAYOUT_TABLETITEMHOMEPAGEMAINVERVIDEO);
    layoutIdMap.put(R.layout.tablet_item_mgr_search_result_news, LAYOUT_TABLETITEMMGRSEARCHRESULTNEWS);
    layoutIdMap.put(R.layout.tablet_item_mgr_search_result_video, LAYOUT_TABLETITEMMGRSEARCHRESULTVIDEO);
    layoutIdMap.put(R.layout.tablet_item_mgr_search_result_vod, LAYOUT_TABLETITEMMGRSEARCHRESULTVOD);
    layoutIdMap.put(R.layout.tablet_item_news_graphic_normal_one_pic, LAYOUT_TABLETITEMNEWSGRAPHICNORMALONEPIC);
    layoutIdMap.put(R.layout.tablet_item_notification, LAYOUT_TABLETITEMNOTIFICATION);
    layoutIdMap.put(R.layout.tablet_item_purchase_history, LAYOUT_TABLETITEMPURCHASEHISTORY);
    layoutIdMap.put(R.layout.tablet_item_purchase_history_mgr, LAYOUT_TABLETITEMPURCHASEHISTORYMGR);
    layoutIdMap.put(R.layout.tablet_item_search_history, LAYOUT_TABLETITEMSEARCHHISTORY);
    layoutIdMap.put(R.layout.tablet_item_search_history_mgr, LAYOUT_TABLETITEMSEARCHHISTORYMGR);
    layoutIdMap.put(R.layout.tablet_item_search_popular, LAYOUT_TABLETITEMSEARCHPOPULAR);
    layoutIdMap.put(R.layout.tablet_item_search_result_video, LAYOUT_TABLETITEMSEARCHRESULTVIDEO);
    layoutIdMap.put(R.layout.tablet_item_small_video_comment, LAYOUT_TABLETITEMSMALLVIDEOCOMMENT);
    layoutIdMap.put(R.layout.tablet_item_small_video_detail_comment, LAYOUT_TABLETITEMSMALLVIDEODETAILCOMMENT);
    layoutIdMap.put(R.layout.tablet_item_subscription_base_package, LAYOUT_TABLETITEMSUBSCRIPTIONBASEPACKAGE);
    layoutIdMap.put(R.layout.tablet_item_vod_category_condition, LAYOUT_TABLETITEMVODCATEGORYCONDITION);
    layoutIdMap.put(R.layout.tablet_item_vod_episode_mgr, LAYOUT_TABLETITEMVODEPISODEMGR);
    layoutIdMap.put(R.layout.tablet_item_watch_history, LAYOUT_TABLETITEMWATCHHISTORY);
    layoutIdMap.put(R.layout.tablet_item_watch_history_news, LAYOUT_TABLETITEMWATCHHISTORYNEWS);
    layoutIdMap.put(R.layout.tablet_item_watch_history_videos, LAYOUT_TABLETITEMWATCHHISTORYVIDEOS);
    layoutIdMap.put(R.layout.tablet_live_related_item, LAYOUT_TABLETLIVERELATEDITEM);
    layoutIdMap.put(R.layout.tablet_live_room_fragment, LAYOUT_TABLETLIVEROOMFRAGMENT);
    layoutIdMap.put(R.layout.tablet_short_activity_details, LAYOUT_TABLETSHORTACTIVITYDETAILS);
    layoutIdMap.put(R.layout.tablet_short_video_recommend_item, LAYOUT_TABLETSHORTVIDEORECOMMENDITEM);
  }

  // Creates the binding for layouts 1 to 50.
  public final ViewDataBinding getFirstGroupDataBinder(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    // Switching on the local numbers keeps the case values small and fixed, independent of the
    // resource ids assigned to the layouts. Each case accepts only the tag string for its own
    // layout with the _0 suffix. Numbers 51 to 77 have no case here and reach the final return
    // null.
    switch(localizedLayoutId) {
      case  LAYOUT_TABLETACTIVITYCATEGORY: {
        // equals is called on the literal, so a tag of any type can be compared without a cast,
        // and a tag that is not an equal String goes to the throw. For example, a view from
        // tablet_activity_category passes only with the tag "layout/tablet_activity_category_0";
        // "layout/tablet_activity_category_1" or an Integer tag is rejected.
        if ("layout/tablet_activity_category_0".equals(tag)) {
          return new TabletActivityCategoryBinding(component, view);
        }
        // The message names the layout and includes the tag that was received, so a mismatch
        // between the inflated view and the requested layout id shows up in the exception.
        throw new IllegalArgumentException("The tag for tablet_activity_category is invalid. Received: " + tag);
      }
      case  LAYOUT_TABLETACTIVITYCATEGORYFILTER: {
        if ("layout/tablet_activity_category_filter_0".equals(tag)) {
          return new TabletActivityCategoryFilterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tablet_activity_category_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_TABLETACTIVITYCLIPS: {
        if ("layout/tablet_activity_clips_0".equals(tag)) {
          // tablet_activity_clips yields a PlayerBinding. Callers that cast the result have to
          // cast to PlayerBinding, since the runtime type of the returned object is that class.
          return new PlayerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tablet_activity_clips is invalid. Received: " + tag);
      }
      case  LAYOUT_TABLETACTIVITYEDITINFO: {
        if ("layout/tablet_activity_edit_info_0".equals(tag)) {
          return new TabletActivityEditInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tablet_activity_edit_info is invalid. Received: " + tag);
      }
      case  LAYOUT_TABLETACTIVITYEVENTDETAILS: {
        if ("layout/tablet_activity_event_details_0".equals(tag)) {
          return new TabletActivityEventDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tablet_activity_event_details is invalid. Received: " + tag);
      }
      case  LAYOUT_TABLETACTIVITYEVENTLIST: {
        if ("layout/tablet_activity_event_list_0".equals(tag)) {
          return new TabletActivityEventListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tablet_activity_event_list is invalid. Received: " + tag);
      }
      case  LAYOUT_TABLETACTIVITYFAVOURITES: {
        if ("layout/tablet_activity_favourites_0".equals(tag)) {
          return new TabletActivityFavouritesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tablet_activity_favourites is invalid. Received: " + tag);
      }
      case  LAYOUT_TABLETACTIVITYFOLLOW: {
        if ("layout/tablet_activity_follow_0".equals(tag)) {
          // tablet_activity_follow is bound by CommonToolbarRecyclerBindingImpl, a concrete class
          // named after neither the layout nor this module's usual naming pattern. A cast of the
          // result must target that class or one of its supertypes.
          return new CommonToolbarRecyclerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tablet_activity_follow is invalid. Received: " + tag);
      }
      case  LAYOUT_TABLETACTIVITYHOME: {
        if ("layout/tablet_activity_home_0".equals(tag)) {
          // tablet_activity_home binds through MainHomeBindingImpl.
          return new MainHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tablet_activity_home is invalid. Received: " + tag);
      }
      case  LAYOUT_TABLETACTIVITYHOMEPAGE: {
        if ("layout/tablet_activity_home_page_0".equals(tag)) {
          return new TabletActivityHomePageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tablet_activity_home_page is invalid. Received: " + tag);
      }
      case  LAYOUT_TABLETACTIVITYMGRNOTIFICATION: {
        if ("layout/tablet_activity_mgr_notification_0".equals(tag)) {
          // The mgr notification activity layout is bound by NotificationBinding, while
          // tablet_activity_notification uses TabletActivityNotificationBinding. The two
          // notification activity layouts therefore produce different binding types.
          return new NotificationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tablet_activity_mgr_notification is invalid. Received: " + tag);
      }
      case  LAYOUT_TABLETACTIVITYNEWSDETAILS: {
        if ("layout/tablet_activity_news_details_0".equals(tag)) {
          return new TabletActivityNewsDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tablet_activity_news_details is invalid. Received: " + tag);
      }
      case  LAYOUT_TABLETACTIVITYNOTIFICATION: {
        if ("layout/tablet_activity_notification_0".equals(tag)) {
          return new TabletActivityNotificationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tablet_activity_notification is invalid. Received: " + tag);
      }
      case  LAYOUT_TABLETACTIVITYNOTIFICATIONDETAIL: {
        if ("layout/tablet_activity_notification_detail_0".equals(tag)) {
          return new TabletActivityNotificationDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tablet_activity_notification_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_TABLETACTIVITYPURCHASE: {
        if ("layout/tablet_activity_purchase_0".equals(tag)) {
          return new TabletActivityPurchaseBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tablet_activity_purchase is invalid. Received: " + tag);
      }
      case  LAYOUT_TABLETACTIVITYPURCHASEHISTORY: {
        if ("layout/tablet_activity_purchase_history_0".equals(tag)) {
          return new TabletActivityPurchaseHistoryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tablet_activity_purchase_history is invalid. Received: " + tag);
      }
      case  LAYOUT_TABLETACTIVITYSEARCH: {
        if ("layout/tablet_activity_search_0".equals(tag)) {
          return new TabletActivitySearchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tablet_activity_search is invalid. Received: " + tag);
      }
      case  LAYOUT_TABLETACTIVITYSEARCHMGR: {
        if ("layout/tablet_activity_search_mgr_0".equals(tag)) {
          return new TabletActivitySearchMgrBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tablet_activity_search_mgr is invalid. Received: " + tag);
      }
      case  LAYOUT_TABLETACTIVITYSEARCHRESULT: {
        if ("layout/tablet_activity_search_result_0".equals(tag)) {
          return new TabletActivitySearchResultBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tablet_activity_search_result is invalid. Received: " + tag);
      }
      case  LAYOUT_TABLETACTIVITYSEARCHRESULTMGR: {
        if ("layout/tablet_activity_search_result_mgr_0".equals(tag)) {
          return new TabletActivitySearchResultMgrBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tablet_activity_search_result_mgr is invalid. Received: " + tag);
      }
      case  LAYOUT_TABLETACTIVITYSPLASH: {
        if ("layout/tablet_activity_splash_0".equals(tag)) {
          return new TabletActivitySplashBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tablet_activity_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_TABLETACTIVITYSUBSCRIPTION: {
        if ("layout/tablet_activity_subscription_0".equals(tag)) {
          // tablet_activity_subscription yields a SubscriptionDetailBindingImpl, so the binding
          // type for this layout does not follow the layout name.
          return new SubscriptionDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tablet_activity_subscription is invalid. Received: " + tag);
      }
      case  LAYOUT_TABLETACTIVITYTHIRDPARTPAGE: {
        if ("layout/tablet_activity_third_part_page_0".equals(tag)) {
          return new TabletActivityThirdPartPageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tablet_activity_third_part_page is invalid. Received: " + tag);
      }
      case  LAYOUT_TABLETACTIVITYVODDETAILS: {
        if ("layout/tablet_activity_vod_details_0".equals(tag)) {
          // tablet_activity_vod_details is bound by VodDetailsBinding, a class whose name differs
          // from the layout's.
          return new VodDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tablet_activity_vod_details is invalid. Received: " + tag);
      }
      case  LAYOUT_TABLETACTIVITYWATCHHISTORY: {
        if ("layout/tablet_activity_watch_history_0".equals(tag)) {
          return new TabletActivityWatchHistoryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tablet_activity_watch_history is invalid. Received: " + tag);
      }
      case  LAYOUT_TABLETDIALOGNOTIFICATION: {
        if ("layout/tablet_dialog_notification_0".equals(tag)) {
          return new TabletDialogNotificationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tablet_dialog_notification is invalid. Received: " + tag);
      }
      case  LAYOUT_TABLETFRAGMENTEPG: {
        if ("layout/tablet_fragment_epg_0".equals(tag)) {
          return new TabletFragmentEpgBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tablet_fragment_epg is invalid. Received: " + tag);
      }
      case  LAYOUT_TABLETFRAGMENTGRAPHIC: {
        if ("layout/tablet_fragment_graphic_0".equals(tag)) {
          return new TabletFragmentGraphicBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tablet_fragment_graphic is invalid. Received: " + tag);
      }
      case  LAYOUT_TABLETFRAGMENTLIVE: {
        if ("layout/tablet_fragment_live_0".equals(tag)) {
          // tablet_fragment_live produces a ChannelDetailBinding. Code that inflates this layout
          // through data binding receives that type.
          return new ChannelDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tablet_fragment_live is invalid. Received: " + tag);
      }
      case  LAYOUT_TABLETFRAGMENTLIVEEPGINFO: {
        if ("layout/tablet_fragment_live_epg_info_0".equals(tag)) {
          return new TabletFragmentLiveEpgInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tablet_fragment_live_epg_info is invalid. Received: " + tag);
      }
      case  LAYOUT_TABLETFRAGMENTLIVERELATED: {
        if ("layout/tablet_fragment_live_related_0".equals(tag)) {
          return new TabletFragmentLiveRelatedBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tablet_fragment_live_related is invalid. Received: " + tag);
      }
      case  LAYOUT_TABLETFRAGMENTME: {
        if ("layout/tablet_fragment_me_0".equals(tag)) {
          return new TabletFragmentMeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tablet_fragment_me is invalid. Received: " + tag);
      }
      case  LAYOUT_TABLETFRAGMENTMEMGR: {
        if ("layout/tablet_fragment_me_mgr_0".equals(tag)) {
          return new TabletFragmentMeMgrBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tablet_fragment_me_mgr is invalid. Received: " + tag);
      }
      case  LAYOUT_TABLETFRAGMENTSEARCHMGRNEWS: {
        if ("layout/tablet_fragment_search_mgr_news_0".equals(tag)) {
          // The class for tablet_fragment_search_mgr_news carries a trailing 2 in its name. That
          // is the imported type constructed here, and the name is used as it stands.
          return new TabletFragmentSearchMgrNewsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for tablet_fragment_search_mgr_news is invalid. Received: " + tag);
      }
      case  LAYOUT_TABLETFRAGMENTSEARCHRESULT: {
        if ("layout/tablet_fragment_search_result_0".equals(tag)) {
          // tablet_fragment_search_result is bound by SwipeRecyclerBindingImpl rather than a class
          // named after the layout.
          return new SwipeRecyclerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tablet_fragment_search_result is invalid. Received: " + tag);
      }
      case  LAYOUT_TABLETFRAGMENTSHORTVIDEO: {
        if ("layout/tablet_fragment_short_video_0".equals(tag)) {
          return new TabletFragmentShortVideoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tablet_fragment_short_video is invalid. Received: " + tag);
      }
      case  LAYOUT_TABLETFRAGMENTSUBSCRIPTIONBASEPACKAGE: {
        if ("layout/tablet_fragment_subscription_base_package_0".equals(tag)) {
          return new TabletFragmentSubscriptionBasePackageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tablet_fragment_subscription_base_package is invalid. Received: " + tag);
      }
      case  LAYOUT_TABLETFRAGMENTTHIRDPARTPAGEMAIN: {
        if ("layout/tablet_fragment_third_part_page_main_0".equals(tag)) {
          return new TabletFragmentThirdPartPageMainBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tablet_fragment_third_part_page_main is invalid. Received: " + tag);
      }
      case  LAYOUT_TABLETFRAGMENTVOD: {
        if ("layout/tablet_fragment_vod_0".equals(tag)) {
          return new TabletFragmentVodBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tablet_fragment_vod is invalid. Received: " + tag);
      }
      case  LAYOUT_TABLETFRAGMENTVODPARENT: {
        if ("layout/tablet_fragment_vod_parent_0".equals(tag)) {
          return new TabletFragmentVodParentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tablet_fragment_vod_parent is invalid. Received: " + tag);
      }
      case  LAYOUT_TABLETFRAGMENTWATCHHISTORY: {
        if ("layout/tablet_fragment_watch_history_0".equals(tag)) {
          return new TabletFragmentWatchHistoryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tablet_fragment_watch_history is invalid. Received: " + tag);
      }
      case  LAYOUT_TABLETGRAPHICCONTENTFRAGMENT: {
        if ("layout/tablet_graphic_content_fragment_0".equals(tag)) {
          // tablet_graphic_content_fragment yields an ArticleDetailBinding.
          return new ArticleDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tablet_graphic_content_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_TABLETGRAPHICDETAILSRECOMMENDITEM: {
        if ("layout/tablet_graphic_details_recommend_item_0".equals(tag)) {
          return new TabletGraphicDetailsRecommendItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tablet_graphic_details_recommend_item is invalid. Received: " + tag);
      }
      case  LAYOUT_TABLETGRAPHICMENUFRAGMENT: {
        if ("layout/tablet_graphic_menu_fragment_0".equals(tag)) {
          return new TabletGraphicMenuFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tablet_graphic_menu_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_TABLETGRAPHICMENUITEM: {
        if ("layout/tablet_graphic_menu_item_0".equals(tag)) {
          return new TabletGraphicMenuItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tablet_graphic_menu_item is invalid. Received: " + tag);
      }
      case  LAYOUT_TABLETITEMCATEGORYCONDITION: {
        if ("layout/tablet_item_category_condition_0".equals(tag)) {
          return new TabletItemCategoryConditionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tablet_item_category_condition is invalid. Received: " + tag);
      }
      case  LAYOUT_TABLETITEMCATEGORYVERTICAL: {
        if ("layout/tablet_item_category_vertical_0".equals(tag)) {
          return new TabletItemCategoryVerticalBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tablet_item_category_vertical is invalid. Received: " + tag);
      }
      case  LAYOUT_TABLETITEMCHANNEL: {
        if ("layout/tablet_item_channel_0".equals(tag)) {
          // tablet_item_channel is bound by CategoryContentItemBindingImpl. Item layouts are
          // matched by tag like any other layout, so an adapter inflating this layout gets that
          // type back.
          return new CategoryContentItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tablet_item_channel is invalid. Received: " + tag);
      }
      case  LAYOUT_TABLETITEMEPGINFO: {
        if ("layout/tablet_item_epg_info_0".equals(tag)) {
          // tablet_item_epg_info produces an EpgItemBinding, not a class named after the layout.
          return new EpgItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tablet_item_epg_info is invalid. Received: " + tag);
      }
      case  LAYOUT_TABLETITEMEVENTLIST: {
        if ("layout/tablet_item_event_list_0".equals(tag)) {
          return new TabletItemEventListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tablet_item_event_list is invalid. Received: " + tag);
      }
    }
    // Reached only for numbers that have no case here. getDataBinder routes only 1 to 50 to this
    // method, and every one of those numbers has a case above. This method is public, though, so a
    // direct caller passing 0 or 51 gets null rather than an exception.
    return null;
  }

  // Creates the binding for layouts 51 to 77.
  public final ViewDataBinding getSecondGroupDataBinder(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    // Same pattern as the first group: for each number, the tag is compared with the layout's _0
    // tag string, then either the binding is constructed or an IllegalArgumentException is thrown.
    // Numbers 1 to 50 have no case here.
    switch(localizedLayoutId) {
      case  LAYOUT_TABLETITEMFAVOURITES: {
        if ("layout/tablet_item_favourites_0".equals(tag)) {
          return new TabletItemFavouritesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tablet_item_favourites is invalid. Received: " + tag);
      }
      case  LAYOUT_TABLETITEMFAVOURITESNEWS: {
        if ("layout/tablet_item_favourites_news_0".equals(tag)) {
          // tablet_item_favourites_news is bound by FavoritesItemBinding, while its sibling
          // layouts tablet_item_favourites and tablet_item_favourites_videos get classes named
          // after themselves.
          return new FavoritesItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tablet_item_favourites_news is invalid. Received: " + tag);
      }
      case  LAYOUT_TABLETITEMFAVOURITESVIDEOS: {
        if ("layout/tablet_item_favourites_videos_0".equals(tag)) {
          return new TabletItemFavouritesVideosBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tablet_item_favourites_videos is invalid. Received: " + tag);
      }
      case  LAYOUT_TABLETITEMHOMEPAGEMAINVERVIDEO: {
        if ("layout/tablet_item_home_page_main_ver_video_0".equals(tag)) {
          return new TabletItemHomePageMainVerVideoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tablet_item_home_page_main_ver_video is invalid. Received: " + tag);
      }
      case  LAYOUT_TABLETITEMMGRSEARCHRESULTNEWS: {
        if ("layout/tablet_item_mgr_search_result_news_0".equals(tag)) {
          // tablet_item_mgr_search_result_news yields a SearchItemBinding. The video and vod
          // variants next to it use their own classes.
          return new SearchItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tablet_item_mgr_search_result_news is invalid. Received: " + tag);
      }
      case  LAYOUT_TABLETITEMMGRSEARCHRESULTVIDEO: {
        if ("layout/tablet_item_mgr_search_result_video_0".equals(tag)) {
          return new TabletItemMgrSearchResultVideoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tablet_item_mgr_search_result_video is invalid. Received: " + tag);
      }
      case  LAYOUT_TABLETITEMMGRSEARCHRESULTVOD: {
        if ("layout/tablet_item_mgr_search_result_vod_0".equals(tag)) {
          return new TabletItemMgrSearchResultVodBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tablet_item_mgr_search_result_vod is invalid. Received: " + tag);
      }
      case  LAYOUT_TABLETITEMNEWSGRAPHICNORMALONEPIC: {
        if ("layout/tablet_item_news_graphic_normal_one_pic_0".equals(tag)) {
          return new TabletItemNewsGraphicNormalOnePicBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tablet_item_news_graphic_normal_one_pic is invalid. Received: " + tag);
      }
      case  LAYOUT_TABLETITEMNOTIFICATION: {
        if ("layout/tablet_item_notification_0".equals(tag)) {
          return new TabletItemNotificationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tablet_item_notification is invalid. Received: " + tag);
      }
      case  LAYOUT_TABLETITEMPURCHASEHISTORY: {
        if ("layout/tablet_item_purchase_history_0".equals(tag)) {
          return new TabletItemPurchaseHistoryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tablet_item_purchase_history is invalid. Received: " + tag);
      }
      case  LAYOUT_TABLETITEMPURCHASEHISTORYMGR: {
        if ("layout/tablet_item_purchase_history_mgr_0".equals(tag)) {
          return new TabletItemPurchaseHistoryMgrBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tablet_item_purchase_history_mgr is invalid. Received: " + tag);
      }
      case  LAYOUT_TABLETITEMSEARCHHISTORY: {
        if ("layout/tablet_item_search_history_0".equals(tag)) {
          // tablet_item_search_history is bound by SearchKeywordBinding, the same class used for
          // the next two cases.
          return new SearchKeywordBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tablet_item_search_history is invalid. Received: " + tag);
      }
      case  LAYOUT_TABLETITEMSEARCHHISTORYMGR: {
        if ("layout/tablet_item_search_history_mgr_0".equals(tag)) {
          // tablet_item_search_history_mgr shares SearchKeywordBinding with
          // tablet_item_search_history and tablet_item_search_popular. The three layouts are told
          // apart only by their tags, and all three return the same binding type.
          return new SearchKeywordBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tablet_item_search_history_mgr is invalid. Received: " + tag);
      }
      case  LAYOUT_TABLETITEMSEARCHPOPULAR: {
        if ("layout/tablet_item_search_popular_0".equals(tag)) {
          // The third layout built as a SearchKeywordBinding. An adapter can treat items from any
          // of the three search keyword layouts through that one type.
          return new SearchKeywordBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tablet_item_search_popular is invalid. Received: " + tag);
      }
      case  LAYOUT_TABLETITEMSEARCHRESULTVIDEO: {
        if ("layout/tablet_item_search_result_video_0".equals(tag)) {
          // tablet_item_search_result_video yields a SearchResultItemBinding.
          return new SearchResultItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tablet_item_search_result_video is invalid. Received: " + tag);
      }
      case  LAYOUT_TABLETITEMSMALLVIDEOCOMMENT: {
        if ("layout/tablet_item_small_video_comment_0".equals(tag)) {
          return new TabletItemSmallVideoCommentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tablet_item_small_video_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_TABLETITEMSMALLVIDEODETAILCOMMENT: {
        if ("layout/tablet_item_small_video_detail_comment_0".equals(tag)) {
          return new TabletItemSmallVideoDetailCommentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tablet_item_small_video_detail_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_TABLETITEMSUBSCRIPTIONBASEPACKAGE: {
        if ("layout/tablet_item_subscription_base_package_0".equals(tag)) {
          // tablet_item_subscription_base_package is bound by PurchaseItemBinding, a class named
          // after neither the layout nor the subscription wording.
          return new PurchaseItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tablet_item_subscription_base_package is invalid. Received: " + tag);
      }
      case  LAYOUT_TABLETITEMVODCATEGORYCONDITION: {
        if ("layout/tablet_item_vod_category_condition_0".equals(tag)) {
          return new TabletItemVodCategoryConditionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tablet_item_vod_category_condition is invalid. Received: " + tag);
      }
      case  LAYOUT_TABLETITEMVODEPISODEMGR: {
        if ("layout/tablet_item_vod_episode_mgr_0".equals(tag)) {
          return new TabletItemVodEpisodeMgrBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tablet_item_vod_episode_mgr is invalid. Received: " + tag);
      }
      case  LAYOUT_TABLETITEMWATCHHISTORY: {
        if ("layout/tablet_item_watch_history_0".equals(tag)) {
          return new TabletItemWatchHistoryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tablet_item_watch_history is invalid. Received: " + tag);
      }
      case  LAYOUT_TABLETITEMWATCHHISTORYNEWS: {
        if ("layout/tablet_item_watch_history_news_0".equals(tag)) {
          return new TabletItemWatchHistoryNewsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tablet_item_watch_history_news is invalid. Received: " + tag);
      }
      case  LAYOUT_TABLETITEMWATCHHISTORYVIDEOS: {
        if ("layout/tablet_item_watch_history_videos_0".equals(tag)) {
          return new TabletItemWatchHistoryVideosBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tablet_item_watch_history_videos is invalid. Received: " + tag);
      }
      case  LAYOUT_TABLETLIVERELATEDITEM: {
        if ("layout/tablet_live_related_item_0".equals(tag)) {
          return new TabletLiveRelatedItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tablet_live_related_item is invalid. Received: " + tag);
      }
      case  LAYOUT_TABLETLIVEROOMFRAGMENT: {
        if ("layout/tablet_live_room_fragment_0".equals(tag)) {
          // tablet_live_room_fragment produces a CommentSectionBinding, so the binding type for
          // the live room fragment follows a different name.
          return new CommentSectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tablet_live_room_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_TABLETSHORTACTIVITYDETAILS: {
        if ("layout/tablet_short_activity_details_0".equals(tag)) {
          return new TabletShortActivityDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tablet_short_activity_details is invalid. Received: " + tag);
      }
      case  LAYOUT_TABLETSHORTVIDEORECOMMENDITEM: {
        if ("layout/tablet_short_video_recommend_item_0".equals(tag)) {
          return new TabletShortVideoRecommendItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tablet_short_video_recommend_item is invalid. Received: " + tag);
      }
    }
    // Reached only for numbers without a case here. Through getDataBinder that means 78 to 100,
    // none of which are defined. Direct callers passing 1 to 50 also get null.
    return null;
  }

  /**
   * Binds a single root view: resource id, then local number through layoutIdMap, then the group
   * method, then the binding constructor. It returns null only when this mapper does not know the
   * id, because every number from 1 to 77 has a case. A known id with a missing tag throws
   * RuntimeException, and one with a wrong tag throws IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For an id this module did not register, SparseIntArray.get returns 0, so such ids skip
    // straight to return null. A null result here only says that this mapper does not handle the
    // id.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the root view's tag is read. The group methods compare it with the expected
      // "layout/<name>_0" string for the requested layout.
      final Object tag = view.getTag();
      // A missing tag is reported here before dispatch. A tag that is present but does not match
      // the layout is reported later, as IllegalArgumentException, inside the group method.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are handled in groups of 50.
      int group = (localizedLayoutId - 1) / 50;
      // Example: tablet_item_channel has local number 48, and (48 - 1) / 50 = 0, so the first
      // group builds a CategoryContentItemBindingImpl. tablet_item_favourites has 51, and (51 - 1)
      // / 50 = 1, so the second group handles it.
      if (group == 0) {
        return getFirstGroupDataBinder(component, view, localizedLayoutId, tag);
      }
      if (group == 1) {
        return getSecondGroupDataBinder(component, view, localizedLayoutId, tag);
      }
    }
    // Reached for unregistered layout ids and for any group other than 0 or 1. With numbers capped
    // at 77, the second case cannot occur.
    return null;
  }

  /**
   * Variant for layouts whose inflation yields several root views. Only the first view's tag is
   * examined. After that check the method returns null for every layout id, known or not, so none
   * of this module's layouts is bound through this method.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view variant: 0 means the id is not registered here, and the tag
    // is not read.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      // For a registered id, a first view without a tag throws here. Any other case falls through
      // to return null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Converts a tag string of the form "layout/<name>_0" back to its R.layout resource id, using
   * InnerLayoutIdLookup.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same value returned for an unknown tag, so callers get 0 in both
    // cases.
    if (tag == null) {
      return 0;
    }
    // The map holds boxed Integers, and a missing key yields null. That null is turned into 0
    // instead of being unboxed, which would throw NullPointerException. Example:
    // "layout/tablet_item_channel_0" returns R.layout.tablet_item_channel, while
    // "layout/tablet_item_channel_1" returns 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding-variable index to its name through InnerBrLookup. Index 0 gives "_all" and 1 to
   * 35 give the names listed there. SparseArray.get returns null for any other index, and that
   * null is passed straight back to the caller.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the mappers of the other modules this module relies on, one per entry, beginning with
   * the base adapters mapper of the data-binding library.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 6 equals the number of mappers added below. Each call builds a new list and
    // new mapper instances rather than reusing earlier ones.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.alnora.firebase.DataBinderMapperImpl());
    result.add(new com.alnora.pay.DataBinderMapperImpl());
    result.add(new com.zalsaro.common.DataBinderMapperImpl());
    result.add(new com.zalsaro.im.DataBinderMapperImpl());
    result.add(new com.zalsaro.tablet_login.DataBinderMapperImpl());
    return result;
  }

  /**
   * Index-to-name table for binding variables, read only by convertBrIdToString. The indices 0 to
   * 35 are contiguous and give 36 entries, matching the capacity passed to the SparseArray.
   */
  public static class InnerBrLookup {
    /**
     * A SparseArray is keyed by int, so a lookup needs no boxing. A key that is absent reads as
     * null.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(36);

    static {
      // Index 0 is used for "_all", and the variable names take 1 to 35. Only these indices can be
      // resolved to a name. Names are stored exactly as written, so they are not normalized.
      sKeys.put(0, "_all");
      sKeys.put(1, "activity");
      sKeys.put(2, "adapter");
      sKeys.put(3, "areaInfo");
      sKeys.put(4, "article");
      sKeys.put(5, "categoryData");
      sKeys.put(6, "categoryId");
      sKeys.put(7, "categoryInfo");
      sKeys.put(8, "channelData");
      sKeys.put(9, "channelDetailInfo");
      sKeys.put(10, "comment");
      sKeys.put(11, "content");
      sKeys.put(12, "detialsInfo");
      sKeys.put(13, "dialog");
      sKeys.put(14, "epgInfoData");
      sKeys.put(15, "eventData");
      sKeys.put(16, "favourites");
      sKeys.put(17, "historyInfo");
      sKeys.put(18, "historyKeyword");
      sKeys.put(19, "holder");
      sKeys.put(20, "info");
      sKeys.put(21, "isBackVisible");
      sKeys.put(22, "messageInfo");
      sKeys.put(23, "notificationData");
      sKeys.put(24, "orderInfo");
      sKeys.put(25, "purchaseInfo");
      sKeys.put(26, "recommend");
      sKeys.put(27, "searchInfo");
      sKeys.put(28, "signInDialog");
      sKeys.put(29, "subscriptionInfo");
      sKeys.put(30, "tagInfo");
      sKeys.put(31, "titleName");
      sKeys.put(32, "titleValue");
      sKeys.put(33, "topTitle");
      sKeys.put(34, "userProfile");
      sKeys.put(35, "vodDetailsData");
    }
  }

  /**
   * Tag-to-resource-id table, the opposite direction of layoutIdMap, with 77 entries. Each key is
   * the same "layout/<name>_0" string that the matching switch case compares against, and each
   * value is that layout's R.layout id.
   */
  public static class InnerLayoutIdLookup {
    /**
     * A HashMap with String keys, used only by getLayoutId. The initial capacity of 77 matches the
     * number of puts below.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(77);

    static {
      // Keys have to match the literals in the switch cases character for character. If they
      // differ, getLayoutId resolves a tag whose view getDataBinder then rejects with
      // IllegalArgumentException, or getLayoutId returns 0 for a tag the switch would accept.
      sKeys.put("layout/tablet_activity_category_0", R.layout.tablet_activity_category);
      sKeys.put("layout/tablet_activity_category_filter_0", R.layout.tablet_activity_category_filter);
      sKeys.put("layout/tablet_activity_clips_0", R.layout.tablet_activity_clips);
      sKeys.put("layout/tablet_activity_edit_info_0", R.layout.tablet_activity_edit_info);
      sKeys.put("layout/tablet_activity_event_details_0", R.layout.tablet_activity_event_details);
      sKeys.put("layout/tablet_activity_event_list_0", R.layout.tablet_activity_event_list);
      sKeys.put("layout/tablet_activity_favourites_0", R.layout.tablet_activity_favourites);
      sKeys.put("layout/tablet_activity_follow_0", R.layout.tablet_activity_follow);
      sKeys.put("layout/tablet_activity_home_0", R.layout.tablet_activity_home);
      sKeys.put("layout/tablet_activity_home_page_0", R.layout.tablet_activity_home_page);
      sKeys.put("layout/tablet_activity_mgr_notification_0", R.layout.tablet_activity_mgr_notification);
      sKeys.put("layout/tablet_activity_news_details_0", R.layout.tablet_activity_news_details);
      sKeys.put("layout/tablet_activity_notification_0", R.layout.tablet_activity_notification);
      sKeys.put("layout/tablet_activity_notification_detail_0", R.layout.tablet_activity_notification_detail);
      sKeys.put("layout/tablet_activity_purchase_0", R.layout.tablet_activity_purchase);
      sKeys.put("layout/tablet_activity_purchase_history_0", R.layout.tablet_activity_purchase_history);
      sKeys.put("layout/tablet_activity_search_0", R.layout.tablet_activity_search);
      sKeys.put("layout/tablet_activity_search_mgr_0", R.layout.tablet_activity_search_mgr);
      sKeys.put("layout/tablet_activity_search_result_0", R.layout.tablet_activity_search_result);
      sKeys.put("layout/tablet_activity_search_result_mgr_0", R.layout.tablet_activity_search_result_mgr);
      sKeys.put("layout/tablet_activity_splash_0", R.layout.tablet_activity_splash);
      sKeys.put("layout/tablet_activity_subscription_0", R.layout.tablet_activity_subscription);
      sKeys.put("layout/tablet_activity_third_part_page_0", R.layout.tablet_activity_third_part_page);
      sKeys.put("layout/tablet_activity_vod_details_0", R.layout.tablet_activity_vod_details);
      sKeys.put("layout/tablet_activity_watch_history_0", R.layout.tablet_activity_watch_history);
      sKeys.put("layout/tablet_dialog_notification_0", R.layout.tablet_dialog_notification);
      sKeys.put("layout/tablet_fragment_epg_0", R.layout.tablet_fragment_epg);
      sKeys.put("layout/tablet_fragment_graphic_0", R.layout.tablet_fragment_graphic);
      sKeys.put("layout/tablet_fragment_live_0", R.layout.tablet_fragment_live);
      sKeys.put("layout/tablet_fragment_live_epg_info_0", R.layout.tablet_fragment_live_epg_info);
      sKeys.put("layout/tablet_fragment_live_related_0", R.layout.tablet_fragment_live_related);
      sKeys.put("layout/tablet_fragment_me_0", R.layout.tablet_fragment_me);
      sKeys.put("layout/tablet_fragment_me_mgr_0", R.layout.tablet_fragment_me_mgr);
      sKeys.put("layout/tablet_fragment_search_mgr_news_0", R.layout.tablet_fragment_search_mgr_news);
      sKeys.put("layout/tablet_fragment_search_result_0", R.layout.tablet_fragment_search_result);
      sKeys.put("layout/tablet_fragment_short_video_0", R.layout.tablet_fragment_short_video);
      sKeys.put("layout/tablet_fragment_subscription_base_package_0", R.layout.tablet_fragment_subscription_base_package);
      sKeys.put("layout/tablet_fragment_third_part_page_main_0", R.layout.tablet_fragment_third_part_page_main);
      sKeys.put("layout/tablet_fragment_vod_0", R.layout.tablet_fragment_vod);
      sKeys.put("layout/tablet_fragment_vod_parent_0", R.layout.tablet_fragment_vod_parent);
      sKeys.put("layout/tablet_fragment_watch_history_0", R.layout.tablet_fragment_watch_history);
      sKeys.put("layout/tablet_graphic_content_fragment_0", R.layout.tablet_graphic_content_fragment);
      sKeys.put("layout/tablet_graphic_details_recommend_item_0", R.layout.tablet_graphic_details_recommend_item);
      sKeys.put("layout/tablet_graphic_menu_fragment_0", R.layout.tablet_graphic_menu_fragment);
      sKeys.put("layout/tablet_graphic_menu_item_0", R.layout.tablet_graphic_menu_item);
      sKeys.put("layout/tablet_item_category_condition_0", R.layout.tablet_item_category_condition);
      sKeys.put("layout/tablet_item_category_vertical_0", R.layout.tablet_item_category_vertical);
      sKeys.put("layout/tablet_item_channel_0", R.layout.tablet_item_channel);
      sKeys.put("layout/tablet_item_epg_info_0", R.layout.tablet_item_epg_info);
      sKeys.put("layout/tablet_item_event_list_0", R.layout.tablet_item_event_list);
      // The second-group layouts start here. Their keys follow the same "_0" form, so getLayoutId
      // does not depend on which switch method builds the binding.
      sKeys.put("layout/tablet_item_favourites_0", R.layout.tablet_item_favourites);
      sKeys.put("layout/tablet_item_favourites_news_0", R.layout.tablet_item_favourites_news);
      sKeys.put("layout/tablet_item_favourites_videos_0", R.layout.tablet_item_favourites_videos);
      sKeys.put("layout/tablet_item_home_page_main_ver_video_0", R.layout.tablet_item_home_page_main_ver_video);
      sKeys.put("layout/tablet_item_mgr_search_result_news_0", R.layout.tablet_item_mgr_search_result_news);
      sKeys.put("layout/tablet_item_mgr_search_result_video_0", R.layout.tablet_item_mgr_search_result_video);
      sKeys.put("layout/tablet_item_mgr_search_result_vod_0", R.layout.tablet_item_mgr_search_result_vod);
      sKeys.put("layout/tablet_item_news_graphic_normal_one_pic_0", R.layout.tablet_item_news_graphic_normal_one_pic);
      sKeys.put("layout/tablet_item_notification_0", R.layout.tablet_item_notification);
      sKeys.put("layout/tablet_item_purchase_history_0", R.layout.tablet_item_purchase_history);
      sKeys.put("layout/tablet_item_purchase_history_mgr_0", R.layout.tablet_item_purchase_history_mgr);
      // Three search keyword layouts follow with distinct tags and resource ids. getLayoutId keeps
      // them apart even though getSecondGroupDataBinder builds the same SearchKeywordBinding type
      // for all three.
      sKeys.put("layout/tablet_item_search_history_0", R.layout.tablet_item_search_history);
      sKeys.put("layout/tablet_item_search_history_mgr_0", R.layout.tablet_item_search_history_mgr);
      sKeys.put("layout/tablet_item_search_popular_0", R.layout.tablet_item_search_popular);
      sKeys.put("layout/tablet_item_search_result_video_0", R.layout.tablet_item_search_result_video);
      sKeys.put("layout/tablet_item_small_video_comment_0", R.layout.tablet_item_small_video_comment);
      sKeys.put("layout/tablet_item_small_video_detail_comment_0", R.layout.tablet_item_small_video_detail_comment);
      sKeys.put("layout/tablet_item_subscription_base_package_0", R.layout.tablet_item_subscription_base_package);
      sKeys.put("layout/tablet_item_vod_category_condition_0", R.layout.tablet_item_vod_category_condition);
      sKeys.put("layout/tablet_item_vod_episode_mgr_0", R.layout.tablet_item_vod_episode_mgr);
      sKeys.put("layout/tablet_item_watch_history_0", R.layout.tablet_item_watch_history);
      sKeys.put("layout/tablet_item_watch_history_news_0", R.layout.tablet_item_watch_history_news);
      sKeys.put("layout/tablet_item_watch_history_videos_0", R.layout.tablet_item_watch_history_videos);
      sKeys.put("layout/tablet_live_related_item_0", R.layout.tablet_live_related_item);
      sKeys.put("layout/tablet_live_room_fragment_0", R.layout.tablet_live_room_fragment);
      sKeys.put("layout/tablet_short_activity_details_0", R.layout.tablet_short_activity_details);
      // Last of the 77 keys. It corresponds to local number 77 in layoutIdMap and to the last case
      // of getSecondGroupDataBinder.
      sKeys.put("layout/tablet_short_video_recommend_item_0", R.layout.tablet_short_video_recommend_item);
    }
  }
}
