package fast.booster;

import android.app.Activity;
import android.support.v4.app.ActivityCompat;

public class PermissionHelper {

    /**
     * Asks the system for the permissions; the answer goes to the activity's
     * onRequestPermissionsResult under requestCode. The listener argument is not used.
     */
    public static void request(Activity activity, Object listener, int requestCode, String[] permissions) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
