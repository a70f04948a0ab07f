package fast.booster;

import android.content.Context;
import android.net.wifi.WifiManager;

/**
 * Keeps the wifi state the wifi tool shows.
 */
public class WifiStateHelper {
    private static boolean enabled;

    public static void refreshWifi(Context context) {
        WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        enabled = wm != null && wm.isWifiEnabled();
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
