package fast.booster;

/**
 * A rewarded-video source: load loads it, show plays it.
 */
public abstract class BaseTask extends AdObject {

    /**
     * The base check every load runs first (subclasses call it before loading): no load while ads
     * are blocked.
     */
    public void load() throws AdException {
        if (SdkState.isBlocked()) {
            throw new AdException(getAdUnitId(), getNetworkName(), "blocked");
        }
        // Reached only after the block check passes; a blocked load throws and leaves status
        // unchanged.
        status = 9001;
    }

    public abstract void show() throws AdException;
}
