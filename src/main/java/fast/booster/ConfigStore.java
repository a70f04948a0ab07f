package fast.booster;

import android.content.Context;

/**
 * Where the ad config payload is kept between runs.
 */
public class ConfigStore {
    private final ConfigPreferences preferences;
    private AdItem adItem;

    public ConfigStore(Context context) {
        preferences = new ConfigPreferences(context);
    }

    public ConfigPreferences getPreferences() {
        return preferences;
    }

    /**
     * The package the app-install card is about, as PackageChangeReceiver stored it; kept in
     * memory only.
     */
    public AdItem getAdItem() {
        // Null until set and gone when the process ends, unlike the payload kept in preferences.
        return adItem;
    }

    public void setAdItem(AdItem adItem) {
        this.adItem = adItem;
    }
}
