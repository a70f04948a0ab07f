package fast.booster;

/**
 * Receives events of type T.
 */
public interface EventHandler<T> {
    /**
     * The wildcard lets a handler of T accept events of any subtype of T.
     */
    void handle(Event<? extends T> event);
}
