package fast.booster;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;

/**
 * Shows a loaded native ad on its own, as a card in a dialog over the registered keeper activity.
 * The listener hears onOpened when it shows and onClosed when it goes.
 */
public class NativeAdLoader {
    private final BaseBoostApplication host;
    SwitchListener listener;
    private boolean autoShow = true;
    private Dialog dialog;
    private WeightedAdGroup group;

    public NativeAdLoader(BaseBoostApplication host) {
        this.host = host;
    }

    public void setAutoShow(boolean autoShow) {
        this.autoShow = autoShow;
    }

    public void setListener(SwitchListener listener) {
        this.listener = listener;
    }

    public void show(WeightedAdGroup group, NativeAdAdapter ad) {
        // Stored before the keeper check, so onFailed reports this group.
        this.group = group;
        Activity activity = AdSdkInitializer.getInstance().getKeeper();
        // Without a keeper activity nothing can host the dialog, so the listener hears a close
        // instead.
        if (activity == null) {
            onFailed();
            return;
        }
        AdViewHolder card = new NativeAdCard(activity);
        card.bind(group, ad);
        dialog = new Dialog(activity);
        dialog.setContentView(card);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                // Cleared first, so dismiss after the dialog is gone does nothing.
                dialog = null;
                if (listener != null) {
                    // Reads the field, so it reports the group of the latest show call.
                    listener.onClosed(NativeAdLoader.this.group);
                }
            }
        });
        dialog.show();
        // Heard only after the dialog is shown.
        if (listener != null) {
            listener.onOpened(group);
        }
    }

    /**
     * Nothing could be shown: the listener hears a close, so the placement reloads.
     */
    void onFailed() {
        if (listener != null) {
            listener.onClosed(group);
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
