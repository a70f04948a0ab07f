package fast.booster;

import android.view.View;

/**
 * One placement's ad as the screens see it: load, reload, show, its view, its group and its
 * state.
 */
public abstract class PlacementAd {
    protected final BaseBoostApplication host;
    protected final AdPlacement placement;

    public PlacementAd(BaseBoostApplication host, AdPlacement placement) {
        this.host = host;
        this.placement = placement;
    }

    public AdPlacement getPlacement() {
        return placement;
    }

    /**
     * Starts loading the placement's ads; force skips the caps. False when nothing was started.
     */
    public boolean load(boolean force) {
        // The base starts nothing; subclasses that load override it.
        return false;
    }

    public abstract void reload();

    public abstract View getView();

    public abstract WeightedAdGroup getConfig();

    public abstract WeightedAdStatus getState();

    public abstract boolean isReady();

    /**
     * False by default, meaning the visibility change was not handled.
     */
    public boolean handleVisibility(boolean visible) {
        return false;
    }

    /**
     * Shows the loaded ad; false when there is none to show.
     */
    public boolean showLoadedAd() {
        // Without an override, show and showLoadedAd always return false.
        return false;
    }

    public boolean show() {
        return showLoadedAd();
    }

    /**
     * The splash ad was handed to the screen that opened: it shows over that screen once the
     * screen registers as the ads' keeper.
     */
    public void markHandled() {
        AdSdkInitializer.getInstance().showOnKeeper(this);
    }

    /**
     * Aliases of getConfig and getView, so overriding those covers both names.
     */
    public WeightedAdGroup getAdGroup() {
        return getConfig();
    }

    public View getContentView() {
        return getView();
    }
}
