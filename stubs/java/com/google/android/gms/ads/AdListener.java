package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' AdListener (com.google.android.gms:play-services-ads): the ad
 * events, each empty by default.
 */
public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLeftApplication() {
    }

    public void onAdOpened() {
    }

    public void onAdLoaded() {
    }

    public void onAdClicked() {
    }

    public void onAdImpression() {
    }
}
