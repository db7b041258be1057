package com.ixvavio.naticode;

// don't modify!

public final class BuildConfig {
  public final static String BUILD_TYPE = "release";
  public final static String FLAVOR = "pro";
  public final static String LIBRARY_PACKAGE_NAME = "com.ixvavio.naticode";
  public final static String BUILD_TIME = "21080521";
  public final static String PLATFORM = "pro";
  public final static int CHANNEL_ID = 10001;
  public final static boolean DEBUG = false;
  public final static boolean CONFIG_DEBUG = false;
  public final static String TTAD_SPLASH_CODEID = "887491791";
}
