/*
 * Runnable that reports a failed rewarded load through the AppLovin adapter's load callback, using
 * the message "Error"; that callback must be set before run() is called.
 */
package fast.booster;

import com.google.ads.mediation.applovin.AppLovinMediationAdapter;

public class RewardedFailureRunnable implements Runnable {
    final AppLovinMediationAdapter adapter;

    public RewardedFailureRunnable(AppLovinMediationAdapter adapter) {
        this.adapter = adapter;
    }
    @Override
    public void run() {
        this.adapter.mMediationAdLoadCallback.onFailure("Error");
    }
}
