package fast.booster;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

public class PermissionHelper {

    /**
     * True when every one of the permissions is granted.
     */
    public static boolean isGranted(Context context, String[] permissions) {
        // An empty array has nothing to deny, so it returns true.
        for (String permission : permissions) {
            // Stops at the first permission not granted.
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Asks the system for the permissions; the answer goes to the activity's
     * onRequestPermissionsResult under requestCode. The listener argument is not used.
     */
    public static void request(Activity activity, Object listener, int requestCode, String[] permissions) {
        // Returns at once; the result arrives later through the activity.
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
