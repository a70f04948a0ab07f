/*
 * Opens three private SharedPreferences files in the constructor; the imei and uuid accessors read
 * and write two keys in mob_config_pref.
 */
package fast.booster;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceStore {


    private SharedPreferences sequenceConfigPrefs;

    protected SharedPreferences mobConfigPrefs; //用来存放guarder imei和guarder uuid
    protected SharedPreferences tutorialPrefs;


    public PreferenceStore(Context context) {
        mobConfigPrefs = context.getSharedPreferences("mob_config_pref", Context.MODE_PRIVATE);
        tutorialPrefs = context.getSharedPreferences("tutorial_pref", Context.MODE_PRIVATE);
        sequenceConfigPrefs = context.getSharedPreferences(
                "sequence_config_pref", Context.MODE_PRIVATE);
    }







    /**
     * get imei number
     */
    public String getImei() {
        // Returns null when no imei has been stored, whereas getUuid returns an empty string.
        return mobConfigPrefs.getString("guarder_imei", null);
    }

    /**
     * set imei number
     */
    public void setImei(String imei) {
        SharedPreferences.Editor e = mobConfigPrefs.edit();
        // commit writes synchronously on the calling thread; its success result is ignored.
        e.putString("guarder_imei", imei).commit();
    }

    public String getUuid() {
        return mobConfigPrefs.getString("guarder_uuid", "");
    }

    public void setUuid(String uuid) {
        SharedPreferences.Editor e = mobConfigPrefs.edit();
        e.putString("guarder_uuid", uuid).commit();
    }
}
