package fast.booster;

/**
 * Interstitial lifecycle callbacks; each passes the task that raised the event.
 */
public interface InterstitialEventListener {
    void onLoaded(BaseTask task);
    void onFailed(BaseTask task, int i, String message);
    void onShown(BaseTask task);
    void onClicked(BaseTask task);
    void onDismissed(BaseTask task);
    void onAdOpened(BaseTask task);
    void onAdClosed(BaseTask task);
}
