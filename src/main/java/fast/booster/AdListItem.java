package fast.booster;

/**
 * An entry of the list the host hands to SwipeManager.setItems.
 */
public class AdListItem {
}
