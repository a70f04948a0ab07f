/*
 * Wraps one child CacheGroup together with the result-list type it came from (0 to 3, as
 * JunkScanner assigns them) and its own checked flag, which is separate from the group's checked
 * field.
 */
package fast.booster;

public class CacheItem implements Selectable {
    private CacheGroup item;

    private int type;

    private boolean checked;

    public CacheItem(CacheGroup group, int type) {
        this.item = group;
        this.type = type;
    }

    public CacheGroup getItem() {
        return item;
    }

    public CacheItem setChecked(boolean checked) {
        this.checked = checked;
        return this;
    }

    public boolean isChecked() {
        return checked;
    }

    public int getType() {
        return type;
    }
}
