/*
 * Shows a caller-supplied view as a full-screen window above other apps and removes it again.
 * show() picks a window type from the overlay permission and the Android version, sizes the window
 * to the display minus the status bar, then attaches click, key and broadcast listeners that are
 * given this object. dismiss() removes the view and unregisters the receiver. It can be called
 * repeatedly, because each step checks for null and any exception is swallowed.
 */
package fast.booster;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

public class SystemOverlay {

    protected BroadcastReceiver receiver;
    final String reasonKey = "reason";
    final String homeKeyValue = "homekey";
    protected WindowManager windowManager;
    protected Context context;
    private boolean clickToDismiss;
    private View overlayView;

    public SystemOverlay(Context context) {
        this.context = context;
        clickToDismiss = true;
    }

    private int getStatusBarHeight(Context context) {
        // -1 is returned when the resource is not found, so the window height then becomes the
        // display height plus one pixel.
        int statusBarHeight = -1;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
        }

        return statusBarHeight;
    }

    public void dismiss() {

        try {

            // Both references are set to null after removal, so a second dismiss() skips these
            // steps.
            if (null != windowManager && overlayView != null) {

                windowManager.removeView(overlayView);
                overlayView = null;
            }

            if (null != context && receiver != null) {

                context.unregisterReceiver(receiver);
                receiver = null;
            }
        } catch (Exception e) {
        }
    }

    public void setClickToDismiss(boolean clickToDismiss) {

        this.clickToDismiss = clickToDismiss;
    }

    public boolean show(View v) {

        overlayView = v;

        int overlayType;
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.gravity = Gravity.TOP | Gravity.LEFT;

        // With the permission, versions above N_MR1 (API 25) use TYPE_APPLICATION_OVERLAY and
        // older ones use TYPE_SYSTEM_ERROR.
        if (OverlayPermissionUtil.canDrawOverlays(context)) {

            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {

                overlayType = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;

            } else {

                overlayType = WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
            }

        } else {

            // Without the permission, only API 24 and lower reach TYPE_TOAST; newer versions
            // dismiss and return false.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {

                // without the overlay permission there is no window type left to use here
                dismiss();
                return false;

            } else {

                overlayType = WindowManager.LayoutParams.TYPE_TOAST;
            }
        }

        params.type = overlayType;
        params.format = PixelFormat.RGBA_8888;
        Point size = new Point();

        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getSize(size);
        params.width = size.x;
        // For example, a display 1920 pixels high with a 72-pixel status bar gives a window 1848
        // pixels high.
        params.height = size.y - getStatusBarHeight(context);

        try {

            // If addView throws, show returns false with overlayView still set and no listeners or
            // receiver attached.
            windowManager.addView(v, params);

            if (clickToDismiss) {

                v.setOnClickListener(new OverlayClickListener(this));
            }

            v.setFocusableInTouchMode(true);
            v.setOnKeyListener(new OverlayKeyListener(this));

            // The receiver is registered only after addView succeeds, so dismiss() has a receiver
            // to unregister only in that case.
            receiver = new OverlayDismissReceiver(this);

            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
            filter.addAction(Intent.ACTION_SCREEN_OFF);
            context.registerReceiver(receiver, filter);

        } catch (Exception e) {

            return false;
        }

        return true;
    }

}
