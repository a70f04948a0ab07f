package fast.booster;

import android.bluetooth.BluetoothAdapter;

/**
 * Keeps the bluetooth state the bluetooth tool shows.
 */
public class BluetoothHelper {
    private static BluetoothHelper instance;
    private boolean enabled;

    public static synchronized BluetoothHelper getInstance() {
        if (instance == null) {
            instance = new BluetoothHelper();
        }
        return instance;
    }

    public BluetoothAdapter getAdapter() {
        return BluetoothAdapter.getDefaultAdapter();
    }

    public void refresh() {
        BluetoothAdapter adapter = getAdapter();
        // A device without bluetooth has no adapter and reads as disabled.
        enabled = adapter != null && adapter.isEnabled();
    }

    /**
     * Only as fresh as the last refresh; false before the first one.
     */
    public boolean isEnabled() {
        return enabled;
    }
}
