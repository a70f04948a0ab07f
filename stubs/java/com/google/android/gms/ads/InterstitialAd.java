package com.google.android.gms.ads;

import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for Google Mobile Ads' InterstitialAd: loadAd answers on the main looper (loaded, or no
 * fill while MobileAds.failLoads is set); show opens AdActivity, a placeholder screen labelled
 * "Ad", and reports opened, then closed when that screen goes.
 */
public final class InterstitialAd {
    private final Context context;
    private String adUnitId;
    private AdListener adListener;
    private boolean loading;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * No ad unit ID is checked here; the real SDK throws if none is set before loadAd.
     */
    public void loadAd(AdRequest request) {
        loading = true;
        StandInAds.answer(new Runnable() {
            @Override
            public void run() {
                loading = false;
                loaded = true;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        }, new StandInAds.FailCallback() {
            @Override
            public void onFailed(int errorCode) {
                loading = false;
                if (adListener != null) {
                    adListener.onAdFailedToLoad(errorCode);
                }
            }
        });
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        AdActivity.listener = adListener;
        Intent intent = new Intent(context, AdActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        if (adListener != null) {
            adListener.onAdOpened();
        }
    }

    public String getMediationAdapterClassName() {
        return null;
    }
}
