package fast.booster;

/**
 * Keeps one text value.
 */
public interface DataCache {
    /**
     * Any failure is thrown to the caller; the interface declares no recovery.
     */
    void save(String text) throws Exception;
}
