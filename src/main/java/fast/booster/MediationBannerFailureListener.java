/*
 * Deprecated callback reporting that a banner adapter failed to receive an ad, along with the
 * error.
 */
package fast.booster;

import com.google.ads.mediation.MediationBannerAdapter;

@Deprecated
public interface MediationBannerFailureListener {
    void onFailedToReceiveAd(MediationBannerAdapter<?, ?> adapter, MediationEvents.AdRequestError error);
}
