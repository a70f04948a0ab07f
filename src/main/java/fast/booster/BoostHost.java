package fast.booster;

/**
 * Receives the answer of a data request: the request, the error if it failed, and the result.
 */
public interface BoostHost {
    /**
     * error is null on success; data is passed on as received either way.
     */
    void onDataLoaded(LoadOptions request, ServiceException error, Object data);
}
