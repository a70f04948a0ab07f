/*
 * Ad configuration that holds a list of Source items and exposes them as AdObjects.
 */
package fast.booster;

import java.util.ArrayList;
import java.util.List;

public class SourceList  extends AdConfig {

    private List<Source> items;

    public SourceList(long expired) {
        super(expired);
    }

    public void setItems(List<Source> items) {
        this.items = items;
    }

    @Override public List<AdObject> getAds() {
        List<AdObject> ads = new ArrayList<AdObject>();
        // Copies into a new list each call; setItems must come first, because addAll throws on
        // null.
        ads.addAll(items);
        return ads;
    }
}
