package com.google.android.gms.ads.mediation;

/**
 * Stand-in for Google Mobile Ads' MediationAdLoadCallback (com.google.android.gms:play-services-ads):
 * a network's load result; success gives back the callback the loaded ad reports to.
 */
public interface MediationAdLoadCallback<MediationAdT, MediationAdCallbackT> {
    MediationAdCallbackT onSuccess(MediationAdT ad);

    void onFailure(String error);
}
