package fast.booster;

/**
 * Facts about the log file: when it was created.
 */
public class LogInfo {
    private long createTime;

    public void setCreateTime(long createTime) {
        // Stored as given; the class has no getter for it.
        this.createTime = createTime;
    }
}
