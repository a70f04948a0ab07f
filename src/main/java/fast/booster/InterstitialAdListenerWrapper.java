/*
 * Forwards AdListener callbacks from an interstitial ad to a custom-event interstitial listener,
 * passing each event to the method of the same name. Every event is dropped when the listener is
 * null.
 */
package fast.booster;

import com.google.adn.AdnCustomEventInterstitial;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitialListener;

public class InterstitialAdListenerWrapper extends AdListener {
    final CustomEventInterstitialListener listener;
    final AdnCustomEventInterstitial interstitial;

    public InterstitialAdListenerWrapper(AdnCustomEventInterstitial interstitial, CustomEventInterstitialListener listener) {
        this.interstitial = interstitial;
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
        // Unlike the banner wrapper, this listener's onAdLoaded takes no argument, so nothing from
        // the interstitial is passed on.
        if (listener != null) {
            listener.onAdLoaded();
        }
    }

    @Override
    public void onAdOpened() {
        if (listener != null) {
            listener.onAdOpened();
        }
    }
}
