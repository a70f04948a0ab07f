package fast.booster;

/**
 * Events of a banner source.
 */
public interface AdListener3 {
    void onLoaded(BaseTask2 task);

    void onError(BaseTask2 task, int errCode, String errMsg);

    void onImpression(BaseTask2 task);

    void onClick(BaseTask2 task);
}
