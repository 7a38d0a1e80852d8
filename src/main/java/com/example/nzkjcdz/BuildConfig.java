package com.example.nzkjcdz;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.example.nzkjcdz";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "CheDianWang";
  public static final int VERSION_CODE = 383;
  public static final String VERSION_NAME = "4.5.7";
  public static final String ENVIRONMENT = "车电网";
  public static final int HOME_ICON = 3;
  public static final int HOME_THEIR = 3;
  public static final String SELLERNO = "nz";
  public static final String TELEPHONE = "10000000000";
  public static final String URL = "203.0.113.1";
  public static final String WXAPPID = "WX_APP_ID_PLACEHOLDER";
}
