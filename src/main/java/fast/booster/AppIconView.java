package fast.booster;

import android.content.Context;
import android.util.AttributeSet;

/**
 * An item of the fan; for a recent task it also holds the app the task belongs to.
 */
public class AppIconView extends ItemView {
    /**
     * Holds the recent task's app; other items of the fan need not set it.
     */
    public HomeApp item;

    public AppIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
