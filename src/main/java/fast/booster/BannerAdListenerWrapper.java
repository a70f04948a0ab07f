/*
 * Bridges AdListener callbacks from a Google ad view to a custom-event banner listener. Each event
 * is passed on one to one, and each is dropped when the listener is null.
 */
package fast.booster;

import com.google.adn.AdnCustomEventBanner;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener;

public class BannerAdListenerWrapper extends AdListener {
    final AdnCustomEventBanner banner;
    final CustomEventBannerListener listener;

    public BannerAdListenerWrapper(AdnCustomEventBanner banner, CustomEventBannerListener listener) {
        this.banner = banner;
        this.listener = listener;
    }

    @Override
    public void onAdClicked() {
        if (listener != null) {
            listener.onAdClicked();
        }
    }

    @Override
    public void onAdClosed() {
        if (listener != null) {
            listener.onAdClosed();
        }
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        if (listener != null) {
            listener.onAdFailedToLoad(errorCode);
        }
    }

    @Override
    public void onAdLeftApplication() {
        if (listener != null) {
            listener.onAdLeftApplication();
        }
    }

    @Override
    public void onAdLoaded() {
        // A successful load hands over the banner's adview field, so that view must already be set
        // on the banner when the load finishes.
        if (listener != null) {
            listener.onAdLoaded(banner.adview);
        }
    }

    @Override
    public void onAdOpened() {
        if (listener != null) {
            listener.onAdOpened();
        }
    }
}
