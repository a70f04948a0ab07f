package com.google.android.gms.ads.mediation;

/**
 * Stand-in for Google Mobile Ads' MediationRewardedAd (com.google.android.gms:play-services-ads): the type a network's rewarded ad implements.
 */
public interface MediationRewardedAd {
}
