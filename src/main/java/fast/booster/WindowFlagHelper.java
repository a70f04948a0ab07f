package fast.booster;

import android.app.Activity;
import android.view.WindowManager;

public class WindowFlagHelper {

    /**
     * Shows the activity over the lock screen; when it is to be seen now, also turns the screen on.
     */
    public static void setWindowFlags(Activity activity, boolean visible) {
        int flags = WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED;
        if (visible) {
            flags |= WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON;
        }
        activity.getWindow().addFlags(flags);
    }
}
