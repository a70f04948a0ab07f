package fast.booster;

import android.util.Log;

/**
 * The app's Application: creates the modules and gives the screens their getters.
 */
public class FastApplication extends BaseBoostApplication {
    private static FastApplication instance2;

    public static FastApplication getInstance2() {
        return instance2;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance2 = this;
        TaskRunner.init();
        setInitialized();
    }

    /**
     * Stands in for an analytics call: the event is written to the log.
     */
    public void logEvent(String category, String action, String label) {
        Log.i("event", category + " / " + action + " / " + label);
    }
}
