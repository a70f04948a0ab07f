package fast.booster;

import android.app.Notification;
import android.content.Context;

import com.women.fast.booster.R;

public class ThermalNotification extends NotificationTemplate {

    private BatteryInfo source;

    public ThermalNotification(Context context, int type, BatteryInfo source) {
        super(context, type, source);
        this.source = source;
    }

    public Notification buildNotification() {
        NotificationBuilder.NotificationData data = new NotificationBuilder.NotificationData();
        data.type = type;
        data.imageRes = R.drawable.hl;
        data.headline = StringUtils.formatString(context, R.string.o, String.valueOf(source.getTemp())) + "℃";
        data.detail = StringUtils.getString(context, R.string.n);
        data.action = StringUtils.getString(context, R.string.ep);

        NotificationBuilder builder = new NotificationBuilder(context, data);
        return builder.build();
    }

}
