/*
 * Relays full-screen events from an MP interstitial in an AdQueue to the controller. A load stores
 * the ad as current and runs the loaded hooks, and a failure moves the queue on. Show, click and
 * close map to opened, left-application and dismissed.
 */
package fast.booster;

class MpInterstitialListener implements InterstitialAdapterListener {
    final BaseAdController.AdQueue queue;

    MpInterstitialListener(BaseAdController.AdQueue queue) {
        this.queue = queue;
    }

    @Override
    public void onLoaded(FullScreenAd ad) {
        queue.controller.currentAd = ad;
        queue.controller.onAdLoaded(AdType.MP_INTERSTITIAL);
    }

    @Override
    public void onFailed(FullScreenAd ad, int error, String message) {
        queue.controller.onAdFailed(AdType.MP_INTERSTITIAL, error);
        // The failure is reported before the index steps past this ad. A false advance means no ad
        // is left, so onReset runs.
        queue.index++;
        if (!queue.advance()) {
            queue.controller.onReset();
        }
    }

    @Override
    public void onShown(FullScreenAd ad) {
        queue.controller.onAdOpened(AdType.MP_INTERSTITIAL);
    }

    @Override
    public void onClicked(FullScreenAd ad) {
        queue.controller.onAdLeftApplication(AdType.MP_INTERSTITIAL);
    }

    @Override
    public void onClosed(FullScreenAd ad) {
        queue.controller.onAdDismissed(AdType.MP_INTERSTITIAL);
    }
}
