package fast.booster;

/**
 * Declares no members and only gives ModelLoader another type name.
 */
public interface TrackingListener extends ModelLoader {
}
