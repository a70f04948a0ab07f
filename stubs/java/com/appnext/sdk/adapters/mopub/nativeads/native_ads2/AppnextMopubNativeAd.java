package com.appnext.sdk.adapters.mopub.nativeads.native_ads2;

import android.content.Context;

import com.appnext.nativeads.NativeAd;

/**
 * Stand-in for the native ad class of Appnext's MoPub adapter (com.appnext.sdk.adapters:mopub): an
 * Appnext NativeAd as the adapter creates it.
 */
class AppnextMopubNativeAd extends NativeAd {
    AppnextMopubNativeAd(Context context, String placementId) {
        super(context, placementId);
    }
}
