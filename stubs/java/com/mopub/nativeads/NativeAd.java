package com.mopub.nativeads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for MoPub's NativeAd (com.mopub:mopub-sdk-native-static): a loaded ad with its renderer.
 * prepare() counts as the impression; a click on the prepared view is reported as a click.
 */
public class NativeAd {
    public interface MoPubNativeEventListener {
        void onImpression(View view);

        void onClick(View view);
    }

    private final MoPubStaticNativeAdRenderer renderer;
    private final StaticNativeAd ad;
    private MoPubNativeEventListener eventListener;

    NativeAd(MoPubStaticNativeAdRenderer renderer, StaticNativeAd ad) {
        this.renderer = renderer;
        this.ad = ad;
    }

    public void setMoPubNativeEventListener(MoPubNativeEventListener eventListener) {
        this.eventListener = eventListener;
    }

    public View createAdView(Context context, ViewGroup parent) {
        return renderer.createAdView(context, parent);
    }

    public void renderAdView(View view) {
        renderer.renderAdView(view, ad);
    }

    /**
     * Impression fires at once here; the real ad waits for the view to show.
     */
    public void prepare(final View view) {
        ad.prepare(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (eventListener != null) {
                    eventListener.onClick(v);
                }
            }
        });
        if (eventListener != null) {
            eventListener.onImpression(view);
        }
    }

    public void destroy() {
        ad.destroy();
    }
}
