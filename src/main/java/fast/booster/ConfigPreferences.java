package fast.booster;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The saved ad config payload, as received (possibly encrypted).
 */
public class ConfigPreferences {
    private final SharedPreferences prefs;

    public ConfigPreferences(Context context) {
        prefs = context.getSharedPreferences("ad_config", Context.MODE_PRIVATE);
    }

    public void save(String payload) {
        // apply writes in the background, so a save just before the process dies may be lost.
        prefs.edit().putString("payload", payload).apply();
    }

    public String load() {
        // null when nothing has been saved yet.
        return prefs.getString("payload", null);
    }
}
