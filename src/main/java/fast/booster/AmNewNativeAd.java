package fast.booster;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * An AdMob native ad as a waterfall source: load failures and clicks go to the SDK's AdListener,
 * the loaded ad to the NativeSourceListener.
 */
public class AmNewNativeAd extends NativeAdAdapter implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    private final String adUnitId;
    private AdListener adListener;
    private NativeSourceListener listener;
    private UnifiedNativeAd nativeAd;

    public AmNewNativeAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    @Override
    public String getNetworkName() {
        return "am_new";
    }

    @Override
    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    @Override
    public void setListener(NativeSourceListener listener) {
        this.listener = listener;
    }

    @Override
    public void load() throws AdException {
        // Checked before any SDK call; when blocked, the load throws and status is left unchanged.
        if (SdkState.isBlocked()) {
            throw new AdException(adUnitId, getNetworkName(), "blocked");
        }
        status = 9001;
        // A new AdLoader on each load; this object gets the loaded ad, adListener gets failures
        // and clicks.
        new AdLoader.Builder(BaseBoostApplication.getInstance(), adUnitId)
                .forUnifiedNativeAd(this)
                .withAdListener(adListener)
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
        nativeAd = ad;
        status = 9004;
        // With no listener the ad is still kept and status still set.
        if (listener != null) {
            listener.onLoaded(this);
        }
    }

    /**
     * The mediation adapter that filled the ad; "error" before a load, "admob" for AdMob itself.
     */
    public String getMediationAdapterName() {
        if (nativeAd == null) {
            return "error";
        }
        String name = nativeAd.getMediationAdapterClassName();
        return name != null ? name : "admob";
    }

    @Override
    public String getTitle() {
        return nativeAd != null ? nativeAd.getHeadline() : null;
    }

    @Override
    public String getBody() {
        return nativeAd != null ? nativeAd.getBody() : null;
    }

    @Override
    public String getCallToAction() {
        return nativeAd != null ? nativeAd.getCallToAction() : null;
    }

    @Override
    public void reset() throws AdException {
        // Releases the ad like destroy; afterwards the getters return null and
        // getMediationAdapterName returns "error".
        destroy();
    }

    @Override
    public void destroy() throws AdException {
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }
    }
}
