package fast.booster;

/**
 * A memoizing provider that is thread safe.
 */
final class DoubleCheckProvider<T> implements Provider<T> {

  /**
   * A sentinel instead of null, so a null from the delegate is memoized too.
   */
  private static final Object UNINITIALIZED = new Object();

  /**
   * Delegate used to initialize {@link #instance}. After {@link #instance} is initialized this field
   * is set to {@code null}.
   */
  private volatile Provider<T> delegate;

  /** The memoized instance of the element from the {@link #delegate} provider. */
  private volatile Object instance = UNINITIALIZED;

  /**
   * Constructs the provider
   *
   * @param component The factory that creates the instance
   */
  DoubleCheckProvider(ComponentFactory<T> component, ComponentContainer componentContainer) {
    this.delegate = ProviderFactory.create(component, componentContainer);
  }

  @Override
  @SuppressWarnings("unchecked")
  public final T get() {
    Object result = instance;
    // Fast path: once initialized, each call costs only a volatile read with no locking.
    if (result == UNINITIALIZED) {
      synchronized (this) {
        result = instance;
        // Checked again under the lock because another thread may have initialized it while this
        // one waited. If delegate.get throws, the instance stays UNINITIALIZED and the next call
        // retries.
        if (result == UNINITIALIZED) {
          instance = result = delegate.get();

          // The delegate is not needed once the instance exists.
          delegate = null;
        }
      }
    }
    return (T) result;
  }
}
