/*
 * Mutable state for paging through ad slots: the current slot, an index range, retry, timeout and
 * batch settings, per-slot weights and a list of pending slots. Only offset and index have
 * getters.
 */
package fast.booster;

import java.util.ArrayList;
import java.util.List;

public class ListPager {
    AdSlot slot;
    int startIndex;
    int endIndex;
    int maxCount;
    int retryCount;
    int timeout;
    int batchSize;
    int loadedCount;
    boolean loading;
    int[] weights = null;
    List<AdSlot> pending = new ArrayList<>();
    int offset = 0;
    int index = 0;

    public int getIndex() {
        return index;
    }

    public int getOffset() {
        return offset;
    }
}
