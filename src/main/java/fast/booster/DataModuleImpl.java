package fast.booster;

import java.util.HashSet;
import java.util.Set;

/**
 * Does the work of each request and stores its answer in the module's DeviceInfo.
 */
public class DataModuleImpl {

    private final DataModuleProvider provider;

    private final BaseBoostApplication application;

    private final DataModule module;

    public DataModuleImpl(DataModuleProvider provider, BaseBoostApplication application, DataModule module) {
        this.provider = provider;
        this.application = application;
        this.module = module;
    }

    /**
     * Each load overwrites only its own field of the shared DeviceInfo; provider exceptions reach
     * the caller.
     */
    public void loadMemory() {
        module.getDeviceInfo().setMemory(provider.readMemory());
    }

    public void loadStorage() {
        module.getDeviceInfo().setStorage(provider.readStorage());
    }

    /**
     * The timestamp is taken after both reads, so it marks when the CPU and battery figures were
     * stored.
     */
    public void loadDeviceState() {
        DeviceInfo info = module.getDeviceInfo();
        info.setCpu(provider.readCpu());
        info.setBattery(provider.readBattery());
        info.setTimestamp(System.currentTimeMillis());
    }

    public void loadAppCache() {
        module.getDeviceInfo().setProcessSummary(ProcessCleaner.findCleanableProcesses(application));
    }

    /**
     * Stops the named processes (none when null) and returns the bytes freed.
     */
    public long loadStorageSize(Set<String> names) {
        // A null set becomes an empty one, so ProcessCleaner never receives null.
        return ProcessCleaner.sumMemoryFreed(application, names == null ? new HashSet<String>() : names);
    }
}
