/*
 * Storage snapshot with total, available and used amounts plus a used ratio; values are stored as
 * given and nothing is computed here.
 */
package fast.booster;

public class StorageInfo {
    private long totalStorage;
    private long availStorage;
    private long usedStorage;

    /**
     * Only the ratio has a getter; the three amounts are visible only through toString.
     */
    private int usedRatio;

    public int getUsedRatio() {
        return usedRatio;
    }

    public void setUsedRatio(int usedRatio) {
        this.usedRatio = usedRatio;
    }

    public void setTotalStorage(long totalStorage) {
        this.totalStorage = totalStorage;
    }

    public void setAvailStorage(long availStorage) {
        this.availStorage = availStorage;
    }

    public void setUsedStorage(long usedStorage) {
        this.usedStorage = usedStorage;
    }

    @Override
    public String toString() {
        return "StorageInfo{" +
                "totalStorage=" + totalStorage +
                ", availStorage=" + availStorage +
                ", usedStorage=" + usedStorage +
                ", usedRatio=" + usedRatio +
                '}';
    }
}
