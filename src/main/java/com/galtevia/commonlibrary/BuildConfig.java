package com.galtevia.commonlibrary;

/** Automatically generated file. DO NOT MODIFY */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  @Deprecated
  public static final String APPLICATION_ID = "com.galtevia.commonlibrary";
  public static final String BUILD_TYPE = "debug";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 17;
  public static final String VERSION_NAME = "17";
  // Fields from default config.
  public static final String LIBRARY_PACKAGE_NAME = "com.galtevia.commonlibrary";
}
