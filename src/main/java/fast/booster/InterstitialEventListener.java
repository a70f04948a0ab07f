/*
 * Callback contract for a task's interstitial or rewarded lifecycle; each event carries the
 * BaseTask it concerns, and a failure also carries a code and a message.
 */
package fast.booster;

public interface InterstitialEventListener {
    void onLoaded(BaseTask task);
    void onFailed(BaseTask task, int errorCode, String message);
    void onShown(BaseTask task);
    void onVideoStarted(BaseTask task);
    void onDismissed(BaseTask task);
    void onRewarded(BaseTask task);
    void onLeftApplication(BaseTask task);
}
