package com.google.android.gms.ads.mediation;

/**
 * Stand-in for Google Mobile Ads' MediationAdRequest (com.google.android.gms:play-services-ads); the app only passes it on.
 */
public interface MediationAdRequest {
}
