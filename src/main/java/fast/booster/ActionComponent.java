package fast.booster;

/**
 * Base of the plain parts ServiceFactory hands out.
 */
public class ActionComponent {
}
