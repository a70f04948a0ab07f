package fast.booster;

/**
 * Keeps the time of the latest refresh, as text.
 */
public class RefreshService {
    /**
     * Set once when the object is created and not changed here.
     */
    private String lastTimestamp = String.valueOf(System.currentTimeMillis());

    public String getLastTimestamp() {
        return lastTimestamp;
    }
}
