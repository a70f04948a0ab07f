package fast.booster;

public class SingletonRegistry extends ScanComponent {

    /**
     * Created on first request and cached under the class's simple name. Two classes sharing a
     * simple name would collide, and the cast would fail.
     */
    public ScanManager getScanManager() {
        ScanManager d = null;
        String name = ScanManager.class.getSimpleName();
        Object o = instances.get(name);
        if (o == null) {
            d = new ScanManager();
            instances.put(name, d);
        } else {
            d = (ScanManager) o;
        }

        return d;
    }

    public ScanResultStore getScanResultStore() {
        ScanResultStore o = null;
        String name = ScanResultStore.class.getSimpleName();
        Object d = instances.get(name);
        if (d == null) {
            o = new ScanResultStore();
            instances.put(name, o);
        } else {
            o = (ScanResultStore) d;
        }

        return o;
    }

}
