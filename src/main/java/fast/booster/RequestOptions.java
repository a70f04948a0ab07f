package fast.booster;

/**
 * Marks an object whose methods a ServiceCall runs, each found by its MethodIdentifier id.
 */
public interface RequestOptions {
}
