/*
 * Scans a list of ad configs for the ad networks their entries name, and keeps one flag per
 * network for later queries. setTasks stores the list and runs the scan, and the has*Ad getters
 * only read the flags it set. A flag is only ever switched on, never off. So calling setTasks
 * again with another list keeps any network found in an earlier list.
 */
package fast.booster;

import java.util.List;

public class AdNetworkFlags {
    private SourceList listener;
    private List<AdConfig> tasks;
    private boolean enabled;
    private ConfigValue primaryAd;
    private ConfigValue secondaryAd;
    /**
     * Each flag starts false and is set only inside setTasks.
     */
    private boolean amFound = false;
    private boolean fbFound = false;
    private boolean mpFound = false;

    public AdNetworkFlags() {
    }

    public void setListener(SourceList listener) {
        this.listener = listener;
    }

    /**
     * tasks must not be null, because the loop iterates it directly. Null entries are skipped.
     * Every AdObject scanned, and its network name, must be non-null, because
     * getNetworkName().equals is called on both.
     */
    public void setTasks(List<AdConfig> tasks) {
        this.tasks = tasks;
        List<AdObject> list;
        // 检查tasks中用到了哪些广告平台
        for (AdConfig task : tasks) {
            // Tasks whose getAds() is null are skipped, even weighted groups.
            if (task != null && task.getAds() != null) {
                // Weighted groups are scanned by their adapters rather than by getAds().
                if (task instanceof WeightedAdGroup) {
                    list = ((WeightedAdGroup) task).getAdapters();
                } else {
                    list = task.getAds();
                }
                if (list == null) {
                    continue;
                }
                for (AdObject config : list) {
                    // Names are matched exactly and case-sensitively. Both "am" and "am_new" set
                    // amFound, and any other name changes nothing. Example: the names ["am_new",
                    // "fb", "xyz"] set amFound and fbFound, while mpFound keeps its earlier value.
                    if (config.getNetworkName().equals("am") || config.getNetworkName().equals("am_new")) {
                        amFound = true;
                    } else if (config.getNetworkName().equals("mp")) {
                        mpFound = true;
                    } else if (config.getNetworkName().equals("fb")) {
                        fbFound = true;
                    }
                }
            }
        }
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public ConfigValue getPrimaryAd() {
        return primaryAd;
    }

    public ConfigValue getSecondaryAd() {
        return secondaryAd;
    }

    public boolean hasAmAd() {
        return amFound;
    }

    public boolean hasFbAd() {
        return fbFound;
    }

    public boolean hasMpAd() {
        return mpFound;
    }

    public List<AdConfig> getTasks() {
        return tasks;
    }
}
