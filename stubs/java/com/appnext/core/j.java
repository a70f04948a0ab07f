package com.appnext.core;

/**
 * Stand-in for Appnext's obfuscated internal registry class com.appnext.core.j
 * (com.appnext.sdk:native-ads), under the names the adapter calls: cI() is its instance and
 * o(bannerId, placementId) records which banner was handed out for a placement.
 */
public class j {
    private static final j INSTANCE = new j();

    public static j cI() {
        return INSTANCE;
    }

    public void o(String bannerId, String placementId) {
    }
}
