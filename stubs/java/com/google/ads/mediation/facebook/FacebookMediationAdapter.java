package com.google.ads.mediation.facebook;

import android.content.Context;

import com.google.android.gms.ads.mediation.Adapter;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAd;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;

/**
 * Stand-in for the Facebook rewarded adapter of Google Mobile Ads mediation
 * (com.google.ads.mediation:facebook): its log tag, load callback and rewarded load. The load
 * answers no fill to the callback that is set.
 */
public class FacebookMediationAdapter extends Adapter {
    public static final String TAG = "FacebookMediationAdapter";

    public MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback> mAdLoadCallback;

    public void createAndLoadRewardedVideo(Context context, String placementId) {
        if (mAdLoadCallback != null) {
            mAdLoadCallback.onFailure("No fill");
        }
    }
}
