package fast.booster;

/**
 * Marks the event bus as a component other components may ask for.
 */
public interface Subscriber {
}
