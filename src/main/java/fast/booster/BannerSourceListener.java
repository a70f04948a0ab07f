package fast.booster;

/**
 * Events of a banner source.
 */
public interface BannerSourceListener {
    /**
     * Each event names its banner, so one listener can serve several.
     */
    void onLoaded(BannerAd task);

    void onError(BannerAd task, int errCode, String errMsg);

    void onImpression(BannerAd task);

    void onClick(BannerAd task);
}
