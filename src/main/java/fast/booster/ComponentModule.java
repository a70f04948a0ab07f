package fast.booster;

/**
 * The storage parts a RemoteDataSource routes to: the evaluator, the cache and the record service.
 */
public interface ComponentModule {
    /**
     * A RemoteDataSource reaches its three storage parts through these getters.
     */
    UserTrustEvaluator getEvaluator();

    DataCache getCache();

    RecordService getRecordService();
}
