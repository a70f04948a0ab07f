package fast.booster;

import android.content.Context;

/**
 * The native ad card the scene placements (result screens, exit dialog) place.
 */
public class NativeAdCard extends AdViewHolder {
    public NativeAdCard(Context context) {
        // All binding comes from AdViewHolder; this class adds only the type.
        super(context);
    }
}
