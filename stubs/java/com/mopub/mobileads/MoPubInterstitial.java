package com.mopub.mobileads;

import com.mopub.common.MoPub;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for MoPub's MoPubInterstitial (com.mopub:mopub-sdk-interstitial), which the app reaches
 * only by reflection. load() answers on the main looper (NETWORK_NO_FILL while
 * MoPub.failLoads is set); show() opens a placeholder screen labelled "Ad" and reports shown,
 * and the dismissal when that screen closes is not modelled.
 */
public class MoPubInterstitial {
    public interface InterstitialAdListener {
        void onInterstitialLoaded(MoPubInterstitial interstitial);

        void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode);

        void onInterstitialShown(MoPubInterstitial interstitial);

        void onInterstitialClicked(MoPubInterstitial interstitial);

        void onInterstitialDismissed(MoPubInterstitial interstitial);
    }

    private Activity activity;
    private InterstitialAdListener listener;
    private boolean ready;

    public MoPubInterstitial(Activity activity, String adUnitId) {
        this.activity = activity;
    }

    /**
     * Ignored here, unlike the real class.
     */
    public void setKeywords(String keywords) {
    }

    public void setUserDataKeywords(String userDataKeywords) {
    }

    public void setInterstitialAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        final boolean fail = MoPub.failLoads;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Without a listener nothing loads and show() returns false; the real class still
                // loads.
                if (listener == null) {
                    return;
                }
                ready = !fail;
                if (fail) {
                    listener.onInterstitialFailed(MoPubInterstitial.this, MoPubErrorCode.NETWORK_NO_FILL);
                } else {
                    listener.onInterstitialLoaded(MoPubInterstitial.this);
                }
            }
        });
    }

    public boolean show() {
        if (!ready || activity == null) {
            return false;
        }
        ready = false;
        activity.startActivity(new Intent(activity, MoPubActivity.class));
        if (listener != null) {
            listener.onInterstitialShown(this);
        }
        return true;
    }

    public void destroy() {
        listener = null;
        activity = null;
    }
}
