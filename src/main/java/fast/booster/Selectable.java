/*
 * Marker interface with no methods, implemented by CacheItem and JunkType so both fit in one
 * List<Selectable>.
 */
package fast.booster;

public interface Selectable {
}
