package com.zalsaro.common;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String LIBRARY_PACKAGE_NAME = "com.zalsaro.common";

  public static final String BUILD_TYPE = "release";

  public static final Boolean DEFAULT_LANGUALE_ENGLISH = false;

  public static final Boolean FORCE_USE_TABLET = BuildConfig.DEFAULT_LANGUALE_ENGLISH;

  public static final String AD_SERVER_ADDRESS = "https://adserver.example";

  public static final String PLAYER_SERVER_URI = "http://api.example";

  public static final String SERVER_ADDRESS = "https://api.example";

  public static final String TENANT_CODE = "YOUR_TENANT_CODE";
}
