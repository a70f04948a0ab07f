package fast.booster;

/**
 * The app's ad placements. Each has the id its group has in the ad config, a name (also the key
 * carried by the ad messages) and a zone.
 */
public enum AdPlacement {
    /**
     * Ids run from 1 to 27 and must match the group ids of the ad config. Names must stay unique,
     * because fromName returns the first match.
     */
    SPLASH(1, "splash", AdZone.AD_ZONE_A),
    EXIT_APP(2, "exit_app", AdZone.AD_ZONE_A),
    BACK_MAIN(3, "back_main", AdZone.AD_ZONE_A),
    TRIGGER(4, "trigger", AdZone.AD_ZONE_A),
    WEATHER(5, "weather", AdZone.AD_ZONE_A),
    MEMORY_SCANNED(6, "memory_scanned", AdZone.AD_ZONE_A),
    MEMORY_COMPLETED(7, "memory_completed", AdZone.AD_ZONE_A),
    MEMORY_COMPLETED_INTERSTITIAL(8, "memory_completed_interstitial", AdZone.AD_ZONE_A),
    JUNK_SCANNED(9, "junk_scanned", AdZone.AD_ZONE_A),
    JUNK_COMPLETED(10, "junk_completed", AdZone.AD_ZONE_A),
    JUNK_COMPLETED_INTERSTITIAL(11, "junk_completed_interstitial", AdZone.AD_ZONE_A),
    CPU_SCANNED(12, "cpu_scanned", AdZone.AD_ZONE_A),
    CPU_COMPLETED(13, "cpu_completed", AdZone.AD_ZONE_A),
    CPU_COMPLETED_INTERSTITIAL(14, "cpu_completed_interstitial", AdZone.AD_ZONE_A),
    BATTERY_SCANNED(15, "battery_scanned", AdZone.AD_ZONE_A),
    BATTERY_COMPLETED(16, "battery_completed", AdZone.AD_ZONE_A),
    BATTERY_COMPLETED_INTERSTITIAL(17, "battery_completed_interstitial", AdZone.AD_ZONE_A),
    CHARGING_SCREEN(18, "charging_screen", AdZone.AD_ZONE_B),
    AUTO_CLEAN(19, "auto_clean", AdZone.AD_ZONE_B),
    AUTO_CLEAN_DEFER(20, "auto_clean_defer", AdZone.AD_ZONE_B),
    APP_INSTALL(21, "app_install", AdZone.AD_ZONE_B),
    APP_INSTALL_DEFER(22, "app_install_defer", AdZone.AD_ZONE_B),
    APP_UNINSTALL(23, "app_uninstall", AdZone.AD_ZONE_B),
    APP_UNINSTALL_DEFER(24, "app_uninstall_defer", AdZone.AD_ZONE_B),
    APP_OUTER_AD(25, "app_outer_ad", AdZone.AD_ZONE_B),
    FUNCTION_CHARGING(26, "function_charging", AdZone.AD_ZONE_B),
    FUNCTION_SWIPE(27, "function_swipe", AdZone.AD_ZONE_B);

    private final int id;
    private final String name;
    private final AdZone zone;

    AdPlacement(int id, String name, AdZone zone) {
        this.id = id;
        this.name = name;
        this.zone = zone;
    }

    public int getId() {
        return id;
    }

    /**
     * Returns the same value as getId; likewise getKey returns the same value as getName.
     */
    public int getAdId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * The key the ad messages carry in obj: the placement name.
     */
    public String getKey() {
        return name;
    }

    public AdZone getZone() {
        return zone;
    }

    /**
     * This placement's controller in the "ad_module"; a controller with nothing to offer when the
     * module is not registered.
     */
    public PlacementAd getDelegate() {
        // Looked up on every call, so a module registered later takes effect at once. Until then,
        // each call gets a new NullAdController.
        BaseBoostApplication app = BaseBoostApplication.getInstance();
        HandlerModule module = app.getModule("ad_module");
        if (!(module instanceof SwipeAdManager)) {
            return new NullAdController(app, this);
        }
        return ((SwipeAdManager) module).getAdStatusModule().getAdController(this);
    }

    /**
     * getAd and getConfig both return the same delegate as getDelegate.
     */
    public PlacementAd getAd() {
        return getDelegate();
    }

    public PlacementAd getConfig() {
        return getDelegate();
    }

    /**
     * The placement with this name, or null.
     */
    public static AdPlacement fromName(String name) {
        // A linear search; a null name matches no placement and yields null.
        for (AdPlacement placement : values()) {
            if (placement.name.equals(name)) {
                return placement;
            }
        }
        return null;
    }
}
