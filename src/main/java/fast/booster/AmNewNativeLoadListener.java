/*
 * Receives the native load result for an AmNewNativeAd. On success it stores the adapter as the
 * controller's current ad and then runs the loaded hooks; the other callbacks do nothing.
 */
package fast.booster;

class AmNewNativeLoadListener implements NativeSourceListener {
    final BaseAdController.AdQueue queue;

    AmNewNativeLoadListener(BaseAdController.AdQueue queue) {
        this.queue = queue;
    }

    @Override
    public void onLoaded(NativeAdAdapter adapter) {
        queue.controller.currentAd = adapter;
        queue.controller.onAdLoaded(AdType.AM_NEW_NATIVE);
    }

    @Override
    public void onFailed(NativeAdAdapter adapter, int error, String message) {

    }

    @Override
    public void onImpression(NativeAdAdapter adapter) {

    }

    @Override
    public void onClicked(NativeAdAdapter adapter) {

    }
}
