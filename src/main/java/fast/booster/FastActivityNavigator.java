/*
 * Builds and starts the intents for the app's screens. Most methods take a request code, and -49
 * means launch without waiting for a result; the one-argument overloads pass -49. For RAM boost,
 * cool down and battery, a Prefs interval check picks the target. When Prefs reports the named
 * interval as active, the matching "Over" screen opens instead of the main one.
 */
package fast.booster;

import android.content.Context;
import android.content.Intent;

/**
 * booster Activity的跳转过程的包装
 */
public class FastActivityNavigator {
    /**
     * The intent is built on context but started from activity. NEW_TASK lets it start outside the
     * caller's task, and SINGLE_TOP reuses the screen if it is already on top. x is always 0; y comes
     * from ContextUtils.getTopOffset.
     */
    public static void openWeatherDetail(Context context, BaseActivity activity) {
        Intent intent = new Intent(context, WeatherDetailActivity.class);
        intent.putExtra("x", 0);
        intent.putExtra("y", ContextUtils.getTopOffset(context));
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    /**
     * Always launches without a result.
     */
    public static void openAboutUs(BaseActivity activity) {
        Intent intent = new Intent(activity, AboutUsFastActivity.class);
        activity.launchActivity(intent);
    }

    /**
     * Here -49 is not special: any request code, -49 included, goes to launchActivityForResult.
     */
    public static void openGiftSurprise(BaseActivity activity, int requestCode) {
        Intent intent = new Intent(activity, GiftSurpriseFastActivity.class);
        activity.launchActivityForResult(intent, requestCode);
    }

    public static void openJunkClear(BaseActivity activity) {
        // -49 is the no-result marker that the two-argument overload checks for.
        openJunkClear(activity, -49);
    }

    /**
     * The int is not used as a request code. It travels as the "flag" extra, and the screen starts
     * without a result.
     */
    public static void openNavSettings(BaseActivity activity, int requestCode) {
        Intent intent = new Intent(activity, NavSettingsFastActivity.class);
        intent.putExtra("flag", requestCode);
        activity.launchActivity(intent);
    }

    public static void openCoolDown(BaseActivity activity) {
        openCoolDown(activity, -49);
    }

    public static void openRamBoost(BaseActivity activity, int requestCode) {

        Intent intent = null;
        // The key is MEMORY_BOOSTER_INTERVAL, and it is checked on each call. So two calls with
        // the same arguments can open different screens.
        if (!Prefs.getInstance().isInInterval("MEMORY_BOOSTER_INTERVAL")) {
            intent = new Intent(activity, RAMBoostFastActivity.class);
        } else {
            intent = new Intent(activity, RAMBoostOverFastActivity.class);
        }

        // -49 表示不需要返回结果
        if (-49 == requestCode) {
            activity.launchActivity(intent);
        } else {
            activity.launchActivityForResult(intent, requestCode);
        }
    }

    public static void openPowerBattery(BaseActivity activity) {
        openPowerBattery(activity, -49);
    }

    /**
     * Unlike the three interval-gated screens, junk clear always opens the same activity.
     */
    public static void openJunkClear(BaseActivity activity, int requestCode) {
        Intent intent = new Intent(activity, JunkClearFastActivity.class);
        if (-49 == requestCode) {
            activity.launchActivity(intent);
        } else {
            activity.launchActivityForResult(intent, requestCode);
        }
    }

    public static void openCoolDown(BaseActivity activity, int requestCode) {
        Intent coolIntent = null;
        // Same pattern as openRamBoost, with key CPU_COOLER_INTERVAL choosing between
        // CoolDownFastActivity and CoolDownOverFastActivity.
        if (!Prefs.getInstance().isInInterval("CPU_COOLER_INTERVAL")) {
            coolIntent = new Intent(activity, CoolDownFastActivity.class);
        } else {
            coolIntent = new Intent(activity, CoolDownOverFastActivity.class);
        }

        if (-49 == requestCode) {
            activity.launchActivity(coolIntent);
        } else {
            activity.launchActivityForResult(coolIntent, requestCode);
        }
    }

    public static void openPowerBattery(BaseActivity activity, int requestCode) {
        Intent intent = null;
        // Same pattern, with key BATTERY_SAVER_INTERVAL.
        if (!Prefs.getInstance().isInInterval("BATTERY_SAVER_INTERVAL")) {
            intent = new Intent(activity, PowerBatteryFastActivity.class);
        } else {
            intent = new Intent(activity, PowerBatteryFastOverActivity.class);
        }

        // Any value other than -49, other negatives included, goes through
        // launchActivityForResult.
        if (-49 == requestCode) {
            activity.launchActivity(intent);
        } else {
            activity.launchActivityForResult(intent, requestCode);
        }
    }
}
