package fast.booster;

/**
 * Host hook of the swipe panel: runs the action of a type 3 item, passed by its id.
 */
public interface SwipeConfig {
    /**
     * The host decides what each item id runs.
     */
    void onAction(int itemId);
}
