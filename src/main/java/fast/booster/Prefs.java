package fast.booster;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's flag store (one SharedPreferences file): the "recently optimized" interval flags,
 * which the app clears 5 minutes after they are set (message R.id.hp), and the DEV flag.
 */
public class Prefs {

    /**
     * Replaced whenever the running application changes, so this store never holds a context other
     * than the current application.
     */
    private static Prefs instance;

    private final Context context;

    private final SharedPreferences prefs;

    private Prefs(Context context) {
        this.context = context;
        this.prefs = context.getSharedPreferences("booster_prefs", Context.MODE_PRIVATE);
    }

    /**
     * The store of the running application (a new application gets a new store object).
     */
    public static synchronized Prefs getInstance() {
        BaseBoostApplication app = BaseBoostApplication.getInstance();
        // A new application object gets a new store, so a store is never tied to an application
        // that is no longer running.
        if (instance == null || instance.context != app) {
            instance = new Prefs(app);
        }
        return instance;
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        // apply writes to disk in the background, but getBoolean sees the new value at once.
        prefs.edit().putBoolean(key, value).apply();
    }

    /**
     * True while the task's interval flag is set, i.e. the task ran less than 5 minutes ago.
     */
    public boolean isInInterval(String key) {
        // A key never written reads as false, so a task that has never run is outside its
        // interval.
        return getBoolean(key);
    }
}
