package com.google.android.gms.ads.mediation.customevent;

/**
 * Stand-in for Google Mobile Ads' CustomEventInterstitialListener
 * (com.google.android.gms:play-services-ads): a custom-event interstitial's events.
 */
public interface CustomEventInterstitialListener {
    void onAdLoaded();

    void onAdFailedToLoad(int errorCode);

    void onAdOpened();

    void onAdClicked();

    void onAdClosed();

    void onAdLeftApplication();
}
