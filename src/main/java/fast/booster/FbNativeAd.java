package fast.booster;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;

/**
 * A Facebook Audience Network native ad as a waterfall source; its events go to the NativeSourceListener.
 */
public class FbNativeAd extends NativeAdAdapter implements NativeAdListener {
    private final String placementId;
    private NativeSourceListener listener;
    private NativeAd nativeAd;

    public FbNativeAd(String placementId) {
        this.placementId = placementId;
    }

    @Override
    public String getNetworkName() {
        return "fb";
    }

    @Override
    public String getAdUnitId() {
        return placementId;
    }

    @Override
    public void setListener(NativeSourceListener listener) {
        this.listener = listener;
    }

    @Override
    public void load() throws AdException {
        // A blocked load throws before status or the ad object change.
        if (SdkState.isBlocked()) {
            throw new AdException(placementId, getNetworkName(), "blocked");
        }
        // Status goes to 9001 at load start, then to 9003 on error or 9004 once loaded.
        status = 9001;
        nativeAd = new NativeAd(BaseBoostApplication.getInstance(), placementId);
        nativeAd.setAdListener(this);
        nativeAd.loadAd();
    }

    /**
     * These getters return null before load and after destroy.
     */
    public String getSocialText() {
        return nativeAd != null ? nativeAd.getAdSocialContext() : null;
    }

    @Override
    public String getTitle() {
        return nativeAd != null ? nativeAd.getAdHeadline() : null;
    }

    @Override
    public String getBody() {
        return nativeAd != null ? nativeAd.getAdBodyText() : null;
    }

    @Override
    public String getCallToAction() {
        return nativeAd != null ? nativeAd.getAdCallToAction() : null;
    }

    /**
     * Media download is not reported to the listener.
     */
    @Override
    public void onMediaDownloaded(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        status = 9003;
        // Events that arrive while no listener is set are dropped, but status still changes.
        if (listener != null) {
            listener.onFailed(this, adError.getErrorCode(), adError.getErrorMessage());
        }
    }

    @Override
    public void onAdLoaded(Ad ad) {
        status = 9004;
        if (listener != null) {
            listener.onLoaded(this);
        }
    }

    @Override
    public void onAdClicked(Ad ad) {
        if (listener != null) {
            listener.onClicked(this);
        }
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        if (listener != null) {
            listener.onImpression(this);
        }
    }

    @Override
    public void destroy() throws AdException {
        if (nativeAd != null) {
            nativeAd.destroy();
            // Clearing the reference makes the getters return null and makes a second destroy do
            // nothing.
            nativeAd = null;
        }
    }
}
