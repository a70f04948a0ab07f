package com.google.android.gms.ads.mediation;

/**
 * Stand-in for Google Mobile Ads' MediationNativeAdapter (com.google.android.gms:play-services-ads): the type a network's native adapter implements.
 */
public interface MediationNativeAdapter {
}
