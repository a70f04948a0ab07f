package fast.booster;

import android.content.Intent;

public class NotificationClickTracker {

    public static void trackNotificationClick(FastApplication application, Intent intent) {
        if (application == null || intent == null) {
            return;
        }
        int type = intent.getIntExtra("NOTIFICATION_TYPE", 0);
        if (type > 0) {
            application.logEvent("fun", "click", "clean_notification_" + String.valueOf(type));
        }
    }

}
