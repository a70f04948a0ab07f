package fast.booster;

/**
 * A list item and the listener told when it is clicked (through ClickDelegate).
 */
public class ItemHolder {
    public interface OnItemClickListener {
        void onItemClick(Object item);
    }

    OnItemClickListener listener;
    /**
     * Plain Object, so one holder type serves any item class.
     */
    Object item;
}
