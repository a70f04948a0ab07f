package fast.booster;

import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.WindowManager;

/**
 * Layout params of the swipe overlay windows (edge strips, open toggle, panel).
 */
final class OverlayWindows {
    private OverlayWindows() {
    }

    @SuppressWarnings("deprecation")
    static WindowManager.LayoutParams params(int width, int height, int gravity, boolean focusable) {
        // From API 26 apps must use TYPE_APPLICATION_OVERLAY for such windows; before that,
        // TYPE_PHONE.
        int type = Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_PHONE;
        int flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
        if (!focusable) {
            // A window that is not focusable lets key input reach the window below.
            flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        }
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(width, height, type, flags,
                PixelFormat.TRANSLUCENT);
        lp.gravity = gravity;
        return lp;
    }

    static int sideGravity(int side) {
        // 2 means right and every other value means left; the gravity is always bottom.
        return (side == 2 ? Gravity.RIGHT : Gravity.LEFT) | Gravity.BOTTOM;
    }
}
