package fast.booster;

import java.util.Comparator;

/**
 * Orders processes by uid, so that processes sharing a uid sit next to each other.
 */
public class ItemComparator implements Comparator<AppProcessInfo> {

    @Override
    public int compare(AppProcessInfo first, AppProcessInfo second) {
        // Integer.compare cannot overflow the way subtracting two uids could.
        return Integer.compare(first.getUid(), second.getUid());
    }
}
