package com.google.ads.mediation.facebook;

import android.content.Context;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.mediation.MediationAdRequest;
import com.google.android.gms.ads.mediation.MediationBannerAdapter;
import com.google.android.gms.ads.mediation.MediationBannerListener;
import com.google.android.gms.ads.mediation.MediationInterstitialAdapter;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;
import com.google.android.gms.ads.mediation.MediationNativeAdapter;
import com.google.android.gms.ads.mediation.MediationNativeListener;
import com.google.android.gms.ads.mediation.NativeAdMapper;
import com.google.android.gms.ads.mediation.NativeMediationAdRequest;
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;

/**
 * Stand-in for the Facebook adapter of Google Mobile Ads mediation
 * (com.google.ads.mediation:facebook): the listeners, loads and obfuscated nested types
 * (a, dV, Rsb, z with their this$0 field) the app's loaders and callbacks use. The SDK's mediation
 * picks this adapter from its server config only, so a load here answers no fill (3) to the
 * listener that is set.
 */
public class FacebookAdapter implements MediationBannerAdapter, MediationInterstitialAdapter, MediationNativeAdapter {
    public MediationBannerListener mBannerListener;
    public MediationInterstitialListener mInterstitialListener;
    public MediationNativeListener mNativeListener;

    /**
     * Fails at once, on the caller's thread, with 3 (AdRequest.ERROR_CODE_NO_FILL); nothing is
     * requested from Facebook.
     */
    public void createAndLoadBannerAd(Context context, String placementId, AdSize adSize, MediationAdRequest request) {
        if (mBannerListener != null) {
            mBannerListener.onAdFailedToLoad(this, 3);
        }
    }

    public void createAndLoadInterstitial(Context context, String placementId, MediationAdRequest request) {
        if (mInterstitialListener != null) {
            mInterstitialListener.onAdFailedToLoad(this, 3);
        }
    }

    public void createAndLoadNativeAd(Context context, String placementId, NativeMediationAdRequest request) {
        if (mNativeListener != null) {
            mNativeListener.onAdFailedToLoad(this, 3);
        }
    }

    /** A native ad's mapping result: a() mapped, b() failed. */
    public interface a {
        void a();

        void b();
    }

    /** A native ad's event listener, bound to its adapter. */
    public static class dV {
        public FacebookAdapter this$0;
    }

    /** A native ad mapped for the unified API. */
    public static class Rsb extends UnifiedNativeAdMapper {
        public FacebookAdapter this$0;
    }

    /** A native ad mapped for the old API. */
    public static class z extends NativeAdMapper {
        public FacebookAdapter this$0;
    }
}
