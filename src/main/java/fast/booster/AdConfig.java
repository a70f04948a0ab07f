package fast.booster;

import java.util.List;

/**
 * An entry of the ad config: a list of ad sources, valid until the given time (ms).
 */
public abstract class AdConfig {
    /**
     * An absolute time in ms; nothing in this class compares it with the clock.
     */
    private final long expireTime;

    public AdConfig(long expireTime) {
        this.expireTime = expireTime;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public abstract List<AdObject> getAds();
}
