package fast.booster;

/**
 * Remembers whether the screen is on, as told by ChargingManager's screen events.
 */
public class ScreenManager {

    private static ScreenManager instance;
    /**
     * Starts true, so before any screen event arrives the screen counts as on.
     */
    private boolean screenOn = true;

    /**
     * Synchronized so two threads cannot each create an instance.
     */
    public static synchronized ScreenManager getInstance() {
        if (instance == null) {
            instance = new ScreenManager();
        }
        return instance;
    }

    public void onScreenOn() {
        screenOn = true;
    }

    public void onScreenOff() {
        screenOn = false;
    }
}
