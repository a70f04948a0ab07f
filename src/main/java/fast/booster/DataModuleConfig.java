package fast.booster;

import java.io.File;

/**
 * Where DataModuleProvider reads the CPU temperature: the kernel's thermal zones.
 */
public class DataModuleConfig {

    /**
     * Default kernel path; setThermalDir replaces it, and readThermalZone lists zones under it.
     */
    private File thermalDir = new File("/sys/class/thermal");

    public File getThermalDir() {
        return thermalDir;
    }

    public void setThermalDir(File thermalDir) {
        this.thermalDir = thermalDir;
    }
}
