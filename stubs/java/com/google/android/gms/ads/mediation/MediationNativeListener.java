package com.google.android.gms.ads.mediation;

/**
 * Stand-in for Google Mobile Ads' MediationNativeListener (com.google.android.gms:play-services-ads);
 * only the members the app calls.
 */
public interface MediationNativeListener {
    void onAdLoaded(MediationNativeAdapter adapter, UnifiedNativeAdMapper mapper);

    void onAdLoaded(MediationNativeAdapter adapter, NativeAdMapper mapper);

    void onAdFailedToLoad(MediationNativeAdapter adapter, int errorCode);

    void onVideoEnd(MediationNativeAdapter adapter);
}
