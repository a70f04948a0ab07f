package fast.booster;

import android.view.View;

/**
 * 横幅广告内容
 *
 */

public abstract class BannerAdContent extends AdContent {

    public abstract void load() throws AdException;

    public void start() throws AdException {
        if (SdkState.isBlocked()) {
            throw new AdException("-1", "unknown", "unknown");
        }
        // status is set only when the SDK is not blocked. When it is blocked, an AdException is
        // thrown and status is left unchanged.
        status = 9001;
    }

    public abstract boolean isLoaded() throws AdException;

    public abstract View getView();

    public abstract void bind(Object bannerAdHolder);
}
