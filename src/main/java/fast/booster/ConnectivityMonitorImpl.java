package fast.booster;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

/**
 * Listens to the connectivity broadcast through a NetworkChangeReceiver while registered.
 */
public class ConnectivityMonitorImpl extends ConnectivityMonitor {
    private final Context context;
    private NetworkChangeReceiver receiver;

    public ConnectivityMonitorImpl(Context context, Listener listener) {
        // The application context is kept so the monitor does not hold on to an activity.
        this.context = context.getApplicationContext();
        this.listener = listener;
    }

    @Override
    public void register() {
        // A second register does nothing, so the receiver is never registered twice.
        if (receiver == null) {
            // Read first, so the state is current before the first broadcast arrives.
            isConnected = checkConnected(context);
            receiver = new NetworkChangeReceiver(this);
            context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    @Override
    public void unregister() {
        if (receiver != null) {
            context.unregisterReceiver(receiver);
            // Cleared so a later register starts again; unregister on an unregistered monitor does
            // nothing.
            receiver = null;
        }
    }
}
