package com.garvidor.sfshare;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
