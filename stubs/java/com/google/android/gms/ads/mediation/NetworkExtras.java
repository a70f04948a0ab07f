package com.google.android.gms.ads.mediation;

/**
 * Stand-in for Google Mobile Ads' NetworkExtras (com.google.android.gms:play-services-ads); the app only extends it.
 */
public interface NetworkExtras {
}
