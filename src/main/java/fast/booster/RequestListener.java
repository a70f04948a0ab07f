package fast.booster;

/**
 * Callbacks for the start and the failure of a {@link Source}.
 */
public interface RequestListener {


    void onStart(Source source);

    /**
     * errorCode and errorMessage describe why the given source failed.
     */
    void onFailure(Source source, int errorCode, String errorMessage);


}
