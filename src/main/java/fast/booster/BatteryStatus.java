package fast.booster;

/**
 * Whether the device is charging and its battery level as a fraction (1.0 is full).
 */
public final class BatteryStatus {
    /** No battery broadcast yet: not charging, level unknown (-1). */
    public static final BatteryStatus UNKNOWN = new BatteryStatus(false, -1f);

    private final boolean charging;
    /**
     * A fraction from 0 to 1, or -1 when unknown, so check for a negative value before showing it.
     */
    private final float level;

    public BatteryStatus(boolean charging, float level) {
        this.charging = charging;
        this.level = level;
    }

    public boolean isCharging() {
        return charging;
    }

    public float getLevel() {
        return level;
    }
}
