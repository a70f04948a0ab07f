package fast.booster;

/**
 * Gets the outcome of a ServiceCall on the main thread: the value, or the error it threw.
 */
public interface ServiceCallback {
    /**
     * key is the request the outcome belongs to. error is set when the call threw.
     */
    void onResult(LoadOptions key, Object value, ServiceException error);
}
