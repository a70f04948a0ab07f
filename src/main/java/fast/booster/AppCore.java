package fast.booster;

/**
 * Told which location providers are on when the weather module looks for a location.
 */
public interface AppCore {
    void setGpsEnabled(boolean enabled);

    void setNetworkEnabled(boolean enabled);
}
