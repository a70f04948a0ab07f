/*
 * Carries one CPU snapshot: temperature, used ratio, core count and per-core frequency strings;
 * toString prints the array contents through Arrays.toString.
 */
package fast.booster;

import java.util.Arrays;

public class CpuInfo {
    private double temp;
    private int    usedRatio;
    private int    core;

    private String[] freq;

    public double getTemp() {
        return temp;
    }

    public void setTemp(double temp) {
        this.temp = temp;
    }

    public void setUsedRatio(int usedRatio) {
        this.usedRatio = usedRatio;
    }

    /**
     * Keeps a reference to the caller's array, so later changes to that array show up here.
     */
    public void setFreq(String[] freq) {
        this.freq = freq;
    }

    public int getUsedRatio() {
        return usedRatio;
    }

    public void setCore(int core) {
        this.core = core;
    }

    @Override public String toString() {
        return "CPUInfo{" +
                "temp=" + temp +
                ", usedRatio=" + usedRatio +
                ", core=" + core +
                ", freq=" + Arrays.toString(freq) +
                '}';
    }
}
