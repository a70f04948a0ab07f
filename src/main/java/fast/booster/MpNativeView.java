package fast.booster;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.mopub.nativeads.NativeAd;

/**
 * Shows a loaded MoPub native ad: the renderer's card, filled and prepared for impression and
 * clicks.
 */
public class MpNativeView extends FrameLayout {

    public MpNativeView(Context context) {
        super(context);
    }

    public void bind(AdConfig config, MpNativeAd ad) throws AdException {
        NativeAd nativeAd = ad.getNativeAd();
        // Thrown before removeAllViews, so an unloaded ad leaves the current card shown.
        if (nativeAd == null) {
            throw new AdException(ad.getAdUnitId(), ad.getNetworkName(), "not loaded");
        }
        // Rebinding replaces the card rather than stacking another.
        removeAllViews();
        View card = nativeAd.createAdView(getContext(), this);
        nativeAd.renderAdView(card);
        // Prepared after rendering, so the ad tracks the filled card.
        nativeAd.prepare(card);
        addView(card);
    }
}
