package fast.booster;

import android.app.Notification;
import android.content.Context;

import com.women.fast.booster.R;

public class BatteryLevelNotification extends NotificationTemplate {

    public BatteryLevelNotification(Context context, int type, BatteryInfo info) {
        super(context, type, info);
    }

    public Notification buildNotification() {
        NotificationBuilder.NotificationData data = new NotificationBuilder.NotificationData();
        data.type = type;
        data.imageRes = R.drawable.hj;
        data.headline = StringUtils.getString(context, R.string.eo) + ((BatteryInfo) this.data).getRatio() + "%";
        data.detail = StringUtils.getString(context, R.string.en);
        data.action = StringUtils.getString(context, R.string.ep);

        NotificationBuilder builder = new NotificationBuilder(context, data);
        return builder.build();
    }

}
