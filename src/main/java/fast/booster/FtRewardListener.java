package fast.booster;

/**
 * Maps reward events to controller hooks. Note that onVideoStarted reports the video as started and
 * onRewarded reports it as completed; onLeftApplication does nothing.
 */
class FtRewardListener implements InterstitialEventListener {
    final BaseAdController.AdQueue queue;

    FtRewardListener(BaseAdController.AdQueue queue) {
        this.queue = queue;
    }

    @Override
    public void onLoaded(BaseTask task) {
        queue.controller.currentAd = task;
        queue.controller.onAdLoaded(AdType.FT_REWARD);
    }

    /**
     * Steps the index past this ad, reports the failure and tries the next ad; the controller is
     * reset when none is left.
     */
    @Override
    public void onFailed(BaseTask task, int error, String message) {
        queue.index++;
        queue.controller.onAdFailed(AdType.FT_REWARD, error);
        if (!queue.advance()) {
            queue.controller.onReset();
        }
    }

    @Override
    public void onShown(BaseTask task) {
        queue.controller.onAdOpened(AdType.FT_REWARD);
    }

    @Override
    public void onVideoStarted(BaseTask task) {
        queue.controller.onVideoStarted();
    }

    @Override
    public void onDismissed(BaseTask task) {
        queue.controller.onAdDismissed(AdType.FT_REWARD);
    }

    @Override
    public void onRewarded(BaseTask task) {
        queue.controller.onVideoCompleted();
    }

    @Override
    public void onLeftApplication(BaseTask task) {

    }
}
