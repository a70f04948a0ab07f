package fast.booster;

/**
 * The request and the value a ServiceCall returned for it.
 */
public class ServiceResponse {
    private final LoadOptions key;
    private final Object value;

    /**
     * The key lets the caller match the answer to its request. value is untyped, so the caller
     * casts it.
     */
    public ServiceResponse(LoadOptions key, Object value) {
        this.key = key;
        this.value = value;
    }

    public LoadOptions getKey() {
        return key;
    }

    public Object getValue() {
        return value;
    }
}
