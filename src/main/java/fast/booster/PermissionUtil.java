package fast.booster;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

public class PermissionUtil {

    /**
     * Whether the app may draw over other apps (always before Android 6).
     */
    public static boolean canDrawOverlays(Context context) {
        // Short-circuits, so Settings.canDrawOverlays, added in API 23, is never called below it.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }

    /**
     * The permission the swipe overlay needs: drawing over other apps.
     */
    public static boolean hasPermission(Context context) {
        return canDrawOverlays(context);
    }
}
