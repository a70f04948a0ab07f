package fast.booster;

/**
 * Base of the model caches; clear drops what a cache keeps.
 */
public class ModelCacheBase {
    /**
     * Does nothing here; subclasses that keep state override it.
     */
    public void clear() {
    }
}
