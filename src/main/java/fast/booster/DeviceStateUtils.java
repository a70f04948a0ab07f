/*
 * Static helpers that read device state: the battery's charge fraction and charging flag, whether
 * the device counts as idle, and the active network mapped onto the android-job library's
 * JobRequest.NetworkType. Each method queries a system service or a sticky broadcast on every call
 * and keeps no state.
 */
package fast.booster;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.Build;
import android.os.PowerManager;
import android.support.annotation.NonNull;
import android.support.v4.net.ConnectivityManagerCompat;

import com.evernote.android.job.JobRequest;

public final class DeviceStateUtils {
    @TargetApi(17)
	public static BatteryStatus getBatteryStatus(Context context) {
        // Registering a null receiver for the sticky BATTERY_CHANGED broadcast returns its last
        // intent without subscribing; a null result yields UNKNOWN.
        Intent intent = context.registerReceiver(null, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
        if (intent == null) {
            return BatteryStatus.UNKNOWN;
        }
        // The charge fraction is level over scale, so 45 of 100 gives 0.45; when an extra is
        // missing, its -1 default enters the division.
        float level = ((float) intent.getIntExtra("level", -1)) / ((float) intent.getIntExtra("scale", -1));
        int plugged = intent.getIntExtra("plugged", 0);
        // From API 17, wireless also counts as charging.
        boolean charging = plugged == BatteryManager.BATTERY_PLUGGED_AC || plugged == BatteryManager.BATTERY_PLUGGED_USB;
        if (Build.VERSION.SDK_INT >= 17) {
            if (charging || plugged == BatteryManager.BATTERY_PLUGGED_WIRELESS) {
                charging = true;
            } else {
                charging = false;
            }
            return new BatteryStatus(charging, level);
        }
        if (plugged == BatteryManager.BATTERY_PLUGGED_AC || plugged == BatteryManager.BATTERY_PLUGGED_USB) {
            charging = true;
        } else {
            charging = false;
        }
        return new BatteryStatus(charging, level);
    }

    public static boolean isDisabled() {
        return false;
    }

    /**
     * On API 23 and later, doze mode or a non-interactive device counts as idle; on API 20 to 22,
     * only non-interactive; on older versions, a screen that is off.
     */
    public static boolean isDeviceIdle(Context context) {
        PowerManager powerManager = (PowerManager) context.getSystemService("power");
        if (Build.VERSION.SDK_INT >= 23) {
            return powerManager.isDeviceIdleMode() || !powerManager.isInteractive();
        } else if (Build.VERSION.SDK_INT >= 20) {
            return !powerManager.isInteractive();
        } else {
            return !powerManager.isScreenOn();
        }
    }

    /**
     * Returns ANY when the lookup throws or nothing is connecting, UNMETERED for an unmetered
     * network, CONNECTED for a metered network while roaming, and NOT_ROAMING otherwise.
     */
    @NonNull
    public static JobRequest.NetworkType getActiveNetworkType(@NonNull Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
        NetworkInfo networkInfo;
        try {
            networkInfo = connectivityManager.getActiveNetworkInfo();
        } catch (Throwable th) {
            return JobRequest.NetworkType.ANY;
        }
        if (networkInfo == null || !networkInfo.isConnectedOrConnecting()) {
            return JobRequest.NetworkType.ANY;
        }
        if (!ConnectivityManagerCompat.isActiveNetworkMetered(connectivityManager)) {
            return JobRequest.NetworkType.UNMETERED;
        }
        if (networkInfo.isRoaming()) {
            return JobRequest.NetworkType.CONNECTED;
        }
        return JobRequest.NetworkType.NOT_ROAMING;
    }
}
