package fast.booster;

/**
 * Only name can be read back; timestamp, enabled and label are write-only here.
 */
public class TaskInfo extends Marker {
    private boolean enabled;

    private long timestamp;
    private String name;
    private String label;

    public String getName() {
        return this.name;
    }

    public void setTimestamp(long j) {
        this.timestamp = j;
    }

    public void setName(String str) {
        this.name = str;
    }

    public void setEnabled(boolean z) {
        this.enabled = z;
    }

    public void setLabel(String str) {
        this.label = str;
    }
}
