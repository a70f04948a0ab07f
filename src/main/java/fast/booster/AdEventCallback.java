package fast.booster;

/**
 * onTaskFailed carries the failed source's network, unit id, error code and reason. The other
 * methods report TaskChain progress.
 */
public interface AdEventCallback {
    void onTaskFailed(String networkName, String adUnitId, int errorCode, String reason);

    void onLoaded(TaskChain chain);

    void onFailed(TaskChain chain);

    void onClicked(TaskChain chain);
}
