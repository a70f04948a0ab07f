package fast.booster;

import android.content.Context;
import android.widget.ProgressBar;

/**
 * Small spinning indicator shown on a junk group while it is being scanned.
 */
public class LoadingView2 extends ProgressBar {

    public LoadingView2(Context context) {
        super(context);
        setIndeterminate(true);
    }
}
