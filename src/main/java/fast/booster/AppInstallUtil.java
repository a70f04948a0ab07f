package fast.booster;

import com.blankj.utilcode.util.AppUtils;

/**
 * Package lookups of this app and of installed apps, through utilcode's AppUtils.
 */
public class AppInstallUtil {

    /**
     * These two read this app's own package; isInstalled takes any package name.
     */
    public static String getPackageName() {
        return AppUtils.getAppPackageName();
    }

    public static boolean isInstalled(String packageName) {
        return AppUtils.isAppInstalled(packageName);
    }

    public static String getVersionName() {
        return AppUtils.getAppVersionName();
    }
}
