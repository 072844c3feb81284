/*
 * Fixed integer ids for data-binding variables, one constant per bindable name, numbered
 * alphabetically from 1. Generated binding classes compare these ids to decide which variable a
 * setVariable call targets.
 */
package com.zalsaro.common;

public class BR {
  /**
   * Id 0 is the data-binding wildcard: notifying property 0 means every bound property changed.
   */
  public static final int _all = 0;

  public static final int activity = 1;

  public static final int adapter = 2;

  public static final int areaInfo = 3;

  public static final int article = 4;

  public static final int categoryData = 5;

  public static final int categoryId = 6;

  public static final int categoryInfo = 7;

  public static final int channelData = 8;

  public static final int channelDetailInfo = 9;

  public static final int channelInfo = 10;

  public static final int comment = 11;

  public static final int commentList = 12;

  public static final int content = 13;

  /**
   * The spelling detialsInfo is itself the variable name used in layouts, so renaming it breaks
   * the bindings that refer to it.
   */
  public static final int detialsInfo = 14;

  public static final int dialog = 15;

  public static final int epgInfoData = 16;

  public static final int eventData = 17;

  public static final int favourites = 18;

  public static final int historyInfo = 19;

  public static final int historyKeyword = 20;

  public static final int holder = 21;

  public static final int info = 22;

  public static final int isBackVisible = 23;

  public static final int messageInfo = 24;

  public static final int notificationData = 25;

  public static final int orderInfo = 26;

  public static final int profile = 27;

  public static final int purchaseInfo = 28;

  public static final int recommend = 29;

  public static final int searchInfo = 30;

  public static final int signInDialog = 31;

  public static final int subscriptionInfo = 32;

  public static final int tagInfo = 33;

  public static final int titleName = 34;

  public static final int titleValue = 35;

  public static final int topTitle = 36;

  public static final int userInfo = 37;

  public static final int userProfile = 38;

  /**
   * The highest id, 39, so new variables take the next free number.
   */
  public static final int vodDetailsData = 39;
}
