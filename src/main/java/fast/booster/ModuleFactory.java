/*
 * Creates the data module's helpers on request: each getter asks the inherited get method for a
 * class, and create builds the matching object. Building DataRequester pulls in DataModuleImpl,
 * which in turn pulls in DataModuleProvider, so requesting the sender resolves that whole chain
 * through get.
 */
package fast.booster;

public class ModuleFactory extends AppComponent {

    private DataModule module;

    public ModuleFactory(BaseBoostApplication host, DataModule module) {
        super(host);
        this.module = module;
    }

    public RecordCache getRecordCache() {
        return get(RecordCache.class);
    }

    /**
     * Matches type by identity and returns null for any class not listed here.
     */
    @Override protected <T> T create(Class<T> type, String className) {
        T target = null;
        // RecordCache needs nothing. DataRequester and DataModuleImpl get their dependencies
        // through getModuleImpl and getModuleProvider, while the others receive the application
        // and the owning module.
        if (type == RecordCache.class) { target = (T) new RecordCache(); }
        else if (type == DataRequester.class) { target = (T) new DataRequester(application, getModuleImpl(), module); }
        else if (type == DataModuleImpl.class) { target = (T) new DataModuleImpl(getModuleProvider(), application, module); }
        else if (type == DataModuleProvider.class) { target = (T) new DataModuleProvider(application, new DataModuleConfig()); }
        else if (type == DeviceInfo.class) { target = (T) new DeviceInfo(application, module); }
        else if (type == DeviceInfo.class) { target = (T) new DeviceInfo(application, module); }
        else if (type == JunkScanner.class) { target = (T) new JunkScanner(application, module); }
        else if (type == NotificationDispatcher.class) { target = (T) new NotificationDispatcher(application, module); }
        return target;
    }

    public DataRequester getSender() {
        return get(DataRequester.class);
    }

    public DataModuleImpl getModuleImpl() {
        return get(DataModuleImpl.class);
    }

    public DataModuleProvider getModuleProvider() {
        return get(DataModuleProvider.class);
    }

    public DeviceInfo getDeviceInfo() {
        return get(DeviceInfo.class);
    }

    public JunkScanner getJunkScanner() {
        return get(JunkScanner.class);
    }

    public NotificationDispatcher getNotificationDispatcher() {
        return get(NotificationDispatcher.class);
    }
}
