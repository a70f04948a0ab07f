package fast.booster;

/**
 * The monitor without the network-state permission: it watches nothing.
 */
public class NoopConnectivityMonitor extends ConnectivityMonitor {
    @Override
    public void register() {
    }

    @Override
    public void unregister() {
    }
}
