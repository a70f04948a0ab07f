package com.google.android.gms.ads.rewarded;

/**
 * Stand-in for Google Mobile Ads' rewarded.RewardItem: what a rewarded ad grants.
 */
public interface RewardItem {
    String getType();

    int getAmount();
}
