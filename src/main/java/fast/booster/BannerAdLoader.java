package fast.booster;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

/**
 * Shows a loaded banner on its own, in a dialog over the registered keeper activity. The listener
 * hears onOpened when it shows and onClosed when it goes.
 */
public class BannerAdLoader {
    private final BaseBoostApplication host;
    private SwitchListener listener;
    private boolean autoShow = true;
    private Dialog dialog;
    private WeightedAdGroup group;

    public BannerAdLoader(BaseBoostApplication host) {
        this.host = host;
    }

    public void setAutoShow(boolean autoShow) {
        this.autoShow = autoShow;
    }

    public void setListener(SwitchListener listener) {
        this.listener = listener;
    }

    public void show(WeightedAdGroup group, BannerAd banner) {
        this.group = group;
        // Without a keeper or a view, the listener hears onClosed at once and never onOpened.
        Activity activity = AdSdkInitializer.getInstance().getKeeper();
        View view = banner.getView();
        if (activity == null || view == null) {
            if (listener != null) {
                listener.onClosed(group);
            }
            return;
        }
        // A view can have only one parent, so it leaves its old container before becoming the
        // dialog's content.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        dialog = new Dialog(activity);
        dialog.setContentView(view);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                // Cleared so a later dismiss does nothing.
                dialog = null;
                if (listener != null) {
                    // The group of the latest show, not the one captured when this listener was
                    // made.
                    listener.onClosed(BannerAdLoader.this.group);
                }
            }
        });
        dialog.show();
        if (listener != null) {
            listener.onOpened(group);
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Closes the banner without telling the listener.
     */
    public void release() {
        SwitchListener old = listener;
        listener = null;
        dismiss();
        // The listener is put back afterwards, so later shows still report to it.
        listener = old;
    }
}
