package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for Facebook Audience Network's NativeAd: loadAd answers on the main looper with
 * placeholder texts ("Ad"), or no fill while AudienceNetworkAds.failLoads is set.
 */
public class NativeAd implements Ad {
    private final String placementId;
    private NativeAdListener listener;
    private boolean loaded;

    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    /**
     * No placement is requested here; the real ad fetches one for its placement id over the
     * network.
     */
    public void loadAd() {
        final boolean fail = AudienceNetworkAds.failLoads;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (fail) {
                    listener.onError(NativeAd.this, AdError.NO_FILL);
                } else {
                    loaded = true;
                    listener.onAdLoaded(NativeAd.this);
                }
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public String getAdHeadline() {
        return loaded ? "Ad" : null;
    }

    public String getAdBodyText() {
        return loaded ? "Ad" : null;
    }

    public String getAdCallToAction() {
        return loaded ? "Open" : null;
    }

    public String getAdSocialContext() {
        return loaded ? "Ad" : null;
    }

    @Override
    public void destroy() {
        listener = null;
        loaded = false;
    }
}
