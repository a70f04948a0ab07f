package fast.booster;

/**
 * A {@link fast.booster.MatcherFactory} that creates a {@link fast.booster.LazyResult} once and reuses it
 * when the request is not failure-only and is to be shown; otherwise it returns the never matcher.
 *
 */
public class LazyRequestFactory<R> implements MatcherFactory<R> {
    private final LazyResult.Factory listener;
    private Predicate<R> request;

    LazyRequestFactory(LazyResult.Factory requestBuilder) {
        this.listener = requestBuilder;
    }

    @Override
    public Predicate<R> build(boolean failureOnly, boolean show) {

        if (!(failureOnly) && show) {
            // The LazyResult is created on the first call that asks for it, and the same instance
            // is returned after that.
            if (request == null) {
                request = new LazyResult<R>(listener);
            }
            return request;
        } else {
            // Any other flag combination gets the never matcher, and the cached result stays
            // untouched.
            return NeverMatcher.getNever();
        }


    }
}
