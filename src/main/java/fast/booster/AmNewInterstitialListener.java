/*
 * Relays AdMob events for one AmNewInterstitialAd in an AdQueue to the controller. A load makes it
 * the current ad, and a failure moves the queue to its next entry.
 */
package fast.booster;

import com.google.android.gms.ads.AdListener;

class AmNewInterstitialListener extends AdListener {
    final BaseAdController.AdQueue queue;
    final AmNewInterstitialAd ad;

    AmNewInterstitialListener(BaseAdController.AdQueue queue, AmNewInterstitialAd ad) {
        super();
        this.queue = queue;
        this.ad = ad;
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        queue.controller.onAdDismissed(AdType.AM_NEW_INTERSTITIAL);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
        queue.controller.onAdFailed(AdType.AM_NEW_INTERSTITIAL, errorCode);
        // The index moves past this ad before advance. A false advance means the list is
        // exhausted, so onReset runs.
        queue.index++;
        if (!queue.advance()) {
            queue.controller.onReset();
        }
    }

    @Override
    public void onAdLeftApplication() {
        super.onAdLeftApplication();
        queue.controller.onAdLeftApplication(AdType.AM_NEW_INTERSTITIAL);
    }

    @Override
    public void onAdLoaded() {
        // currentAd is set before onAdLoaded, so the prepared and ready hooks already see this
        // interstitial.
        queue.controller.currentAd = ad;
        queue.controller.onAdLoaded(AdType.AM_NEW_INTERSTITIAL);
    }

    @Override
    public void onAdOpened() {
        queue.controller.onAdOpened(AdType.AM_NEW_INTERSTITIAL);
    }
}
