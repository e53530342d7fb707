package com.garrolin.appuser;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.garrolin.appuser";
  public static final String BUILD_TYPE = "release";
  public static final String BUILD_TIME = "2022-07-22 09:27:54";
}
