package fast.booster;

/**
 * Base of the weather entities read from JSON.
 */
public class BaseEntity {
}
