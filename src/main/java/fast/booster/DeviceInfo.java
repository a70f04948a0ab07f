/*
 * Holds the latest device snapshot: memory, storage, battery, CPU and process summary, each
 * replaced as a whole by its setter. Every field starts as an empty object, so the getters return
 * non-null values unless a setter is given null.
 */
package fast.booster;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class DeviceInfo {

    private long timestamp;

    private MemoryInfo  memory     = new MemoryInfo();

    private StorageInfo storage    = new StorageInfo();

    /**
     * The no-argument BatteryInfo constructor leaves the shared battery history untouched.
     */
    private BatteryInfo battery    = new BatteryInfo();

    private CpuInfo     cpu        = new CpuInfo();

    private List<NamedEntry> entries = new ArrayList<>();

    private List<MusicInfo> musicFiles = new ArrayList<>();

    private List<FileEntry> fileEntries = new ArrayList<>();

    private List<StatusFlag> flags = new ArrayList<>();

    private List<AppInfo> apps = new ArrayList<>();

    /**
     * Starts with an empty process list and a total of 0.
     */
    private ProcessSummary processSummary = new ProcessSummary(new ArrayList<AppProcessInfo>(), 0);

    private HashSet<String> names = new HashSet<>();

    public DeviceInfo(BaseBoostApplication application, DataModule host) {

    }

    public MemoryInfo getMemory() {
        return memory;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setBattery(BatteryInfo battery) {
        this.battery = battery;
    }

    public void setCpu(CpuInfo cpu) {
        this.cpu = cpu;
    }

    public void setMemory(MemoryInfo memory) {
        this.memory = memory;
    }

    public void setProcessSummary(ProcessSummary processSummary) {
        this.processSummary = processSummary;
    }

    public void setStorage(StorageInfo storage) {
        this.storage = storage;
    }

    public StorageInfo getStorage() {
        return storage;
    }

    public CpuInfo getCpu() {
        return cpu;
    }

    public BatteryInfo getBattery() {
        return battery;
    }

    public ProcessSummary getProcessSummary() {
        return processSummary;
    }
}
