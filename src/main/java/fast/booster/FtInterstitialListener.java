/*
 * Relays full-screen events from an FT interstitial in an AdQueue to the controller. A load stores
 * the ad as current and runs the loaded hooks, and a failure moves the queue on. Show, click and
 * close map to opened, left-application and dismissed.
 */
package fast.booster;

class FtInterstitialListener implements InterstitialAdapterListener {
    final BaseAdController.AdQueue queue;

    FtInterstitialListener(BaseAdController.AdQueue queue) {
        this.queue = queue;
    }

    @Override
    public void onLoaded(FullScreenAd ad) {
        queue.controller.currentAd = ad;
        queue.controller.onAdLoaded(AdType.FT_INTERSTITIAL);
    }

    @Override
    public void onFailed(FullScreenAd ad, int error, String message) {
        queue.controller.onAdFailed(AdType.FT_INTERSTITIAL, error);
        // The failure is reported before the index steps past this ad. A false advance means the
        // list is exhausted, so onReset runs.
        queue.index++;
        if (!queue.advance()) {
            queue.controller.onReset();
        }
    }

    @Override
    public void onShown(FullScreenAd ad) {
        queue.controller.onAdOpened(AdType.FT_INTERSTITIAL);
    }

    @Override
    public void onClicked(FullScreenAd ad) {
        queue.controller.onAdLeftApplication(AdType.FT_INTERSTITIAL);
    }

    @Override
    public void onClosed(FullScreenAd ad) {
        queue.controller.onAdDismissed(AdType.FT_INTERSTITIAL);
    }
}
