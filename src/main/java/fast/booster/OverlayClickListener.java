package fast.booster;

import android.view.View;

/**
 * A click on the overlay dismisses it.
 */
class OverlayClickListener implements View.OnClickListener {
    final SystemOverlay overlay;

    OverlayClickListener(SystemOverlay overlay) {
        this.overlay = overlay;
    }

    @Override
    public void onClick(View v) {
        // Any click on the view it is set on dismisses the overlay.
        overlay.dismiss();
    }
}
