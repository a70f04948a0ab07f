package fast.booster;

import com.blankj.utilcode.util.FileUtils;

import java.io.File;
import java.util.List;

/**
 * The clean step of the junk screen: deletes the checked files and folders of the apk (1), junk
 * (2) and residual (3) groups. The cache group (0) holds other apps' caches, which an app cannot
 * delete itself: those are cleared through their app-details screens (JunkPresenter, R.id.hg).
 */
public class CleanCheckRequest extends LoadOptions {

    private List<Selectable> items;

    public void setItems(List<Selectable> items) {
        this.items = items;
    }

    public List<Selectable> getItems() {
        return items;
    }

    /**
     * True when a checked item of the cache group (0) is left for its app-details screen.
     */
    public boolean hasCheckedCaches() {
        if (items != null) {
            for (Selectable group : items) {
                // Every group must be a JunkType, or this throws ClassCastException.
                List<CacheItem> cacheItems = ((JunkType) group).getItems();
                // A group with no item list counts as empty.
                for (int i = 0; cacheItems != null && i < cacheItems.size(); i++) {
                    if (cacheItems.get(i).isChecked() && cacheItems.get(i).getType() == 0) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public void execute() {
        if (items == null) {
            return;
        }
        for (Selectable group : items) {
            List<CacheItem> cacheItems = ((JunkType) group).getItems();
            if (cacheItems == null) {
                continue;
            }
            for (CacheItem cacheItem : cacheItems) {
                // Only types 1 to 3 are deleted; checked type-0 items are skipped here and
                // reported by hasCheckedCaches.
                if (cacheItem.isChecked() && cacheItem.getType() >= 1 && cacheItem.getType() <= 3) {
                    // The label holds the path; FileUtils.delete removes a folder with its
                    // contents, and its result is not checked.
                    FileUtils.delete(new File(cacheItem.getItem().getLabel()));
                }
            }
        }
    }
}
