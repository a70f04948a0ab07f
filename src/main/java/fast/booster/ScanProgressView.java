package fast.booster;

import android.content.Context;
import android.widget.ProgressBar;

/**
 * Small spinning indicator shown on a junk group while it is being scanned.
 */
public class ScanProgressView extends ProgressBar {

    public ScanProgressView(Context context) {
        super(context);
        // Indeterminate, so it spins without any progress value being set.
        setIndeterminate(true);
    }
}
