package fast.booster;

import android.content.Context;

/**
 * Before API 23 permissions are granted at install, so there is nothing to ask for.
 */
public class PermissionHelperLegacy {
    /**
     * Does nothing: below API 23 there is no permission to ask for.
     */
    public static void start(Context context) {
    }
}
