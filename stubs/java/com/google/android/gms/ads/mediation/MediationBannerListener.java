package com.google.android.gms.ads.mediation;

/**
 * Stand-in for Google Mobile Ads' MediationBannerListener (com.google.android.gms:play-services-ads);
 * only the member the app calls.
 */
public interface MediationBannerListener {
    void onAdFailedToLoad(MediationBannerAdapter adapter, int errorCode);
}
