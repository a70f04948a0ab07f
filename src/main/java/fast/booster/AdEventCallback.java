package fast.booster;

/**
 * onTaskFailed carries three strings and a code. The other methods report TaskChain progress.
 */
public interface AdEventCallback {
    void onTaskFailed(String first, String second, int code, String third);

    void onLoaded(TaskChain chain);

    void onFailed(TaskChain chain);

    void onClicked(TaskChain chain);
}
