/*
 * Declares native ad lifecycle callbacks, plus notification shown and notification clicked events.
 */
package fast.booster;

public interface NativeAdEventListener {
    void onAdLoaded();

    void onAdFailed();

    void onAdClicked();

    void onAdImpression();

    void onAdClosed();

    void onNotificationShown();

    void onNotificationClicked();
}
