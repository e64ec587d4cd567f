package com.torvolio.common;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String LIBRARY_PACKAGE_NAME = "com.torvolio.common";
  public static final String BUILD_TYPE = "release";
  public static final boolean IS_INTERNATIONAL = true;
  public static final String SERVER_PATH = "http://api.server.example/ecg-client-prod/";
  public static final String scheme = "ecg";
  public static final String schemeHost = "www.app.example";
  public static final String BUGLY_APPID = "YOUR_BUGLY_APP_ID";
}
