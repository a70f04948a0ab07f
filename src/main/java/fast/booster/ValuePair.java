package fast.booster;

/**
 * A code and the scanned entry it belongs to, posted under R.id.ho (JunkPresenter).
 */
public class ValuePair {

    private int code;
    private CacheGroup payload;

    /**
     * Both values are set only here; there are no setters.
     */
    public ValuePair(int code, CacheGroup payload) {
        this.code = code;
        this.payload = payload;
    }

    public int getCode() {
        return code;
    }

    public CacheGroup getPayload() {
        return payload;
    }
}
