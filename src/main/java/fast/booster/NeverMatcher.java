/*
 * Predicate that rejects every input. One instance is shared, and the factory hands back that same
 * instance whatever flags it receives. The unchecked generic casts still work because apply()
 * never looks at its argument.
 */
package fast.booster;

public class NeverMatcher<R> implements Predicate<R>  {
    private static final NeverMatcher<?> NEVER = new NeverMatcher();
    private static final MatcherFactory<?> NEVER_FACTORY = new NeverMatcherFactory();

    public static <R> MatcherFactory<R> getFactory() {
        return (MatcherFactory<R>) NEVER_FACTORY;
    }

    public static <R> Predicate<R> getNever() {
        return (Predicate<R>) NEVER;
    }

    public static class NeverMatcherFactory<R> implements MatcherFactory<R> {
        @Override
        public Predicate<R> create(boolean first, boolean second) {
            // Both flags are ignored.
            return (Predicate<R>) NeverMatcher.NEVER;
        }
    }
    @Override
    public boolean apply(Object current, Predicate.PredicateContext context) {
        return false;
    }
}
