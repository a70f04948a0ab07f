/*
 * Deprecated callback reporting that an interstitial adapter failed to receive an ad, along with
 * the error.
 */
package fast.booster;

import com.google.ads.mediation.MediationInterstitialAdapter;

@Deprecated
public interface MediationInterstitialFailureListener {
    void onFailedToReceiveAd(MediationInterstitialAdapter<?, ?> adapter, MediationEvents.AdRequestError error);
}
