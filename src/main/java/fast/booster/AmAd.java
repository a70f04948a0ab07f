package fast.booster;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * An AdMob banner (AdView) as a waterfall source; the listener is the SDK's AdListener.
 */
public class AmAd extends BannerAd {
    private final String adUnitId;
    private final String adSizeField;
    private AdView adView;
    private Object listener;

    public AmAd(String adUnitId, String adSizeField) {
        this.adUnitId = adUnitId;
        this.adSizeField = adSizeField;
    }

    @Override
    public String getNetworkName() {
        return "am";
    }

    @Override
    public String getAdUnitId() {
        return adUnitId;
    }

    /**
     * The mediation adapter that filled the banner, else the unit id.
     */
    public String getAdUnitName() {
        if (adView != null && adView.getMediationAdapterClassName() != null) {
            return adView.getMediationAdapterClassName();
        }
        return adUnitId;
    }

    @Override
    public void setListener(Object listener) {
        this.listener = listener;
    }

    @Override
    public boolean isLoading() throws AdException {
        return adView != null && adView.isLoading();
    }

    @Override
    public void start() throws AdException {
        super.start();
        try {
            // The AdView is built once and reused; later starts only set the listener and load
            // again.
            if (adView == null) {
                adView = new AdView(BaseBoostApplication.getInstance());
                adView.setAdUnitId(adUnitId);
                // The size is read by name, through reflection, from a public static field of
                // AdSize; an unknown name ends in AdException.
                adView.setAdSize((AdSize) AdSize.class.getField(adSizeField).get(null));
            }
            // Cast on each start; a listener that is not an AdListener fails here and is thrown as
            // AdException.
            adView.setAdListener((AdListener) listener);
            adView.loadAd(new AdRequest.Builder().build());
        } catch (Exception e) {
            throw new AdException(adUnitId, getNetworkName(), e.getMessage());
        }
    }

    @Override
    public android.view.View getView() {
        return adView;
    }

    @Override
    public void destroy() throws AdException {
        if (adView != null) {
            adView.destroy();
            // Cleared so the next start builds a new AdView.
            adView = null;
        }
    }
}
