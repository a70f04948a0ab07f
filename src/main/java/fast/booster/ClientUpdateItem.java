package fast.booster;

/**
 * Base of the client update items.
 */
public class ClientUpdateItem {
}
