/*
 * On each broadcast, checks connectivity again and stores the result on the shared monitor. The
 * monitor's listener is called only when the result differs from the stored value.
 */
package fast.booster;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class NetworkChangeReceiver extends BroadcastReceiver {

    final ConnectivityMonitor connectivityMonitor;

    NetworkChangeReceiver(ConnectivityMonitor connectivityMonitor) {
        this.connectivityMonitor = connectivityMonitor;
    }

    @Override
    public void onReceive(Context ctx, Intent intent) {
        // The old value must be read before it is overwritten. Example: true then false fires
        // onConnectivityChanged(false), but false then false fires nothing.
        boolean wasConnected = connectivityMonitor.isConnected;
        connectivityMonitor.isConnected = connectivityMonitor.checkConnected(ctx);
        if (wasConnected != connectivityMonitor.isConnected) {
            connectivityMonitor.listener.onConnectivityChanged(connectivityMonitor.isConnected);
        }
    }
}
