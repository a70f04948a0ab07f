package fast.booster;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Gets the tap on a weather notification and hands it to the weather module.
 */
public class WeatherReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        WeatherModule module = (WeatherModule) BaseBoostApplication.getInstance().getModule("weather_module");
        if (module != null) {
            module.onNotificationClick();
        }
    }
}
