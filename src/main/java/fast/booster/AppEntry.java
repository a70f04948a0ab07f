/*
 * Plain holder for an app's name, package name and an int usage value, each set and read through
 * its own accessor.
 */
package fast.booster;

public class AppEntry {
    private String name;
    private String packageName;
    private int  usage;

    public String getName() {
        return name;
    }

    public void setUsage(int usage) {
        this.usage = usage;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getUsage() {
        return usage;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}
