package fast.booster;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * An AdMob interstitial as a waterfall source; the listener is the SDK's AdListener.
 */
public class AmNewInterstitialAd extends FullScreenAd {
    private final String adUnitId;
    private InterstitialAd ad;
    private AdListener listener;

    public AmNewInterstitialAd(String adUnitId) {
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

    /**
     * This listener is ignored; only an AdListener passed to the overload below reaches the SDK
     * ad.
     */
    @Override
    public void setListener(InterstitialAdapterListener listener) {
    }

    public void setListener(AdListener listener) {
        this.listener = listener;
    }

    public boolean isLoading() throws AdException {
        return ad != null && ad.isLoading();
    }

    public boolean isLoaded() throws AdException {
        return ad != null && ad.isLoaded();
    }

    @Override
    public void load() throws AdException {
        super.load();
        if (ad == null) {
            ad = new InterstitialAd(BaseBoostApplication.getInstance());
            ad.setAdUnitId(adUnitId);
        }
        // Set again on every load, so a later setListener takes effect at the next load.
        ad.setAdListener(listener);
        ad.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void show() throws AdException {
        if (ad == null || !ad.isLoaded()) {
            throw new AdException(adUnitId, getNetworkName(), "not loaded");
        }
        ad.show();
    }

    @Override
    public void reset() throws AdException {
        // The next load builds a new InterstitialAd; until then isLoaded is false and show throws.
        ad = null;
    }
}
