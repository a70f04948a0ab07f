package fast.booster;

/**
 * The analytics tracker ServiceFactory creates: events go to the application's
 * event log.
 */
public class FirebaseAnalyticsTracker {
    private FastApplication application;

    public FirebaseAnalyticsTracker(FastApplication application) {
        this.application = application;
    }

    public void logEvent(String category, String action, String label) {
        // Passed on unchanged, in the same category, action, label order.
        application.logEvent(category, action, label);
    }
}
