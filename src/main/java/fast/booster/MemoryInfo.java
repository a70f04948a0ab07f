/*
 * Memory snapshot with total, available and used amounts plus a used ratio; it only stores what
 * its setters receive and computes nothing.
 */
package fast.booster;

public class MemoryInfo {
    private long totalMemory;
    private long availMemory;
    private long usedMemory;

    /**
     * An int ratio set by the caller. Only this value has a getter; the three amounts are visible
     * only through toString.
     */
    private int usedRatio;

    public int getUsedRatio() {
        return usedRatio;
    }

    public void setUsedRatio(int usedRatio) {
        this.usedRatio = usedRatio;
    }

    public void setTotalMemory(long totalMemory) {
        this.totalMemory = totalMemory;
    }

    public void setAvailMemory(long availMemory) {
        this.availMemory = availMemory;
    }

    public void setUsedMemory(long usedMemory) {
        this.usedMemory = usedMemory;
    }

    @Override
    public String toString() {
        return "MemoryInfo{" +
                "totalMemory=" + totalMemory +
                ", availMemory=" + availMemory +
                ", usedMemory=" + usedMemory +
                ", usedRatio=" + usedRatio +
                '}';
    }
}
