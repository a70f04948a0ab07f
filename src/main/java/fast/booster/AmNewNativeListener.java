/*
 * Handles the failure and leave-application side of an AmNewNativeAd's AdMob events. The
 * successful load is reported separately through AmNewNativeLoadListener, which tryNewNativeAd
 * attaches alongside this one.
 */
package fast.booster;

import com.google.android.gms.ads.AdListener;

class AmNewNativeListener extends AdListener {
    final BaseAdController.AdQueue queue;

    AmNewNativeListener(BaseAdController.AdQueue queue) {
        super();
        this.queue = queue;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
        queue.controller.onAdFailed(AdType.AM_NEW_NATIVE, errorCode);
        // The index skips the failed ad. If advance then finds nothing left, it returns false and
        // onReset runs.
        queue.index++;
        if (!queue.advance()) {
            queue.controller.onReset();
        }
    }

    @Override
    public void onAdLeftApplication() {
        super.onAdLeftApplication();
        queue.controller.onAdLeftApplication(AdType.AM_NEW_NATIVE);
    }
}
