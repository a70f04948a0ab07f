package com.google.ads.mediation;

/**
 * Stand-in for the deprecated AdMob mediation interstitial adapter interface
 * (com.google.android.gms:play-services-ads); the app only names the type.
 */
@Deprecated
public interface MediationInterstitialAdapter<ADDITIONAL_PARAMETERS, SERVER_PARAMETERS> {
}
