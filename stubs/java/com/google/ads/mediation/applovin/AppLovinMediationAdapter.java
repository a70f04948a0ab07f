package com.google.ads.mediation.applovin;

import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAd;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;

/**
 * Stand-in for the AppLovin rewarded adapter of Google Mobile Ads mediation
 * (com.google.ads.mediation:applovin): the load callback and the rewarded callback it gets back,
 * which the app's runnables fill.
 */
public class AppLovinMediationAdapter implements MediationRewardedAd {
    public MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback> mMediationAdLoadCallback;
    public MediationRewardedAdCallback mRewardedAdCallback;
}
