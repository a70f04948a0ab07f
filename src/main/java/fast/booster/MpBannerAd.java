package fast.booster;

import android.view.View;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;

/**
 * A MoPub banner source: a MoPubView that loads its ad and is the banner's view once loaded.
 */
public class MpBannerAd extends BannerAd {
    private final String adUnitId;
    private BannerSourceListener listener;
    private MoPubView bannerView;
    private boolean loading;

    public MpBannerAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    @Override
    public String getNetworkName() {
        return "mp";
    }

    @Override
    public String getAdUnitId() {
        return adUnitId;
    }

    @Override
    public void setListener(Object listener) {
        this.listener = (BannerSourceListener) listener;
    }

    @Override
    public void start() throws AdException {
        super.start();
        // A previous view is destroyed first, so start can be called again to reload.
        destroy();
        loading = true;
        // Built on the application context, not an activity.
        bannerView = new MoPubView(BaseBoostApplication.getInstance());
        bannerView.setAdUnitId(adUnitId);
        bannerView.setBannerAdListener(new MoPubView.BannerAdListener() {
            @Override
            public void onBannerLoaded(MoPubView banner) {
                loading = false;
                // 9004 is the loaded status that getView checks.
                status = 9004;
                if (listener != null) {
                    listener.onLoaded(MpBannerAd.this);
                }
            }

            @Override
            public void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode) {
                loading = false;
                // 9003 marks failure; getView then returns null.
                status = 9003;
                if (listener != null) {
                    // ordinal() is used as the numeric code, so it depends on the enum's order.
                    listener.onError(MpBannerAd.this, errorCode.ordinal(), errorCode.toString());
                }
            }

            @Override
            public void onBannerClicked(MoPubView banner) {
                if (listener != null) {
                    listener.onClick(MpBannerAd.this);
                }
            }

            @Override
            public void onBannerExpanded(MoPubView banner) {
            }

            @Override
            public void onBannerCollapsed(MoPubView banner) {
            }
        });
        bannerView.loadAd();
    }

    /**
     * The banner view once loaded, else null.
     */
    @Override
    public View getView() {
        // A view that is still loading or has failed is never handed out.
        return status == 9004 ? bannerView : null;
    }

    @Override
    public boolean isLoading() throws AdException {
        return loading;
    }

    @Override
    public void destroy() throws AdException {
        // With no view only the loading flag is cleared.
        if (bannerView != null) {
            bannerView.destroy();
            bannerView = null;
        }
        // status is kept, but getView returns null because the view is gone.
        loading = false;
    }
}
