/*
 * Lazily creates one ScanManager and one ScanResultStore and caches them in the inherited
 * components map, keyed by simple class name, so repeated getter calls return the stored instance.
 */
package fast.booster;

public class SingletonRegistry extends ScanComponent {

    public ScanManager getScanManager() {
        ScanManager manager = null;
        String name = ScanManager.class.getSimpleName();
        // The key is the simple class name, so any other object stored under that name would make
        // the cast below fail.
        Object cached = components.get(name);
        if (cached == null) {
            manager = new ScanManager();
            components.put(name, manager);
        } else {
            manager = (ScanManager) cached;
        }

        return manager;
    }

    public ScanResultStore getScanResultStore() {
        ScanResultStore store = null;
        String name = ScanResultStore.class.getSimpleName();
        Object cached = components.get(name);
        if (cached == null) {
            store = new ScanResultStore();
            components.put(name, store);
        } else {
            store = (ScanResultStore) cached;
        }

        return store;
    }

}
