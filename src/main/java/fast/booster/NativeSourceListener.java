package fast.booster;

/**
 * Events of a native source.
 */
public interface NativeSourceListener {
    /**
     * MpNativeAd sends onLoaded only after setting the ad's event listener.
     */
    void onLoaded(NativeAdAdapter ad);

    void onFailed(NativeAdAdapter ad, int errCode, String errMsg);

    void onClicked(NativeAdAdapter ad);

    void onImpression(NativeAdAdapter ad);
}
