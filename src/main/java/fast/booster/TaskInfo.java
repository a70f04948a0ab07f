/*
 * Mutable record of a task's name, label, enabled flag and timestamp, all filled through setters;
 * only the name has a getter.
 */
package fast.booster;

public class TaskInfo extends Marker {
    private boolean enabled;

    private long timestamp;
    private String name;
    private String label;

    public String getName() {
        return this.name;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
