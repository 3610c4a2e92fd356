package com.fensanix;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "uk.co.salisburyreds";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "salisburyreds";
  public static final int VERSION_CODE = 15140;
  public static final String VERSION_NAME = "43";
  public static final String CONFIG_API = "https://transit-operator.example/";
  public static final Integer version = Integer.parseInt("141");
  public static final String OPERATOR = "salisburyreds";
  public static final String initialRelease = "2021-01-01";
  public static final String gatewayUrl = "https://transit-operator.example";
  public static final String ENVIRONMENT = "production";
  public static final String googleAnalytics = "";
}
