package com.example.compass;

/** The build's configuration, as the Android build would generate it: a release build. */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.example.compass";
  public static final boolean env_dev = false;
}
