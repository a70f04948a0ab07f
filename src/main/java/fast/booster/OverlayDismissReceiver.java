package fast.booster;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Dismisses the overlay when the home key closes the system dialogs or the screen goes off.
 */
class OverlayDismissReceiver extends BroadcastReceiver {
    final SystemOverlay overlay;

    OverlayDismissReceiver(SystemOverlay overlay) {
        this.overlay = overlay;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(action)) {
            // Only the home-key reason dismisses. A missing reason extra is null and does not
            // match.
            if (overlay.homeKeyValue.equals(intent.getStringExtra(overlay.reasonKey))) {
                overlay.dismiss();
            }
        } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
            // Screen off dismisses whatever the reason.
            overlay.dismiss();
        }
    }
}
