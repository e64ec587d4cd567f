package com.torvolio.ecg;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.torvolio.carepatchecg";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 154;
  public static final String VERSION_NAME = "4.0.13";
}
