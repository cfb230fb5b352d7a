package com.talvelix.alfin;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.talvelix.alfin";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final int VERSION_CODE = 11711;
    public static final String VERSION_NAME = "1.17.11";
}
