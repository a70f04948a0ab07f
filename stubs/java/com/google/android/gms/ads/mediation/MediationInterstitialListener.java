package com.google.android.gms.ads.mediation;

/**
 * Stand-in for Google Mobile Ads' MediationInterstitialListener
 * (com.google.android.gms:play-services-ads); only the member the app calls.
 */
public interface MediationInterstitialListener {
    void onAdFailedToLoad(MediationInterstitialAdapter adapter, int errorCode);
}
