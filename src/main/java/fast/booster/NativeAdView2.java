package fast.booster;

import android.content.Context;

/**
 * The native ad card the scene placements (result screens, exit dialog) place.
 */
public class NativeAdView2 extends AdViewHolder {
    public NativeAdView2(Context context) {
        super(context);
    }
}
