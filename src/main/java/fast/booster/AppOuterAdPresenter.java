package fast.booster;

import android.content.Intent;

/**
 * A placement shown outside the app's screens: once its ad is ready, BoosterFastActivity opens as
 * the host (it closes itself after 10 s) and the ad is shown over it.
 */
public class AppOuterAdPresenter extends MixedAdController {
    private boolean adShown;

    public AppOuterAdPresenter(BaseBoostApplication host, AdPlacement placement) {
        super(host, placement);
    }

    /**
     * A loaded ad that may be reused is shown at once instead of loading another.
     */
    @Override
    public boolean load(boolean force) {
        WeightedAdGroup group = getConfig();
        // An ad that is loaded and not yet shown is shown rather than replaced by a new load.
        if (currentAd != null && group != null && canReuse(group)) {
            return showCurrentAd();
        }
        // A new ad opens its host again.
        adShown = false;
        return super.load(force);
    }

    /**
     * Opens the host screen, over which the current ad shows once the host is up (setAdShown);
     * with the host up, shows the ad now. False when no ad is current or its type has no way to
     * show.
     */
    public boolean showCurrentAd() {
        if (currentAd == null) {
            return false;
        }
        // The first call only opens the host and returns true before any ad shows; the ad follows
        // when the host calls setAdShown(true).
        if (!adShown) {
            Intent intent = new Intent(host, BoosterFastActivity.class);
            intent.putExtra("entrance_name", placement.getName());
            // Needed because the host is the application, not an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            host.startActivity(intent);
            return true;
        }
        return showLoadedAd();
    }

    /**
     * A loaded ad is reused while it has not been shown.
     */
    protected boolean canReuse(WeightedAdGroup group) {
        return !adShown;
    }

    /**
     * The scene name the ad events carry: the placement's name.
     */
    public String getScene() {
        return placement.getName();
    }

    /**
     * Set by the host screen once it shows for this placement: the current ad shows over it.
     */
    public void setAdShown(boolean adShown) {
        this.adShown = adShown;
        if (adShown) {
            showLoadedAd();
        }
    }

    @Override
    protected void onAdReady(AdType adType) {
        showCurrentAd();
    }

    @Override
    public void reload() {
        super.reload();
        // Cleared after the reload so the next ready ad opens its host again.
        adShown = false;
    }
}
