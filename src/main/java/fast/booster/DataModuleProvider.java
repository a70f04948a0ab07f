package fast.booster;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Environment;
import android.os.StatFs;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.Arrays;

/**
 * Reads the device's figures: memory from ActivityManager, storage from StatFs on the data folder,
 * CPU temperature from the thermal zones, battery from the sticky ACTION_BATTERY_CHANGED.
 */
public class DataModuleProvider {

    private final BaseBoostApplication application;

    private final DataModuleConfig config;

    public DataModuleProvider(BaseBoostApplication application, DataModuleConfig config) {
        this.application = application;
        this.config = config;
    }

    public MemoryInfo readMemory() {
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        ActivityManager am = (ActivityManager) application.getSystemService(Context.ACTIVITY_SERVICE);
        am.getMemoryInfo(mi);
        long total = mi.totalMem;
        long avail = mi.availMem;
        MemoryInfo info = new MemoryInfo();
        info.setTotalMemory(total);
        info.setAvailMemory(avail);
        info.setUsedMemory(total - avail);
        // Integer percent, truncated: total 4,000 and avail 1,000 give 75. A zero total gives 0
        // instead of dividing by zero.
        info.setUsedRatio(total > 0 ? (int) ((total - avail) * 100 / total) : 0);
        return info;
    }

    public StorageInfo readStorage() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        // Both factors are long: 4,096-byte blocks times 1,000,000 blocks is 4,096,000,000 bytes,
        // beyond int range.
        long total = stat.getBlockSizeLong() * stat.getBlockCountLong();
        long avail = stat.getBlockSizeLong() * stat.getAvailableBlocksLong();
        StorageInfo info = new StorageInfo();
        info.setTotalStorage(total);
        info.setAvailStorage(avail);
        info.setUsedStorage(total - avail);
        info.setUsedRatio(total > 0 ? (int) ((total - avail) * 100 / total) : 0);
        return info;
    }

    /**
     * The sticky battery broadcast, or null when none was sent yet.
     */
    public Intent readBatteryIntent() {
        return application.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    public BatteryInfo readBattery() {
        Intent intent = readBatteryIntent();
        if (intent == null) {
            return new BatteryInfo();
        }
        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
        // The default scale of 100 makes a missing extra read the level directly as a percent.
        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN);
        // A full battery counts as charging too.
        boolean charging = status == BatteryManager.BATTERY_STATUS_CHARGING
                || status == BatteryManager.BATTERY_STATUS_FULL;
        // The temperature extra is in tenths of a degree, so 312 becomes 31.2. Level 45 on scale
        // 50 gives 90; a non-positive scale passes the level through.
        return new BatteryInfo(intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10F,
                scale > 0 ? level * 100 / scale : level, charging,
                intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0));
    }

    /**
     * The first thermal zone with a reading (millidegrees above 1000 are scaled), else the
     * battery temperature.
     */
    public CpuInfo readCpu() {
        CpuInfo info = new CpuInfo();
        info.setCore(Runtime.getRuntime().availableProcessors());
        double temp = readThermalZone();
        // Zero or below means no zone gave a reading; the battery temperature, in tenths of a
        // degree, stands in.
        if (temp <= 0) {
            Intent intent = readBatteryIntent();
            temp = intent == null ? 0 : intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10.0;
        }
        info.setTemp(temp);
        return info;
    }

    private double readThermalZone() {
        File[] zones = config.getThermalDir().listFiles();
        // listFiles gives null when the folder is missing or cannot be listed.
        if (zones == null) {
            return 0;
        }
        // Sorting fixes the order, so the same zone wins each time. Names sort as text, so
        // thermal_zone10 comes before thermal_zone2.
        Arrays.sort(zones);
        for (File zone : zones) {
            if (!zone.getName().startsWith("thermal_zone")) {
                continue;
            }
            try {
                BufferedReader reader = new BufferedReader(new FileReader(new File(zone, "temp")));
                String line = reader.readLine();
                reader.close();
                double value = Double.parseDouble(line.trim());
                // Readings above 1000 are taken as millidegrees, so 45000 becomes 45.0; smaller
                // values stay as whole degrees.
                if (value > 1000) {
                    value = value / 1000;
                }
                // A zero or negative reading is skipped and the next zone is tried.
                if (value > 0) {
                    return value;
                }
            } catch (Exception e) {
                // unreadable zone: try the next one
            }
        }
        return 0;
    }
}
