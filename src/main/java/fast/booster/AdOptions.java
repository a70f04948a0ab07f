package fast.booster;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The smart-clean (auto clean) switch: an enabled and a disabled flag, always set as opposites.
 */
public class AdOptions {
    private final SharedPreferences prefs;

    public AdOptions(Context context) {
        prefs = context.getSharedPreferences("feature_settings", Context.MODE_PRIVATE);
    }

    public boolean isEnabled() {
        // On only while smart_clean is set and smart_clean_off is not. Both default to false, so a
        // fresh install reads as off.
        return prefs.getBoolean("smart_clean", false) && !prefs.getBoolean("smart_clean_off", false);
    }

    public void setEnabled(boolean enabled) {
        prefs.edit().putBoolean("smart_clean", enabled).apply();
    }

    public void setDisabled(boolean disabled) {
        prefs.edit().putBoolean("smart_clean_off", disabled).apply();
    }
}
