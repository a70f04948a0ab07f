package fast.booster;

/**
 * Told which location providers are on when the weather module looks for a location.
 */
public interface LocationProviderListener {
    /**
     * One call per provider: GPS here, network in setNetworkEnabled.
     */
    void setGpsEnabled(boolean enabled);

    void setNetworkEnabled(boolean enabled);
}
