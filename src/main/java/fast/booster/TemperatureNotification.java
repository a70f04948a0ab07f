package fast.booster;

import android.app.Notification;
import android.content.Context;

import com.women.fast.booster.R;

public class TemperatureNotification extends NotificationTemplate {

    private int temperature;

    public TemperatureNotification(Context context, int type, double temperature) {
        super(context, type, temperature);
        this.temperature = (int) temperature;
    }

    public Notification buildNotification() {
        NotificationBuilder.NotificationData data = new NotificationBuilder.NotificationData();
        data.type = type;
        data.imageRes = R.drawable.hm;
        data.headline = StringUtils.formatString(context, R.string.q, String.valueOf(temperature)) + "℃";
        data.detail = StringUtils.getString(context, R.string.p);
        data.action = StringUtils.getString(context, R.string.ep);

        NotificationBuilder builder = new NotificationBuilder(context, data);
        return builder.build();
    }

}
