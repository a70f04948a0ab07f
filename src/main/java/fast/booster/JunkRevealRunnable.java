package fast.booster;

import android.view.View;

/**
 * Posted 50 ms after the app-cache group is scanned. It shows the scan container again and hides the junk info.
 */
class JunkRevealRunnable implements Runnable {
    final JunkCleanerView view;

    JunkRevealRunnable(JunkCleanerView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.scanContainer.setVisibility(View.VISIBLE);
        view.junkInfoLayout.setVisibility(View.INVISIBLE);
    }
}
