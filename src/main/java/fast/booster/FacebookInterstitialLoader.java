/*
 * Defers an interstitial load until the Audience Network initializer reports back. On success, the
 * stored adapter, context, placement id and request go to createAndLoadInterstitial. On failure, a
 * warning is logged and the interstitial listener, when set, gets a failed load with code 0.
 */
package fast.booster;

import android.content.Context;
import android.util.Log;

import com.google.ads.mediation.facebook.FacebookAdapter;
import com.google.ads.mediation.facebook.FacebookMediationAdapter;
import com.google.android.gms.ads.mediation.MediationAdRequest;

public class FacebookInterstitialLoader implements AudienceNetworkInitializer.InitCallback {
    final FacebookAdapter adapter;
    final Context context;
    final String placementId;
    final MediationAdRequest request;


    /**
     * Arguments are kept because the callback can fire later, once a pending initialization
     * completes.
     */
    public FacebookInterstitialLoader(FacebookAdapter adapter, Context context, String placementId, MediationAdRequest request) {
        this.adapter = adapter;
        this.context = context;
        this.placementId = placementId;
        this.request = request;
    }

    @Override
    public void onSuccess() {
        this.adapter.createAndLoadInterstitial(this.context, this.placementId, this.request);
    }

    @Override
    public void onFailure(String message) {
        String errorMessage = "Failed to load ad from Facebook: " + message;
        Log.w(FacebookMediationAdapter.TAG, errorMessage);
        // If no interstitial listener is set, the failure is only logged.
        if (this.adapter.mInterstitialListener != null) {
            this.adapter.mInterstitialListener.onAdFailedToLoad(this.adapter, 0);
        }

    }
}
