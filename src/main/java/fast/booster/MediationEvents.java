package fast.booster;

/**
 * Types of the deprecated mediation callbacks.
 */
@Deprecated
public final class MediationEvents {
    /**
     * A holder of types only; it is never instantiated.
     */
    private MediationEvents() {
    }

    /**
     * Why an ad request failed.
     */
    public enum AdRequestError {
        INVALID_REQUEST,
        NO_FILL,
        NETWORK_ERROR,
        INTERNAL_ERROR
    }
}
