package com.google.android.gms.ads.mediation;

/**
 * Stand-in for Google Mobile Ads' Adapter (com.google.android.gms:play-services-ads): the base of a network's adapter.
 */
public abstract class Adapter {
}
