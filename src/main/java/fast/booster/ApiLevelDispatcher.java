/*
 * Picks a start routine by platform version: Android 6.0 (API 23, M) and later run
 * PermissionHelperM, older versions run PermissionHelperLegacy.
 */
package fast.booster;

import android.content.Context;
import android.os.Build;

public class ApiLevelDispatcher {
    public static void initByApiLevel(Context context) {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PermissionHelperM.start(context);
        } else {
            PermissionHelperLegacy.start(context);
        }
    }
}
