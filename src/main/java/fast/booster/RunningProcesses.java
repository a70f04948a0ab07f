package fast.booster;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

/**
 * The running app processes as the ActivityManager reports them.
 */
public class RunningProcesses {

    public static List<ActivityManager.RunningAppProcessInfo> getRunningAppProcesses(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        return activityManager.getRunningAppProcesses();
    }
}
