/*
 * Compile-time constants identifying this build as a release build with the debug flag off.
 */
package com.garrolin.apphome;

public final class AppBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.garrolin.apphome";
  public static final String BUILD_TYPE = "release";
  public static final String BUILD_TIME = "2022-07-22 09:27:54";
}
