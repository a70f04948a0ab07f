/*
 * Forwards a dialog button click to the owning RateDialog's ResultListener as onCancelled. The
 * listener is looked up at click time, and a null one makes the click do nothing.
 */
package fast.booster;

import android.content.DialogInterface;

final class NegativeClickListener implements DialogInterface.OnClickListener {
    final RateDialog owner;

    NegativeClickListener(RateDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ResultListener listener = RateDialog.getListener(this.owner);
        if (listener != null) {
            listener.onCancelled();
        }

    }

}
