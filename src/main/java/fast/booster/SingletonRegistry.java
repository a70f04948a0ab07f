package fast.booster;

public class SingletonRegistry extends ScanComponent {

    /**
     * Created on first request and cached under the class's simple name. Two classes sharing a
     * simple name would collide, and the cast would fail.
     */
    public ScanManager getScanManager() {
        ScanManager d = null;
        String name = ScanManager.class.getSimpleName();
        Object o = components.get(name);
        if (o == null) {
            d = new ScanManager();
            components.put(name, d);
        } else {
            d = (ScanManager) o;
        }

        return d;
    }

    public ScanResultStore getScanResultStore() {
        ScanResultStore o = null;
        String name = ScanResultStore.class.getSimpleName();
        Object d = components.get(name);
        if (d == null) {
            o = new ScanResultStore();
            components.put(name, o);
        } else {
            o = (ScanResultStore) d;
        }

        return o;
    }

}
