package fast.booster;

import android.util.Log;

/**
 * Debug log lines under a tag.
 */
public class Logger {
    public static void log(String tag, String msg) {
        // Log.d, so the lines appear at debug level only.
        Log.d(tag, msg);
    }
}
