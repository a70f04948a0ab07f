package fast.booster;

/**
 * A failure of one ad source: its unit id, its network name and what went wrong.
 */
public class AdException extends Exception {
    private final String adUnitId;
    private final String networkName;

    public AdException(String adUnitId, String networkName, String message) {
        // The message reads "<network> <unit id>: <message>", for example "fb 123: no fill".
        super(networkName + " " + adUnitId + ": " + message);
        this.adUnitId = adUnitId;
        this.networkName = networkName;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public String getNetworkName() {
        return networkName;
    }
}
