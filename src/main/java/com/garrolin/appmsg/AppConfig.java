/*
 * Build constants: application id, build type, debug flag and build timestamp.
 */
package com.garrolin.appmsg;

public final class AppConfig {
  public static final String APPLICATION_ID = "com.garrolin.appmsg";
  public static final String BUILD_TYPE = "release";
  public static final boolean DEBUG = false;
  public static final String BUILD_TIME = "2022-07-22 09:27:54";
}
