package fast.booster;

import android.util.Log;

/**
 * A controller with the common hooks: events are logged, and the show helpers do nothing until a
 * subclass shows something.
 */
public abstract class AdPlacementBase extends BaseAdController {
    private static final String TAG = "ad";

    public AdPlacementBase(BaseBoostApplication host, AdPlacement placement) {
        super(host, placement);
    }

    /**
     * No-ops here; a subclass that shows full-screen or rewarded ads overrides them.
     */
    public void showFullScreen() {
    }

    public void showRewarded() {
    }

    @Override
    protected void onAdRequested(AdType adType) {
        Log.d(TAG, placement.getName() + " requested " + adType);
    }

    @Override
    protected void onAdReady(AdType adType) {
    }

    /**
     * A loaded ad makes the placement ready until it is shown or reloaded.
     */
    @Override
    protected void onAdPrepared(AdType adType) {
        Log.d(TAG, placement.getName() + " loaded " + adType);
        // The placement reports loaded until reload clears the mark.
        getPlacementState().markLoaded();
    }

    @Override
    public void reload() {
        // The loaded mark is cleared after the base reload, so the state no longer counts the old
        // ad.
        super.reload();
        getPlacementState().clearLoaded();
    }

    @Override
    protected void onVideoCompleted() {
    }

    @Override
    protected void onVideoStarted() {
    }

    @Override
    protected void onAdOpened(AdType adType) {
        Log.d(TAG, placement.getName() + " opened " + adType);
    }

    @Override
    protected void onAdDismissed(AdType adType) {
    }

    @Override
    protected void onAdFailed(AdType adType, int errorCode) {
        Log.d(TAG, placement.getName() + " failed " + adType + " " + errorCode);
    }

    @Override
    protected void onAdLeftApplication(AdType adType) {
        Log.d(TAG, placement.getName() + " clicked " + adType);
    }

    @Override
    protected AdViewHolder createSocialView() {
        // No social view: null for every subclass that does not override this.
        return null;
    }
}
