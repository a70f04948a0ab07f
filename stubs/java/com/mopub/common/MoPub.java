package com.mopub.common;

/**
 * Stand-in for MoPub's SDK entry class (com.mopub:mopub-sdk-base). It holds the one switch of the
 * MoPub stand-ins: while {@link #failLoads} is set, the following native, banner and
 * interstitial loads fail with no fill (for tests of the waterfall).
 */
public class MoPub {
    public static boolean failLoads = false;

    private MoPub() {
    }
}
