/*
 * Base for banner ads: load simply runs start, which throws an AdException while SdkState reports
 * blocked and otherwise sets status to 9001.
 */
package fast.booster;

import android.view.View;

/**
 * 横幅广告内容
 *
 */

public abstract class BannerAd extends AdObject {

    public void load() throws AdException {
        start();
    }

    public void start() throws AdException {
        if (SdkState.isBlocked()) {
            throw new AdException("-1", "unknown", "unknown");
        }
        status = 9001;
    }

    public boolean isLoaded() throws AdException {
        // Loaded needs both a non-null view and no load still running, and both of these come from
        // the subclass.
        return getView() != null && !isLoading();
    }

    public abstract View getView();

    public void bind(Object bannerAdHolder) {
    }

    public abstract void setListener(Object listener);

    public abstract boolean isLoading() throws AdException;

    public void destroy() throws AdException {
    }
}
