package fast.booster;

import android.content.Context;

/**
 * Shows a placement's loaded native ad on a screen of its own.
 */
public class FastNativeAct extends StandaloneAdActivity {

    public static void start(Context host, String placementName) {
        start(host, FastNativeAct.class, placementName);
    }

    /**
     * Closing this screen is reported to the controller as the native ad closing.
     */
    @Override
    protected void onAdViewClosed(MixedAdController controller) {
        controller.reportNativeClosed();
    }
}
