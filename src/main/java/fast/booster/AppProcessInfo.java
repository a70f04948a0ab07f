/*
 * Holds one running process for display. The constructor sets its process name, pid and uid;
 * setters add the app name, icon, memory, system flag and selection state afterwards.
 */
package fast.booster;

import android.graphics.drawable.Drawable;

public class AppProcessInfo {

    private String appName;

    private String processName;

    private String process;

    private int pid;

    private int uid;

    private Drawable icon;

    private long memory;

    private String cpu;

    private String threads;

    private boolean system;

    /**
     * Public selection state; setSelected and isSelected wrap this same field, so direct writes
     * and the setter stay in sync.
     */
    public boolean selected;

    /**
     * Leaves every field at its default: null names and icon, and zero pid, uid and memory.
     */
    public AppProcessInfo() { }

    /**
     * Leaves the app name, icon and memory at null or zero until the matching setters run.
     */
    public AppProcessInfo(String processName, int pid, int uid) {
        this.processName = processName;
        this.pid = pid;
        this.uid = uid;
    }

    public void setMemory(long memory) {
        this.memory = memory;
    }

    public void setIcon(Drawable drawable) {
        this.icon = drawable;
    }

    public void setAppName(String name) {
        this.appName = name;
    }

    public void setSelected(boolean isSelected) {
        this.selected = isSelected;
    }

    public void setProcessName(String processName) {
        this.processName = processName;
    }

    public void setSystem(boolean isSystem) {
        this.system = isSystem;
    }

    public boolean isSelected() {
        return selected;
    }

    public String getAppName() {
        return appName;
    }

    public String getProcessName() {
        return processName;
    }

    public int getUid() {
        return uid;
    }

    public Drawable getIcon() {
        return icon;
    }

    public long getMemory() {
        return memory;
    }

    public boolean isSystem() {
        return system;
    }

    @Override
    public String toString() {
        // The threads field is printed under the label threadsCount.
        return "AppProcessInfo{" +
                "appName='" + appName + '\'' +
                ", processName='" + processName + '\'' +
                ", process='" + process + '\'' +
                ", pid=" + pid +
                ", uid=" + uid +
                ", icon=" + icon +
                ", memory=" + memory +
                ", cpu='" + cpu + '\'' +
                ", threadsCount='" + threads + '\'' +
                ", isSystem=" + system +
                '}';
    }
}
