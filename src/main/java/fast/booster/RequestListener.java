package fast.booster;

/**
 * Callbacks for the start and the failure of a {@link Source}.
 */
public interface RequestListener {


    void onStart(Source thumbAdapter);

    /**
     * errorCode and errorMessage describe why the given source failed.
     */
    void onFailure(Source task, int errorCode, String errorMessage);


}
