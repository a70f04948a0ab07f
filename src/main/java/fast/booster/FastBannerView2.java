package fast.booster;

import android.content.Context;

/**
 * Shows a placement's loaded banner on a screen of its own.
 */
public class FastBannerView2 extends StandaloneAdActivity {

    public static void start(Context host, String placementName) {
        start(host, FastBannerView2.class, placementName);
    }

    /**
     * Closing this screen is reported to the controller as the banner closing.
     */
    @Override
    protected void onAdViewClosed(MixedAdController controller) {
        controller.reportBannerClosed();
    }
}
