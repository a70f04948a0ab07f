/*
 * Callback for an operation's outcome: finished, failed with a code and message, or cancelled.
 */
package fast.booster;

public interface ResultListener {
    void onFinished();

    void onFailed(int errorCode, String errorMessage);

    void onCancelled();
}
