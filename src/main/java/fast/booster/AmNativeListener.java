/*
 * Routes AdMob load failures and leave-application events for a native ad in an AdQueue to the
 * queue's controller, moving the queue on to its next ad when loading fails.
 */
package fast.booster;

import com.google.android.gms.ads.AdListener;

class AmNativeListener extends AdListener {

    AmNativeListener(BaseAdController.AdQueue queue) {
        super();
        this.queue = queue;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
        queue.controller.onAdFailed(AdType.AM_NATIVE, errorCode);
        // The index steps past the failed ad before advance, so the next entry is tried. A false
        // advance means the list is used up, and onReset runs.
        queue.index++;
        if (!queue.advance()) {
            queue.controller.onReset();
        }
    }

    @Override
    public void onAdLeftApplication() {
        super.onAdLeftApplication();
        queue.controller.onAdLeftApplication(AdType.AM_NATIVE);
    }

    final BaseAdController.AdQueue queue;
}
