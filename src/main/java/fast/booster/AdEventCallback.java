package fast.booster;

/**
 * onEvent carries three strings and a code. The other methods report TaskChain progress.
 */
public interface AdEventCallback {
    void onEvent(String first, String second, int code, String third);

    void onUpdate(TaskChain chain);

    void onEnd(TaskChain chain);

    void onStart(TaskChain chain);
}
