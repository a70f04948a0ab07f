/*
 * Waits for Audience Network initialization, then calls createAndLoadRewardedVideo on the adapter
 * with the stored context and placement id. On failure, it logs a warning and passes the same
 * message to mAdLoadCallback when that callback is set.
 */
package fast.booster;

import android.content.Context;
import android.util.Log;

import com.google.ads.mediation.facebook.FacebookMediationAdapter;

public class RewardedVideoLoader implements AudienceNetworkInitializer.InitCallback {
    final FacebookMediationAdapter adapter;
    final Context context;
    final String placementId;

    public RewardedVideoLoader(FacebookMediationAdapter adapter, Context context, String placementId) {
        this.adapter = adapter;
        this.context = context;
        this.placementId = placementId;
    }

    @Override
    public void onSuccess() {
        adapter.createAndLoadRewardedVideo(context, placementId);
    }

    @Override
    public void onFailure(String message) {
        // Example: the message "no fill" becomes "Failed to load ad from Facebook: no fill" in
        // both the log and the callback.
        String errorMessage = "Failed to load ad from Facebook: " + message;
        Log.w(FacebookMediationAdapter.TAG, errorMessage);
        if (this.adapter.mAdLoadCallback != null) {
            this.adapter.mAdLoadCallback.onFailure(errorMessage);
        }
    }
}
