package com.google.android.gms.ads.mediation;

/**
 * Stand-in for Google Mobile Ads' UnifiedNativeAdMapper (com.google.android.gms:play-services-ads): a network's native ad as the mediation sees it.
 */
public class UnifiedNativeAdMapper {
}
