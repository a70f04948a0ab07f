package fast.booster;

/**
 * Where a placement shows: zone A inside the app's own screens, zone B outside them (cards and
 * screens the app opens on its own).
 */
public enum AdZone {
    /**
     * Each code is a single lowercase letter; renaming a constant does not change its code.
     */
    AD_ZONE_A("a"),
    AD_ZONE_B("b");

    private final String code;

    AdZone(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
