package com.appnext.nativeads;

import com.appnext.core.AppnextError;

/**
 * Stand-in for Appnext's NativeAdListener (com.appnext.sdk:native-ads): the four callbacks of a
 * native ad, empty by default.
 */
public abstract class NativeAdListener {
    public void onAdLoaded(NativeAd nativeAd) {
    }

    public void onAdClicked(NativeAd nativeAd) {
    }

    public void onError(NativeAd nativeAd, AppnextError error) {
    }

    public void adImpression(NativeAd nativeAd) {
    }
}
