package com.google.android.gms.ads.mediation;

/**
 * Stand-in for Google Mobile Ads' MediationInterstitialAdapter (com.google.android.gms:play-services-ads): the type a network's interstitial adapter implements.
 */
public interface MediationInterstitialAdapter {
}
