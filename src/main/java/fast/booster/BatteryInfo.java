/*
 * Captures one battery reading. When built with values, it also adds itself to a process-wide
 * history that keeps only the readings of the current charging state.
 */
package fast.booster;

import android.os.SystemClock;

import java.util.ArrayList;

public class BatteryInfo {

    private float  temp;
    private int    ratio;

    private boolean charging;
    private int     chargingType;
    private long    timestamp;

    /**
     * Shared by every instance; only the four-argument constructor adds to it or clears it.
     */
    public static ArrayList<BatteryInfo> history = new ArrayList<>();

    /**
     * Builds an empty reading with no timestamp and leaves the history untouched.
     */
    public BatteryInfo() { }

    public BatteryInfo(float temp, int ratio, boolean charging, int chargingType) {
        this.temp = temp;
        this.ratio = ratio;
        this.charging = charging;
        this.chargingType = chargingType;
        this.timestamp = SystemClock.elapsedRealtime();
        if (history.size() == 0) {
            history.add(this);
        }
        else {
            // 充电状态不变时只在电量变化时记录
            BatteryInfo entry = history.get(history.size() - 1);
            // A change in charging state, or a last entry stamped later than this reading, starts
            // a fresh history that holds only this reading. Example: readings of 50% and 51% while
            // charging, followed by an unplugged reading at 51%, leave a single entry.
            if (entry.charging != charging || entry.timestamp > timestamp)
            {
                history.clear();
                history.add(this);
            }
            else if (entry.ratio != ratio) {
                history.add(this);
            }
        }
    }

    public float getTemp() {
        return temp;
    }

    public int getRatio() {
        return ratio;
    }

    @Override public String toString() {
        return "BatteryInfo{" +
                "temp=" + temp +
                ", radio=" + ratio +
                ", charging=" + charging +
                ", chargingType=" + chargingType +
                '}';
    }
}
