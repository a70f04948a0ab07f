/*
 * Runnable that reports a successful rewarded load to the adapter's load callback. It stores the
 * callback's return value on the adapter as its rewarded-ad callback, cast to
 * MediationRewardedAdCallback, so that field stays unset until this runs.
 */
package fast.booster;

import com.google.ads.mediation.applovin.AppLovinMediationAdapter;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;

public class RewardedSuccessRunnable implements Runnable {
    final AppLovinMediationAdapter adapter;

    public RewardedSuccessRunnable(AppLovinMediationAdapter adapter) {
        this.adapter = adapter;
    }

    public void run() {
        this.adapter.mRewardedAdCallback = (MediationRewardedAdCallback) this.adapter.mMediationAdLoadCallback.onSuccess(this.adapter);
    }
}
