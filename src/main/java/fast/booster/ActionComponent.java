package fast.booster;

/**
 * Base of the plain parts ServiceFactory2 hands out.
 */
public class ActionComponent {
}
