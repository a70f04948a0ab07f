package fast.booster;

/**
 * The app's own state, through utilcode.
 */
public class AppUtils {

    /**
     * True while one of the app's screens is in the foreground.
     */
    public static boolean hasResumedActivity() {
        // Written out in full because this class is also called AppUtils.
        return com.blankj.utilcode.util.AppUtils.isAppForeground();
    }
}
