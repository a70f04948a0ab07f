package fast.booster;

/**
 * Gives the Predicate for one load, from its two flags.
 */
public interface MatcherFactory<R> {
    /**
     * Both flags come from the caller for that load.
     */
    Predicate<R> create(boolean first, boolean second);
}
