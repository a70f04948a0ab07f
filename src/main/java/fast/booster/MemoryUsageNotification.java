package fast.booster;

import android.app.Notification;
import android.content.Context;

import com.women.fast.booster.R;

public class MemoryUsageNotification extends NotificationTemplate {

    private int usagePercent;

    public MemoryUsageNotification(Context context, int type, int usagePercent) {
        super(context, type, usagePercent);
        this.usagePercent = usagePercent;
    }

    public Notification buildNotification() {
        NotificationBuilder.NotificationData data = new NotificationBuilder.NotificationData();
        data.type = type;
        data.imageRes = R.drawable.hn;
        data.headline = StringUtils.formatString(context, R.string.s, String.valueOf(usagePercent)) + "%";
        data.detail = StringUtils.getString(context, R.string.r);
        data.action = StringUtils.getString(context, R.string.ep);

        NotificationBuilder builder = new NotificationBuilder(context, data);
        return builder.build();
    }

}
