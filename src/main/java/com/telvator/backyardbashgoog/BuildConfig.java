package com.telvator.backyardbashgoog;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.telvator.backyardbashgoog";
  public static final String BUILD_TYPE = "releaseUnsigned";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1236;
  public static final String VERSION_NAME = "1.4.2";
}
