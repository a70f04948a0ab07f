package fast.booster;

import android.view.KeyEvent;
import android.view.View;

/**
 * The back key dismisses the overlay.
 */
class OverlayKeyListener implements View.OnKeyListener {
    final SystemOverlay overlay;

    OverlayKeyListener(SystemOverlay overlay) {
        this.overlay = overlay;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Both back events are consumed, but dismiss runs only on the up, once per press.
            if (event.getAction() == KeyEvent.ACTION_UP) {
                overlay.dismiss();
            }
            return true;
        }
        // Other keys pass on to the next handler.
        return false;
    }
}
