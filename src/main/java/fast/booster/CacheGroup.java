/*
 * A node in the junk-scan tree: a name, size, path, label, checked, visible and system flags, and
 * child groups, with chained setters for building it. Its natural order puts the localized
 * system-cache entry last and otherwise sorts by size, smallest first.
 */
package fast.booster;

import java.util.ArrayList;

public class CacheGroup implements Comparable {
    private String               name;
    private long                 size;
    private String               path;
    private String               label;
    private ArrayList<CacheGroup> children;
    private boolean              checked;
    private boolean              visible;
    private boolean              system;

    /**
     * The system-cache name is read from a string resource on every call, so the match follows the
     * device language. If this group is the system-cache entry it always compares greater, even
     * when the other group is one too; otherwise sizes decide. Example: sizes 10 and 20 give -1,
     * and 20 and 20 give 0.
     */
    public int compareWith(CacheGroup entry) {
        String systemCache = StringUtils.getString(BaseBoostApplication.getInstance(), AppResources.StringIds.ad_system_cache);
        if (name != null && name.equals(systemCache)) {
            return 1;
        }
        if (entry.name != null && entry.name.equals(systemCache)) {
            return -1;
        }
        if (size > entry.size) {
            return 1;
        }
        if (size < entry.size) {
            return -1;
        }
        return 0;
    }

    public CacheGroup setSize(long size) {
        this.size = size;
        return this;
    }

    public CacheGroup setName(String name) {
        this.name = name;
        return this;
    }

    public CacheGroup setChildren(ArrayList<CacheGroup> children) {
        this.children = children;
        return this;
    }

    public CacheGroup setChecked(boolean checked) {
        this.checked = checked;
        return this;
    }

    public CacheGroup setPath(String path) {
        this.path = path;
        return this;
    }

    public CacheGroup setVisible(boolean visible) {
        this.visible = visible;
        return this;
    }

    public CacheGroup setLabel(String label) {
        this.label = label;
        return this;
    }


    {
        // Runs for every construction, so children is never null unless setChildren is given null,
        // and a new group starts unchecked, visible and non-system.
        this.children = new ArrayList<>();
        this.checked = false;
        this.visible = true;
        this.system = false;
    }

    public String getName() {
        return name;
    }

    public long getSize() {
        return size;
    }

    public String getPath() {
        return path;
    }

    public void setSystem(boolean system) {
        this.system = system;
    }

    public String getLabel() {
        return label;
    }

    public ArrayList<CacheGroup> getChildren() {
        return children;
    }

    public boolean isSystem() {
        return system;
    }

    @Override
    public int compareTo(Object o) {
        return this.compareWith((CacheGroup) o);
    }
}
