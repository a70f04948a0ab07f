package fast.booster;

/**
 * Whether a feature placement (FUNCTION_CHARGING, FUNCTION_SWIPE) is on: its group in the ad
 * config is absent or not disabled.
 */
public class AdController {
    private final AdPlacement placement;

    public AdController(AdPlacement placement) {
        this.placement = placement;
    }

    public boolean isEnabled() {
        WeightedAdGroup group = AdSdkInitializer.getInstance().getAdById(placement.getId());
        // A placement with no group, for example before the config has loaded, counts as enabled.
        return group == null || !group.isDisabled();
    }
}
