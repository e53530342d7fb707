package com.dalratix.rdxs;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.dalratix.rdxs";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 1100;
  public static final String VERSION_NAME = "1.1.0";
}
