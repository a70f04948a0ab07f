package fast.booster;

import org.json.JSONObject;

/**
 * One named section of the ad config (primary or secondary): plain values by key.
 */
public class ConfigValue {
    private final JSONObject values;

    public ConfigValue(JSONObject values) {
        // A null section becomes empty, so every getter gives its fallback.
        this.values = values != null ? values : new JSONObject();
    }

    public String getString(String key) {
        // null when the key is missing.
        return values.optString(key, null);
    }

    public boolean getBoolean(String key, boolean fallback) {
        return values.optBoolean(key, fallback);
    }

    public int getInt(String key, int fallback) {
        return values.optInt(key, fallback);
    }
}
