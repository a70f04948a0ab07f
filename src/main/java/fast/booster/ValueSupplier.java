package fast.booster;

/**
 * A function of no argument.
 */
public interface ValueSupplier {
    /**
     * Returns Object, so each caller casts it to the type it expects.
     */
    Object getValue();
}
