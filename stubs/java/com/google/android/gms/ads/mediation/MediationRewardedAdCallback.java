package com.google.android.gms.ads.mediation;

/**
 * Stand-in for Google Mobile Ads' MediationRewardedAdCallback (com.google.android.gms:play-services-ads): what a loaded rewarded ad reports to.
 */
public interface MediationRewardedAdCallback {
}
