package fast.booster;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A general purpose cache that uses an {@link java.util.LinkedHashMap} in access order to keep
 * references to cached entries and evicts the least recently accessed entries when the maximum
 * cache size is reached.
 *
 */
public class LruCache2<T, Y> {
    /**
     * With access order set to true, every get or put moves an entry to the tail. The iterator's
     * first entry is therefore always the least recently used one, and trimToSize removes it
     * first.
     */
    private final LinkedHashMap<T, Y> cache = new LinkedHashMap<T, Y>(100, 0.75f, true);

    private final int maxSize;
    private int currentSize = 0;
    private int sizeLimit;


    /**
     * Constructor for LruCache.
     *
     * @param size The maximum size of the cache, the units must match the units used in {@link
     *             #getSize(Object)}.
     */
    public LruCache2(int size) {
        this.maxSize = size;
        this.sizeLimit = maxSize;
    }



    /**
     * If we have not exceeded the size limit for the cache, do nothing. Otherwise, call {@link
     * #onItemEvicted(Object, Object)} for each entry pruned until the cache is within the size
     * limit.
     */
    private void evictToLimit() {
        trimToSize(this.sizeLimit);
    }

    /**
     * Returns the size of a single entry in the cache.
     * <p>
     * <p> The default implementation returns 1, making this cache keep a certain number
     * of items. </p>
     */
    protected int getSize(Y item) {
        return 1;
    }

    /**
     * A callback called whenever an item is evicted from the cache. Subclasses can override.
     *
     * @param key  The key of the evicted item.
     * @param item The evicted item.
     */
    protected void onItemEvicted(T key, Y item) {
        // optional override
    }

    /** Returns the sum of the sizes of all items in the cache. */
    public int getCurrentSize() {
        return currentSize;
    }



    /**
     * Returns the item in the cache for the given key or null if no such item exists.
     *
     * @param key The key to check.
     */
    public Y get(T key) {
        return cache.get(key);
    }

    /**
     * Adds the given item to the cache with the given key and returns any previous entry for the
     * given key that may have already been in the cache.
     * <p>
     * <p>If the size of the item is not smaller than the size limit, the item will not be added to
     * the cache and {@link #onItemEvicted(Object, Object)} is called for it instead.
     *
     * @param key  The key to add the item at.
     * @param item The item to add.
     */
    public Y put(T key, Y item) {
        final int itemSize = getSize(item);
        // An item whose size is at least the limit is never stored. It is reported as evicted
        // straight away. With the default size of 1, a limit of 1 stores nothing.
        if (itemSize >= this.sizeLimit) {
            onItemEvicted(key, item);
            return null;
        }

        final Y result = cache.put(key, item);
        // A null value adds nothing to currentSize.
        if (item != null) {
            currentSize += getSize(item);
        }
        // Replacing a key subtracts the old item's size. For example, swapping an item of size 3
        // for one of size 5 raises currentSize by 2.
        if (result != null) {
            currentSize -= getSize(result);
        }

        // The new entry sits at the tail and is smaller than the limit, so older entries are
        // always evicted before it.
        evictToLimit();
        return result;
    }

    /**
     * Removes all items from the cache.
     */
    public void clear() {
        // Every entry is removed and passed to onItemEvicted.
        trimToSize(0);
    }

    /**
     * Removes the item at the given key and returns the removed item if present, and null otherwise.
     *
     * @param key The key to remove the item at.
     */
    public Y remove(T key) {
        final Y value = cache.remove(key);
        // remove does not call onItemEvicted.
        if (value != null) {
            currentSize -= getSize(value);
        }
        return value;
    }

    protected void trimToSize(int size) {
        Map.Entry<T, Y> last;
        // getSize must return the same value for an item for as long as it is cached, or
        // currentSize drifts away from the real total.
        while (currentSize > size) {
            last = cache.entrySet().iterator().next();
            final Y toRemove = last.getValue();
            currentSize -= getSize(toRemove);
            final T key = last.getKey();
            cache.remove(key);
            onItemEvicted(key, toRemove);
        }
    }
}
