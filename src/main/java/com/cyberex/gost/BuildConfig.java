package com.cyberex.gost;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
