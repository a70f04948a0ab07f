/*
 * Relays AdMob events for one AdMobBanner in an AdQueue to the controller. A load sets or keeps
 * the current ad, a failure moves the queue on, and close and leave events pass straight through.
 */
package fast.booster;

import com.google.android.gms.ads.AdListener;

class AmNewBannerListener extends AdListener {

    AmNewBannerListener(BaseAdController.AdQueue queue, AdMobBanner ad) {
        super();
        this.queue = queue;
        this.ad = ad;
    }

    @Override
    public void onAdClosed() {
        queue.controller.onAdDismissed(AdType.AM_NEW_BANNER);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
        queue.controller.onAdFailed(AdType.AM_NEW_BANNER, errorCode);
        // The index skips the failed banner before advance tries the next entry. When advance
        // returns false no ad is left, so the controller's onReset runs.
        queue.index++;
        if (!queue.advance()) {
            queue.controller.onReset();
        }
    }

    @Override
    public void onAdLeftApplication() {
        super.onAdLeftApplication();
        queue.controller.onAdLeftApplication(AdType.AM_NEW_BANNER);
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        // With reuseCurrent set and a BannerAd already current, the new load is only reported as
        // cached and currentAd keeps the old banner. Otherwise this banner becomes current before
        // the loaded hooks run.
        if (queue.controller.reuseCurrent && (queue.controller.currentAd instanceof BannerAd)) {
            queue.controller.onAdCached(AdType.AM_NEW_BANNER);
        } else {
            queue.controller.currentAd = ad;
            queue.controller.onAdLoaded(AdType.AM_NEW_BANNER);
        }
    }

    @Override
    public void onAdOpened() {
        super.onAdOpened();
    }

    final AdMobBanner ad;
    final BaseAdController.AdQueue queue;
}
