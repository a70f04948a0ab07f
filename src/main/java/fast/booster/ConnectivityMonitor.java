package fast.booster;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Watches the network connection and tells its listener when it comes or goes.
 */
public abstract class ConnectivityMonitor {

    public interface Listener {
        void onConnectivityChanged(boolean isConnected);
    }

    Listener listener;
    /**
     * Set when register runs; false before that.
     */
    boolean isConnected;

    boolean checkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        // No active network counts as disconnected.
        return networkInfo != null && networkInfo.isConnected();
    }

    public abstract void register();

    public abstract void unregister();
}
