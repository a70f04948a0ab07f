package com.google.android.gms.ads.mediation;

/**
 * Stand-in for Google Mobile Ads' InitializationCompleteCallback
 * (com.google.android.gms:play-services-ads): a network adapter's initialization result.
 */
public interface InitializationCompleteCallback {
    void onInitializationSucceeded();

    void onInitializationFailed(String error);
}
