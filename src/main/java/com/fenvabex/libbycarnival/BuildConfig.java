package com.fenvabex.libbycarnival;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.fenvabex.libbycarnival.mi";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "xiaomiNone";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  public static final long BUILD_TIME = 1517974752061L;
  // Fields from product flavor: xiaomiNone
  public static final String FLAVOR_base_version = "xiaomi";
  public static final String FLAVOR_objective_store = "none";
  // Fields from default config.
  public static final String APP_SCREEN_ORIENTATION = "landscape";
}
