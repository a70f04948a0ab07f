package fast.booster;

import android.content.Context;

/**
 * Overlay permission check of SystemOverlay.
 */
public class OverlayPermissionUtil {
    public static boolean canDrawOverlays(Context context) {
        // Same check as PermissionUtil, so the two always agree.
        return PermissionUtil.canDrawOverlays(context);
    }
}
