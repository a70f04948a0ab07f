package com.google.android.gms.ads.mediation;

/**
 * Stand-in for Google Mobile Ads' MediationBannerAdapter (com.google.android.gms:play-services-ads): the type a network's banner adapter implements.
 */
public interface MediationBannerAdapter {
}
