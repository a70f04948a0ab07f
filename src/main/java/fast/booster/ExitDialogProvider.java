package fast.booster;

import android.app.Activity;
import android.support.v7.app.AlertDialog;

import com.women.fast.booster.R;

/**
 * The confirmation dialog that BaseActivity.showExitDialog shows: one runnable for accept, one for
 * decline or cancel.
 */
public class ExitDialogProvider {

    public void show(Activity activity, final Runnable onAccept, final Runnable onDecline) {
        // Decline runs for the cancel button and for back or outside-touch dismissal. Both
        // runnables must be non-null, since each is run without a check.
        new AlertDialog.Builder(activity)
                .setMessage(R.string.app_name)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> onAccept.run())
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> onDecline.run())
                .setOnCancelListener(dialog -> onDecline.run())
                .show();
    }
}
