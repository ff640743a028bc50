package com.brarelix;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
