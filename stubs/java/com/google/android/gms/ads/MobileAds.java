package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;

/**
 * Stand-in for Google Mobile Ads' MobileAds. Every stand-in load of this SDK answers on the main
 * looper: a placeholder ad labelled "Ad", or no fill (error 3) while {@link #failLoads} is set.
 */
public class MobileAds {
    /** When true, the following loads of every Google stand-in fail with no fill. */
    public static boolean failLoads = false;

    private static RewardedVideoAd rewardedVideoAd;

    public static void initialize(Context context) {
    }

    /**
     * Fixed here; the real SDK returns its version.
     */
    public static String getVersionString() {
        return "stand-in";
    }

    public static synchronized RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        if (rewardedVideoAd == null) {
            rewardedVideoAd = new RewardedVideoAd(context);
        }
        return rewardedVideoAd;
    }
}
