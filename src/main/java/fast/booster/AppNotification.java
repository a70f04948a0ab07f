package fast.booster;

import android.app.Notification;
import android.content.Context;

import com.women.fast.booster.R;

public class AppNotification extends NotificationTemplate {

    public AppNotification(Context context, int type, String appName) {
        super(context, type, appName);
    }

    public Notification buildNotification() {
        NotificationBuilder.NotificationData data = new NotificationBuilder.NotificationData();
        data.type = type;
        data.imageRes = R.drawable.ho;
        data.headline = StringUtils.getString(context, R.string.u);
        data.detail = StringUtils.getString(context, R.string.t);
        data.action = StringUtils.getString(context, R.string.eq);

        NotificationBuilder builder = new NotificationBuilder(context, data);
        return builder.build();
    }

}
