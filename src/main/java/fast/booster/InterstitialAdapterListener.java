package fast.booster;

/**
 * Events of an interstitial source.
 */
public interface InterstitialAdapterListener {
    /**
     * Every event passes its source, so one listener can serve several sources.
     */
    void onLoaded(FullScreenAd ad);

    void onFailed(FullScreenAd ad, int errCode, String errMsg);

    void onShown(FullScreenAd ad);

    void onClicked(FullScreenAd ad);

    void onClosed(FullScreenAd ad);
}
