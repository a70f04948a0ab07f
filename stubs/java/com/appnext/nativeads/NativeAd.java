package com.appnext.nativeads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.appnext.core.AppnextError;

/**
 * Stand-in for Appnext's NativeAd (com.appnext.sdk:native-ads). loadAd() answers on the main
 * looper with a placeholder titled "Ad" and no image URLs, or with the error "No Ads" while
 * {@link #failLoads} is set. The last request is kept for tests.
 */
public class NativeAd {
    /** When true, the following loads fail with "No Ads". */
    public static boolean failLoads = false;
    /** The request of the latest loadAd, for tests. */
    public static NativeAdRequest lastRequest;

    private NativeAdListener listener;
    private boolean loaded;
    private View clickableView;

    public NativeAd(Context context, String placementId) {
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(NativeAdRequest request) {
        lastRequest = request;
        final boolean fail = failLoads;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                loaded = !fail;
                if (fail) {
                    listener.onError(NativeAd.this, new AppnextError("No Ads"));
                } else {
                    listener.onAdLoaded(NativeAd.this);
                }
            }
        });
    }

    public String getAdTitle() {
        return loaded ? "Ad" : null;
    }

    public String getAdDescription() {
        return loaded ? "Ad" : null;
    }

    public String getStoreRating() {
        return "4.5";
    }

    public String getIconURL() {
        return null;
    }

    public String getWideImageURL() {
        return null;
    }

    public String getBannerID() {
        return "banner";
    }

    public boolean isGPRD() {
        return false;
    }

    public String getPPU() {
        return "";
    }

    public String getCTAText() {
        return "";
    }

    public void setLanguage(String language) {
    }

    public void setPrivacyPolicyColor(int color) {
    }

    public void setPrivacyPolicyPosition(int position) {
    }

    public void setNativeAdView(NativeAdView view) {
    }

    /** Obfuscated name kept as the adapter calls it: records the impression. */
    public void i() {
        if (listener != null) {
            listener.adImpression(this);
        }
    }

    public void registerClickableViews(View view) {
        clickableView = view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAdClicked(NativeAd.this);
                }
            }
        });
    }

    public void destroy() {
        listener = null;
        if (clickableView != null) {
            clickableView.setOnClickListener(null);
            clickableView = null;
        }
    }
}
