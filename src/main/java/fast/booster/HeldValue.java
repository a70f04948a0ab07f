package fast.booster;

/**
 * The value a ValueHolder holds.
 */
public class HeldValue {
}
