package fast.booster;

/**
 * Decides whether a new value is shown through the given context; NeverMatcher always says no.
 */
public interface Predicate<R> {

    /**
     * True lets the value be shown. PredicateContext declares no members of its own.
     */
    boolean apply(R current, PredicateContext context);

    /**
     * Where the value would be shown.
     */
    interface PredicateContext {
    }
}
