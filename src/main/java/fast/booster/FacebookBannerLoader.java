/*
 * Defers a banner load until the Audience Network initializer reports back. On success, the stored
 * adapter, context, placement id, size and request go to createAndLoadBannerAd. On failure, a
 * warning is logged and the banner listener, when set, gets a failed load with code 0.
 */
package fast.booster;

import android.content.Context;
import android.util.Log;

import com.google.ads.mediation.facebook.FacebookAdapter;
import com.google.ads.mediation.facebook.FacebookMediationAdapter;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.mediation.MediationAdRequest;

public class FacebookBannerLoader implements AudienceNetworkInitializer.InitCallback {
    final FacebookAdapter adapter;
    final Context context;
    final String placementId;
    final AdSize adSize;
    final MediationAdRequest request;

    /**
     * Everything the load needs is captured here, because onSuccess or onFailure may run later,
     * when a queued initialization finishes.
     */
    public FacebookBannerLoader(FacebookAdapter adapter, Context context, String placementId, AdSize adSize, MediationAdRequest request) {
        this.adapter = adapter;
        this.context = context;
        this.placementId = placementId;
        this.adSize = adSize;
        this.request = request;
    }

    @Override
    public void onSuccess() {
        this.adapter.createAndLoadBannerAd(this.context, this.placementId, this.adSize, this.request);
    }

    @Override
    public void onFailure(String message) {
        String errorMessage = "Failed to load ad from Facebook: " + message;
        Log.w(FacebookMediationAdapter.TAG, errorMessage);
        // Without a banner listener the failure is only logged and never reaches the adapter's
        // caller.
        if (this.adapter.mBannerListener != null) {
            this.adapter.mBannerListener.onAdFailedToLoad(this.adapter, 0);
        }
    }
}
