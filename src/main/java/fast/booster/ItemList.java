/*
 * Base for list-backed models: the list is created on the first add, and reads tolerate it being
 * absent.
 */
package fast.booster;

import java.util.ArrayList;
import java.util.List;

public abstract class ItemList<T> {
    protected List<T> items;

    /**
     * Returns null when there are no items or the position is past the end; only the upper bound
     * is checked.
     */
    public T getItem(int position) {
        if (hasItems() && position < items.size()) {
            return items.get(position);
        }
        return null;
    }

    public List<T> getItems() {
        return items;
    }

    public void add(T item) {
        if (items == null) {
            items = new ArrayList<>();
        }
        items.add(item);
    }

    public boolean hasItems() {
        return items != null && items.size() > 0;
    }
}
