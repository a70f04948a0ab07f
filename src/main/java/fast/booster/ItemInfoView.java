package fast.booster;

import android.content.Context;
import android.view.LayoutInflater;

/**
 * The floating copy of an item that follows the finger while it is dragged. It is built in code,
 * so it inflates its own icon and title and binds them as an inflated ItemView would.
 */
public class ItemInfoView extends ItemView {
    public ItemInfoView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(SwipeResourceIds.LayoutIds.swipe_item_content, this, true);
        // Called by hand because inflating children into this view never calls it, and binding
        // happens there.
        onFinishInflate();
    }
}
