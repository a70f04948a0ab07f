package fast.booster;

import android.view.View;

import java.util.EnumMap;
import java.util.Map;

/**
 * Each placement's controller (created on first use by the placement's kind) and state. The
 * screens load, show, release and read ad views through it.
 */
public class AdStatusModule {
    private final BaseBoostApplication host;
    /**
     * One controller and one state per placement, kept as long as this module lives; a null
     * placement throws.
     */
    private final Map<AdPlacement, BaseAdController> controllers = new EnumMap<>(AdPlacement.class);
    private final Map<AdPlacement, WeightedAdStatus> states = new EnumMap<>(AdPlacement.class);

    public AdStatusModule(BaseBoostApplication host) {
        this.host = host;
    }

    /**
     * Interstitials the screens wait for report by message (loaded/failed/closed) and show when
     * asked; native and banner placements report "scene loaded" and give their view; the deferred
     * ones show themselves after a delay, the outer one from its own screen; the feature switches
     * have no ad.
     */
    private BaseAdController create(AdPlacement placement) {
        // Any placement not listed here falls to the default and gets an AdMessageController.
        switch (placement) {
            case SPLASH:
            case TRIGGER:
            case BACK_MAIN:
            case MEMORY_COMPLETED_INTERSTITIAL:
            case JUNK_COMPLETED_INTERSTITIAL:
            case CPU_COMPLETED_INTERSTITIAL:
            case BATTERY_COMPLETED_INTERSTITIAL:
                return new InterstitialMessageController(host, placement);
            case AUTO_CLEAN_DEFER:
            case APP_INSTALL_DEFER:
            case APP_UNINSTALL_DEFER:
                return new DelayedShowController(host, placement);
            case APP_OUTER_AD:
                return new BackgroundAdPresenter(host, placement);
            case FUNCTION_CHARGING:
            case FUNCTION_SWIPE:
                return new NoOpAdController(host, placement);
            default:
                return new AdMessageController(host, placement);
        }
    }

    /**
     * Creates the controller on first use and caches it, so every caller for one placement shares
     * the same instance and its loaded ad.
     */
    public BaseAdController getAdController(AdPlacement placement) {
        BaseAdController controller = controllers.get(placement);
        if (controller == null) {
            controller = create(placement);
            controllers.put(placement, controller);
        }
        return controller;
    }

    /**
     * Also created once per placement; markShown and clearShown always act on this same instance.
     */
    public WeightedAdStatus getPlacementState(AdPlacement placement) {
        WeightedAdStatus state = states.get(placement);
        if (state == null) {
            state = new WeightedAdStatus(host, placement);
            states.put(placement, state);
        }
        return state;
    }

    /**
     * Starts the placement's waterfall within its caps; false when nothing was started.
     */
    public boolean load(AdPlacement placement) {
        // Every load alias below routes here and passes false to the controller.
        return getAdController(placement).load(false);
    }

    public boolean loadAd(AdPlacement placement) {
        return load(placement);
    }

    public boolean preload(AdPlacement placement) {
        return load(placement);
    }

    public boolean startRequest(AdPlacement placement) {
        return load(placement);
    }

    /**
     * The deferred placements show by themselves some seconds after their load.
     */
    public boolean schedule(AdPlacement placement) {
        return load(placement);
    }

    /**
     * Drops the placement's ad.
     */
    public void release(AdPlacement placement) {
        // Release goes through the controller's reload(); the placement's WeightedAdStatus is left
        // as it is.
        getAdController(placement).reload();
    }

    public void stopRequest(AdPlacement placement) {
        release(placement);
    }

    public PlacementAd getAd(AdPlacement placement) {
        // The controller is itself the PlacementAd, so getAd and getLoadedAd return it whether or
        // not an ad has loaded.
        return getAdController(placement);
    }

    public PlacementAd getLoadedAd(AdPlacement placement) {
        return getAdController(placement);
    }

    public View getView(AdPlacement placement) {
        return getAdController(placement).getView();
    }

    public View getAdView(AdPlacement placement) {
        return getView(placement);
    }

    public void markShown(AdPlacement placement) {
        getPlacementState(placement).markShown();
    }

    public void clearShown(AdPlacement placement) {
        getPlacementState(placement).clearShown();
    }
}
