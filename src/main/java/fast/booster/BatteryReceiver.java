package fast.booster;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

/**
 * Gets the battery, power and screen broadcasts. A battery change is stored as the device's
 * BatteryInfo; every broadcast then goes to ChargingManager, once it has been initialised.
 */
public class BatteryReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {
            int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
            // scale defaults to 100, and the scale > 0 check below avoids dividing by zero.
            // Example: level 45 of scale 50 is stored as 90.
            int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
            int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN);
            // A full battery counts as charging too.
            boolean charging = status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
            // The extra is in tenths of a degree: 315 becomes 31.5.
            float temp = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10f;
            int plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0);
            HandlerModule module = BaseBoostApplication.getInstance().getModule("data_module");
            // instanceof also covers a module that is not registered (null).
            if (module instanceof DataModule && scale > 0) {
                ((DataModule) module).getDeviceInfo().setBattery(new BatteryInfo(temp, level * 100 / scale, charging, plugged));
            }
        }
        // Every broadcast is passed on here, not only battery changes.
        try {
            ChargingManager.getInstance().onBatteryEvent(intent);
        } catch (IllegalStateException e) {
            // ChargingManager.init has not run yet.
        }
    }
}
