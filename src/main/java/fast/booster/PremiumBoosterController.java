package fast.booster;

/**
 * The smart-charge feature: active while its switch is on.
 */
public class PremiumBoosterController {
    private final FeatureSettings settings;

    public PremiumBoosterController(FeatureSettings settings) {
        this.settings = settings;
    }

    /**
     * Reads the switch on every call, so it follows changes without holding state.
     */
    public boolean isActive() {
        return settings.isSmartChargeEnabled();
    }
}
