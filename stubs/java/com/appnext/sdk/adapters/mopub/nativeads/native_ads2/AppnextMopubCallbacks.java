package com.appnext.sdk.adapters.mopub.nativeads.native_ads2;

import com.appnext.core.AppnextError;
import com.appnext.nativeads.NativeAd;

import java.util.Map;

/**
 * Stand-in for the callback interface of Appnext's MoPub adapter (com.appnext.sdk.adapters:mopub):
 * each event with the local and server extras of its request.
 */
public interface AppnextMopubCallbacks {
    void onAdLoaded(NativeAd ad, Map<String, Object> localExtras, Map<String, String> serverExtras);

    void onError(NativeAd ad, AppnextError error, Map<String, Object> localExtras, Map<String, String> serverExtras);

    void adImpression(NativeAd ad, Map<String, Object> localExtras, Map<String, String> serverExtras);

    void onAdClicked(NativeAd ad, Map<String, Object> localExtras, Map<String, String> serverExtras);
}
