package fast.booster;

/**
 * An event, routed by EventBus according to its type.
 */
public final class Event<T> {
    /**
     * The class token keeps T at run time, which erasure would otherwise lose.
     */
    private final Class<T> type;

    public Event(Class<T> type) {
        this.type = type;
    }

    public Class<T> getType() {
        return type;
    }
}
