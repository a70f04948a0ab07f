package fast.booster;

/**
 * One ad source of a placement's waterfall: a network ("am", "am_new", "fb", "mp", "ft", "da")
 * and its unit id. status is 9001 while loading, 9003 after a failure and 9004 once loaded.
 */
public abstract class AdObject {
    protected int status;

    public abstract String getNetworkName();

    /**
     * Null here; sources that have a unit id override this.
     */
    public String getAdUnitId() {
        return null;
    }

    public int getStatus() {
        return status;
    }
}
