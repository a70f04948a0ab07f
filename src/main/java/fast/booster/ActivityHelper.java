package fast.booster;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar set-up of full-screen pages.
 */
public class ActivityHelper {

    /**
     * Lets the content draw under a fully transparent status bar.
     */
    public static void applyStatusBar(Activity activity) {
        applyStatusBar(activity, 0);
    }

    /**
     * Lets the content draw under the status bar, tinted black with the given alpha (0-255).
     */
    public static void applyStatusBar(Activity activity, int alpha) {
        // Before Lollipop the status bar colour cannot be set, so the window is left unchanged.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        // setStatusBarColor takes effect only with the translucent flag cleared and system bar
        // backgrounds drawn by the window.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // Black with the given alpha: 0 gives a clear bar and 128 roughly half-dark.
        window.setStatusBarColor(Color.argb(alpha, 0, 0, 0));
    }

    /**
     * Plain pages: a status bar of the app's dark colour.
     */
    public static void setup(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().setStatusBarColor(Color.BLACK);
        }
    }
}
