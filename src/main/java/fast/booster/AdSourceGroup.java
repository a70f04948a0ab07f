/*
 * Serves a group's ads from the wrapper list given to setAdSources. Each getAds call returns a new
 * list that holds the same wrappers.
 */
package fast.booster;

import java.util.ArrayList;
import java.util.List;

public class AdSourceGroup extends AdConfig {

    private List<InterstitialAdWrapper> adSources;

    public AdSourceGroup(long startTime) {
        super(startTime);
    }

    @Override
    public List<AdObject> getAds() {
        List<AdObject> result = new ArrayList<>();
        // setAdSources must already have been given a non-null list, because addAll(null) throws
        // NullPointerException.
        result.addAll(adSources);
        return result;
    }

    public void setAdSources(List<InterstitialAdWrapper> sources) {
        adSources = sources;
    }
}
