package com.mopub.nativeads;

import com.mopub.common.MoPub;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for MoPub's MoPubNative (com.mopub:mopub-sdk-native-static). No server is asked: a
 * request answers on the main looper with a placeholder ad titled "Ad", or with NETWORK_NO_FILL
 * while MoPub.failLoads is set (for tests of the waterfall).
 */
public class MoPubNative {
    public interface MoPubNativeNetworkListener {
        void onNativeLoad(NativeAd nativeAd);

        void onNativeFail(NativeErrorCode errorCode);
    }

    private MoPubNativeNetworkListener listener;
    private MoPubStaticNativeAdRenderer renderer;

    /**
     * The ad unit ID is ignored here; the real class requests ads for it.
     */
    public MoPubNative(Context context, String adUnitId, MoPubNativeNetworkListener listener) {
        this.listener = listener;
    }

    public void registerAdRenderer(MoPubStaticNativeAdRenderer renderer) {
        this.renderer = renderer;
    }

    public void makeRequest() {
        final boolean fail = MoPub.failLoads;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (fail || renderer == null) {
                    listener.onNativeFail(NativeErrorCode.NETWORK_NO_FILL);
                    return;
                }
                StaticNativeAd ad = new StaticNativeAd() {
                };
                ad.setTitle("Ad");
                ad.setText("Ad");
                ad.setCallToAction("Install");
                listener.onNativeLoad(new NativeAd(renderer, ad));
            }
        });
    }

    public void destroy() {
        listener = null;
    }
}
