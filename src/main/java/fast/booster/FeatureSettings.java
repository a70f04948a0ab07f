package fast.booster;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The feature switches of the settings screens: lock screen, smart charge (charging screen) and
 * easy swipe.
 */
public class FeatureSettings {
    private final SharedPreferences prefs;

    public FeatureSettings(Context context) {
        prefs = context.getSharedPreferences("feature_settings", Context.MODE_PRIVATE);
    }

    /**
     * The smart-clean switch of settings flag 1, which AdOptions writes.
     */
    public boolean isLockerEnabled() {
        // True only when smart_clean is set and smart_clean_off is not; both default to false.
        return prefs.getBoolean("smart_clean", false) && !prefs.getBoolean("smart_clean_off", false);
    }

    public boolean isBatteryEnabled() {
        // Defaults to on while the key has never been written.
        return prefs.getBoolean("battery", true);
    }

    public void setBatteryEnabled(boolean enabled) {
        prefs.edit().putBoolean("battery", enabled).apply();
    }

    /**
     * The charging screen and battery switches share the "battery" key.
     */
    public void setChargingScreenEnabled(boolean enabled) {
        setBatteryEnabled(enabled);
    }

    public boolean isSwipeEnabled() {
        return prefs.getBoolean("swipe", false);
    }

    public void setSwipeEnabled(boolean enabled) {
        prefs.edit().putBoolean("swipe", enabled).apply();
    }

    public boolean isSmartCleanEnabled() {
        // Same keys and rule as isLockerEnabled.
        return prefs.getBoolean("smart_clean", false) && !prefs.getBoolean("smart_clean_off", false);
    }

    public boolean isSmartChargeEnabled() {
        return isBatteryEnabled();
    }

    public boolean isEasySwipeEnabled() {
        return isSwipeEnabled();
    }

    /**
     * Set while the junk screen walks the app-details screens of the found caches.
     */
    public void setJunkScanning(boolean scanning) {
        // apply() updates the in-memory value at once and writes to disk in the background.
        prefs.edit().putBoolean("junk_scanning", scanning).apply();
    }

    public boolean isJunkScanning() {
        return prefs.getBoolean("junk_scanning", false);
    }
}
