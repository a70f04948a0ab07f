package fast.booster;

/**
 * Holds one request object of each kind, reused by every call of DataModule.
 */
public class RecordCache {

    /**
     * Each getter returns the same object on every call, so a field set by one caller is seen by
     * every later caller.
     */
    private final MemoryRequest memory = new MemoryRequest();

    private final StorageInfoRequest storage = new StorageInfoRequest();

    private final DeviceStateRequest device = new DeviceStateRequest();

    private final AppCacheRequest appCache = new AppCacheRequest();

    private final StorageSizeRequest storageSize = new StorageSizeRequest();

    private final CleanCheckRequest cleanCheck = new CleanCheckRequest();

    public MemoryRequest getMemory() {
        return memory;
    }

    public StorageInfoRequest getStorage() {
        return storage;
    }

    public DeviceStateRequest getDevice() {
        return device;
    }

    public AppCacheRequest getAppCache() {
        return appCache;
    }

    public StorageSizeRequest getStorageSize() {
        return storageSize;
    }

    public CleanCheckRequest getCleanCheck() {
        return cleanCheck;
    }
}
