package fast.booster;

/**
 * Ad events for the app's event log.
 */
public final class AdStats {
    private AdStats() {
    }

    /**
     * Logs a failed load of one source: category, "failed", and scene, type and error code as the
     * label.
     */
    public static void recordAdFailed(BaseBoostApplication host, String category, AdType adType, String scene, int errCode) {
        // Only a FastApplication host has the event log; with any other host, or a null one,
        // nothing is logged.
        if (host instanceof FastApplication) {
            ((FastApplication) host).logEvent(category, "failed", scene + "_" + adType + "_" + errCode);
        }
    }
}
