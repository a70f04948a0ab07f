package fast.booster;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * A placement's group in the ad config: weighted lists of ad sources and the placement's caps.
 * One list is picked by weight; its sources form the waterfall, tried in the config's order.
 * refresh() picks again.
 */
public class WeightedAdGroup extends AdConfig {
    private static final Random RANDOM = new Random();

    private final int id;
    private final String name;
    private boolean disabled;
    private int refreshHours;
    private int maxShows;
    private long interval;
    private final List<List<AdObject>> lists = new ArrayList<>();
    private final List<Integer> weights = new ArrayList<>();
    private List<AdObject> current;

    public WeightedAdGroup(int id, String name, long expireTime) {
        super(expireTime);
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    /**
     * How long a loaded ad stays good to show, in hours; 0 = no limit.
     */
    public int getRefreshHours() {
        return refreshHours;
    }

    public void setRefreshHours(int refreshHours) {
        this.refreshHours = refreshHours;
    }

    /**
     * Shows allowed a day; 0 = no limit.
     */
    public int getMaxShows() {
        return maxShows;
    }

    public void setMaxShows(int maxShows) {
        this.maxShows = maxShows;
    }

    /**
     * Least time between two shows, in ms.
     */
    public long getInterval() {
        return interval;
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void addList(int weight, List<AdObject> ads) {
        lists.add(ads);
        weights.add(weight);
        current = null;
    }

    /**
     * The sources of the picked list, in the config's order.
     */
    @Override
    public List<AdObject> getAds() {
        if (current == null) {
            current = pick();
        }
        return current;
    }

    /**
     * Every source of every list.
     */
    public List<AdObject> getAdapters() {
        List<AdObject> all = new ArrayList<>();
        for (List<AdObject> list : lists) {
            all.addAll(list);
        }
        return all;
    }

    /**
     * Resets the sources of the list in use and picks a list again.
     */
    public void refresh() throws AdException {
        List<AdObject> old = current;
        current = pick();
        if (old == null) {
            return;
        }
        for (AdObject ad : old) {
            if (ad instanceof FullScreenAd) {
                ((FullScreenAd) ad).reset();
            } else if (ad instanceof NativeAdAdapter) {
                ((NativeAdAdapter) ad).reset();
            }
        }
    }

    private List<AdObject> pick() {
        int total = 0;
        for (int weight : weights) {
            total += Math.max(weight, 0);
        }
        if (total == 0) {
            return lists.isEmpty() ? new ArrayList<AdObject>() : lists.get(0);
        }
        int roll = RANDOM.nextInt(total);
        for (int i = 0; i < lists.size(); i++) {
            roll -= Math.max(weights.get(i), 0);
            if (roll < 0) {
                return lists.get(i);
            }
        }
        return lists.get(lists.size() - 1);
    }
}
