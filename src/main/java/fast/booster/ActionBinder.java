package fast.booster;

import android.content.Context;
import android.media.AudioManager;
import android.provider.Settings;

/**
 * Shows a tool on an item view: its title, and an icon whose colour tells whether the setting it
 * switches is on.
 */
public class ActionBinder {
    /**
     * Tool action names as isOn compares them; any other action reads as off.
     */
    public static final String WIFI = "wifi";
    public static final String BLUETOOTH = "bluetooth";
    public static final String FLASHLIGHT = "flashlight";
    public static final String RINGER = "ringer";
    public static final String MOBILE_DATA = "mobile_data";
    public static final String ROTATION = "rotation";
    public static final String BRIGHTNESS = "brightness";
    private static ActionBinder instance;

    public static synchronized ActionBinder getInstance() {
        if (instance == null) {
            instance = new ActionBinder();
        }
        return instance;
    }

    public void bind(Context context, ItemView view, SwipeItem item) {
        // String.valueOf turns a null title into the text "null".
        view.setTitle(String.valueOf(item.title));
        // There are only two icons, on and off, chosen by isOn at bind time. A view shows the
        // state as it was when last bound.
        int icon = isOn(context, item.action) ? SwipeResourceIds.drawable.swipe_tool_on
                : SwipeResourceIds.drawable.swipe_tool_off;
        view.setItemIcon(IconUtils.drawableToIconBitmap(context.getResources().getDrawable(icon), context));
    }

    /** Whether the setting behind a tool is on now. */
    public boolean isOn(Context context, String action) {
        if (WIFI.equals(action)) {
            // The Wi-Fi and Bluetooth helpers refresh their cached state before it is read.
            WifiStateHelper.refreshWifi(context);
            return WifiStateHelper.isEnabled();
        } else if (BLUETOOTH.equals(action)) {
            BluetoothHelper.getInstance().refresh();
            return BluetoothHelper.getInstance().isEnabled();
        } else if (FLASHLIGHT.equals(action)) {
            return ToolActionHandler.getInstance().getFlashState() == FlashState.SWITCHED_ON;
        } else if (RINGER.equals(action)) {
            AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            // Only the normal ringer mode counts as on; vibrate and silent read as off.
            return am != null && am.getRingerMode() == AudioManager.RINGER_MODE_NORMAL;
        } else if (MOBILE_DATA.equals(action)) {
            // A missing global "mobile_data" value reads as 0, so off.
            return Settings.Global.getInt(context.getContentResolver(), "mobile_data", 0) == 1;
        } else if (ROTATION.equals(action)) {
            return Settings.System.getInt(context.getContentResolver(),
                    Settings.System.ACCELEROMETER_ROTATION, 0) == 1;
        } else if (BRIGHTNESS.equals(action)) {
            // On means automatic brightness; a missing setting defaults to manual, so off.
            return Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE,
                    Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL) == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC;
        }
        return false;
    }
}
