package com.mopub.nativeads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Stand-in for MoPub's MoPubStaticNativeAdRenderer (com.mopub:mopub-sdk-native-static): inflates
 * the binder's layout and fills the title, text and call-to-action views it names.
 */
public class MoPubStaticNativeAdRenderer {
    private final ViewBinder viewBinder;

    public MoPubStaticNativeAdRenderer(ViewBinder viewBinder) {
        this.viewBinder = viewBinder;
    }

    View createAdView(Context context, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(viewBinder.layoutId, parent, false);
    }

    /**
     * Only texts are filled; the real renderer also loads the images.
     */
    void renderAdView(View view, StaticNativeAd ad) {
        setText(view, viewBinder.titleId, ad.getTitle());
        setText(view, viewBinder.textId, ad.getText());
        setText(view, viewBinder.callToActionId, ad.getCallToAction());
    }

    private static void setText(View view, int id, String text) {
        View target = id == 0 ? null : view.findViewById(id);
        if (target instanceof TextView) {
            ((TextView) target).setText(text);
        }
    }
}
