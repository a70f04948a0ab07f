package fast.booster;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.SService;

/**
 * Hands the bound SService to the manager, and drops it when the service goes away.
 */
class SwipeServiceConnection implements ServiceConnection {
    private final SwipeManager manager;

    SwipeServiceConnection(SwipeManager manager) {
        this.manager = manager;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        // The cast holds only for a binder from SService in this process. Any other binder throws
        // ClassCastException.
        manager.service = ((SService.LocalBinder) binder).getService();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // Readers of manager.service must check for null, since it stays null from here until the
        // next connect.
        manager.service = null;
    }
}
