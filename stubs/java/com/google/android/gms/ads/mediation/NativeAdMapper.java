package com.google.android.gms.ads.mediation;

/**
 * Stand-in for Google Mobile Ads' NativeAdMapper (com.google.android.gms:play-services-ads): a network's native ad as the old mediation API sees it.
 */
public class NativeAdMapper {
}
