package fast.booster;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

/**
 * An AdMob rewarded video as a waterfall source: show() loads it until it is ready, then plays it.
 * Its events go to an InterstitialEventListener.
 */
public class AmRewardAd extends BaseTask implements RewardedVideoAdListener {
    private final String adUnitId;
    private RewardedVideoAd ad;
    private InterstitialEventListener listener;
    private boolean loading;

    public AmRewardAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    @Override
    public String getNetworkName() {
        return "am";
    }

    @Override
    public String getAdUnitId() {
        return adUnitId;
    }

    public void setListener(InterstitialEventListener listener) {
        this.listener = listener;
    }

    public boolean isReady() throws AdException {
        return ad != null && ad.isLoaded();
    }

    public boolean isLoading() throws AdException {
        return loading;
    }

    @Override
    public void load() throws AdException {
        if (SdkState.isBlocked()) {
            throw new AdException(adUnitId, getNetworkName(), "blocked");
        }
        if (ad == null) {
            // The SDK's rewarded instance is fetched once and then kept for later loads.
            ad = MobileAds.getRewardedVideoAdInstance(BaseBoostApplication.getInstance());
        }
        // Registered again before each load, so this object receives the callbacks of that load.
        ad.setRewardedVideoAdListener(this);
        // True from here until the loaded or failed callback; isLoading reads this flag, not the
        // SDK.
        loading = true;
        status = 9001;
        ad.loadAd(adUnitId, new AdRequest.Builder().build());
    }

    @Override
    public void show() throws AdException {
        // When not ready, show starts a load instead; the caller has to call show again after
        // onLoaded.
        if (isReady()) {
            ad.show();
        } else {
            load();
        }
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        loading = false;
        status = 9004;
        if (listener != null) {
            listener.onLoaded(this);
        }
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
        loading = false;
        status = 9003;
        if (listener != null) {
            // The message is always empty; only the SDK error code is passed on.
            listener.onFailed(this, errorCode, "");
        }
    }

    @Override
    public void onRewardedVideoAdOpened() {
        if (listener != null) {
            listener.onShown(this);
        }
    }

    @Override
    public void onRewardedVideoStarted() {
        if (listener != null) {
            listener.onVideoStarted(this);
        }
    }

    @Override
    public void onRewardedVideoAdClosed() {
        if (listener != null) {
            listener.onDismissed(this);
        }
    }

    @Override
    public void onRewarded(RewardItem reward) {
        if (listener != null) {
            listener.onRewarded(this);
        }
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
        if (listener != null) {
            listener.onLeftApplication(this);
        }
    }

    /**
     * Completion has no listener event; onRewarded and onDismissed are what the listener hears at
     * the end.
     */
    @Override
    public void onRewardedVideoCompleted() {
    }
}
