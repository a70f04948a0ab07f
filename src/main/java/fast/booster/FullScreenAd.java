package fast.booster;

/**
 * An interstitial source: loaded first, then shown over the screen.
 */
public abstract class FullScreenAd extends AdObject {

    public abstract void setListener(InterstitialAdapterListener listener);

    /**
     * The base check every load runs first: no load while ads are blocked.
     */
    public void load() throws AdException {
        // Subclasses call super.load() first, so the blocked check and status 9001 come before
        // their own work.
        if (SdkState.isBlocked()) {
            throw new AdException(getAdUnitId(), getNetworkName(), "blocked");
        }
        status = 9001;
    }

    public abstract void show() throws AdException;

    /**
     * Reset and destroy do nothing unless a subclass overrides them.
     */
    public void reset() throws AdException {
    }

    public void destroy() throws AdException {
    }
}
