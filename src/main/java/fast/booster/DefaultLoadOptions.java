package fast.booster;

/**
 * The options used when a load names none.
 */
public class DefaultLoadOptions extends LoadOptions {
}
