/*
 * Keeps ad-related settings in a private SharedPreferences file: the referral channel, app
 * version, last ad-config update time, and a shortcut flag with a capped counter. Every setter
 * writes with apply(), so the new value is visible at once in memory and reaches disk
 * asynchronously. The counter and the flag work as a pair: incrementShortCutCount() raises the
 * count and clears the flag, and isShortCutExist() reads the flag and then sets it.
 */
package fast.booster;

import android.content.Context;
import android.content.SharedPreferences;

public class AdConfigPreferences extends PreferenceStore {
    private SharedPreferences prefs;

    public AdConfigPreferences(Context context) {
        super(context);
        prefs = context.getSharedPreferences("hm_ads_sdk_pref", Context.MODE_PRIVATE);
    }
    private void setShortCutCount(int count) {
        prefs.edit().putInt("SHORT_CUT_COUNT", count).apply();
    }
    public String getRefChannel() {
        // Falls back to "organic" until a channel has been stored.
        return prefs.getString("ref_chl", "organic");
    }

    public void setAppVersion(int version) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("app_ver", version);
        editor.apply();
    }

    public void setLastAdConfigUpdated(long timestamp) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong("last_ad_config_updated", timestamp);
        editor.apply();
    }

    public void setRefChannel(String channel) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("ref_chl", channel);
        editor.apply();
    }

    public int getAppVersion() {
        return prefs.getInt("app_ver", 0);
    }

    public long getLastAdConfigUpdated() {
        return prefs.getLong("last_ad_config_updated", 0L);
    }

    /**
     * Test-and-set: returns the stored flag and, when it was false, also sets it to true, so the
     * first call after a reset returns false and later calls return true.
     */
    public boolean isShortCutExist() {
        boolean exists = prefs.getBoolean("IS_SHORT_CUT_EXIST", false);
        if (!exists) {
            prefs.edit().putBoolean("IS_SHORT_CUT_EXIST", true).apply();
        }

        return exists;
    }

    public void incrementShortCutCount() {
        int count = this.prefs.getInt("SHORT_CUT_COUNT", 0);
        // The count stops at the initializer's max-retries value, and once it gets there the call
        // changes nothing. Example: with a max of 3 and a stored count of 3 it returns at once;
        // with a count of 2 it writes 3.
        if (count >= AdSdkInitializer.getInstance().getMaxRetries()) {
            return;
        }
        setShortCutCount(++count);
        // Clearing the flag makes the next isShortCutExist() return false again.
        this.prefs.edit().putBoolean("IS_SHORT_CUT_EXIST", false).apply();
    }
}
