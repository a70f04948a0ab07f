/*
 * Chooses which connectivity monitor a caller gets, based on a permission check made at build
 * time.
 */
package fast.booster;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Constructs either {@link fast.booster.ConnectivityMonitorImpl} or (if there is no
 * {@link android.Manifest.permission#ACCESS_NETWORK_STATE} permission), {@link fast.booster.NoopConnectivityMonitor}.
 */
public class ConnectivityMonitorFactory {

    public ConnectivityMonitor build(Context context, ConnectivityMonitor.Listener listener) {
        // checkCallingOrSelfPermission passes if either the IPC caller or this app holds the
        // permission.
        boolean hasNetworkPermission =
                context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_NETWORK_STATE)
                        == PackageManager.PERMISSION_GRANTED;
        // The listener is handed only to the real monitor; the no-op monitor is built without it.
        return hasNetworkPermission ? new ConnectivityMonitorImpl(context, listener)
                : new NoopConnectivityMonitor();
    }


}
