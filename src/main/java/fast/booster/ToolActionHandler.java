package fast.booster;

import android.bluetooth.BluetoothAdapter;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;

/**
 * Runs a tool of the fan, keyed by its action (swipe_tools_action_array): wifi, bluetooth,
 * flashlight, ringer mode, mobile data, auto-rotate, auto-brightness. Each switch flips the
 * setting and redraws the tool; where the app may not switch it (mobile data, or system settings
 * without the write permission) the matching settings screen opens and the panel closes.
 */
public class ToolActionHandler {
    private static ToolActionHandler instance;
    private BaseFlashlight flashlight;

    /**
     * The handler is built on the first call. synchronized stops two threads from building two
     * handlers, each with its own flashlight.
     */
    public static synchronized ToolActionHandler getInstance() {
        if (instance == null) {
            instance = new ToolActionHandler();
        }
        return instance;
    }

    public FlashState getFlashState() {
        // Until the first flashlight toggle there is no flashlight, and that reads as off.
        return flashlight != null ? flashlight.getState() : FlashState.SWITCHED_OFF;
    }

    public BaseFlashlight getFlashlight() {
        return flashlight;
    }

    public void handleAction(Context context, AppIconView view, SwipeItem item, PanelView panel) {
        String action = item.action;
        ContentResolver resolver = context.getContentResolver();
        if (ActionBinder.WIFI.equals(action)) {
            WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            wm.setWifiEnabled(!wm.isWifiEnabled());
            WifiStateHelper.refreshWifi(context);
        } else if (ActionBinder.BLUETOOTH.equals(action)) {
            // A null adapter skips the toggle, but the tool is still refreshed.
            BluetoothAdapter adapter = BluetoothHelper.getInstance().getAdapter();
            if (adapter != null) {
                if (adapter.isEnabled()) {
                    adapter.disable();
                } else {
                    adapter.enable();
                }
            }
            BluetoothHelper.getInstance().refresh();
        } else if (ActionBinder.FLASHLIGHT.equals(action)) {
            toggleFlashlight(context);
        } else if (ActionBinder.RINGER.equals(action)) {
            AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            // normal -> vibrate -> silent -> normal
            int mode = am.getRingerMode();
            int next = mode == AudioManager.RINGER_MODE_NORMAL ? AudioManager.RINGER_MODE_VIBRATE
                    : mode == AudioManager.RINGER_MODE_VIBRATE ? AudioManager.RINGER_MODE_SILENT
                    : AudioManager.RINGER_MODE_NORMAL;
            // Newer Android can refuse a change into or out of silent with SecurityException;
            // normal is set instead.
            try {
                am.setRingerMode(next);
            } catch (SecurityException e) {
                am.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
            }
        } else if (ActionBinder.MOBILE_DATA.equals(action)) {
            openSettings(context, new Intent(Settings.ACTION_DATA_ROAMING_SETTINGS), panel);
        } else if (ActionBinder.ROTATION.equals(action) || ActionBinder.BRIGHTNESS.equals(action)) {
            // From API 23, writing System settings needs the user's grant. Without it, this
            // package's grant screen opens instead.
            if (Build.VERSION.SDK_INT >= 23 && !Settings.System.canWrite(context)) {
                openSettings(context, new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS,
                        Uri.parse("package:" + context.getPackageName())), panel);
            } else if (ActionBinder.ROTATION.equals(action)) {
                // 1 means on, and a missing value reads as 0, so the first tap turns rotation on.
                int on = Settings.System.getInt(resolver, Settings.System.ACCELEROMETER_ROTATION, 0);
                Settings.System.putInt(resolver, Settings.System.ACCELEROMETER_ROTATION, on == 1 ? 0 : 1);
            } else {
                // A missing value reads as manual, so the first tap turns automatic on.
                int mode = Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE,
                        Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
                Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE,
                        mode == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC
                                ? Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL
                                : Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
            }
        }
        // Every action rebinds the view, even one that only opened a settings screen and changed
        // nothing yet.
        ActionBinder.getInstance().bind(context, view, item);
    }

    private void toggleFlashlight(Context context) {
        try {
            if (flashlight == null) {
                // The application context is passed because the flashlight is kept beyond this
                // call.
                flashlight = Build.VERSION.SDK_INT >= 21 ? new CameraFlash(context.getApplicationContext())
                        : new FlashlightController(context.getApplicationContext());
            }
            if (flashlight.getState() == FlashState.SWITCHED_ON) {
                flashlight.turnOff();
            } else {
                flashlight.turnOn();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void openSettings(Context context, Intent intent, PanelView panel) {
        // Needed because the context need not be an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The panel closes even if no activity could start. panel may be null.
        if (panel != null) {
            panel.collapse();
        }
    }
}
