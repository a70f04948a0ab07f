package fast.booster;

/**
 * Base of the request builders handed to the HTTP executor.
 */
public class ModelBase {
}
