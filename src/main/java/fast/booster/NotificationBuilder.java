package fast.booster;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.women.fast.booster.R;

public class NotificationBuilder {

    private Context context;
    private NotificationData data;

    public static class NotificationData {

        public int type;
        public int smallIcon = R.mipmap.logo;
        public int imageRes = R.mipmap.logo;
        public CharSequence title;
        public CharSequence text;
        public int textColor;
        public CharSequence headline;
        public int headlineColor;
        public CharSequence detail;
        public int detailColor;
        public CharSequence action;
        public int actionColor;
    }

    public NotificationBuilder(Context context, NotificationData data) {
        this.context = context;
        this.data = data;
    }


    private Class getActivityClass(int type) {
        Class clazz;
        switch (type) {
            case 1:
            case 3:
            case 2:
                clazz = PowerBatteryFastActivity.class;
                break;
            case 5:
            case 7:
                clazz = CoolDownFastActivity.class;
                break;

            case 6:
                clazz = RAMBoostFastActivity.class;
                break;

            default:
                clazz = MainFastActivity.class;
                break;
        }
        return clazz;
    }

    private CharSequence buildTitle() {
        return TextUtils.isEmpty(data.title) ? data.headline : data.title;
    }

    private PendingIntent createContentIntent() {

        Intent intent = new Intent(context, getActivityClass(data.type));
        intent.setAction(String.valueOf(System.currentTimeMillis()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("NOTIFICATION_TYPE", data.type);
        return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
    }

    private PendingIntent createDeleteIntent() {
        Intent intent = new Intent("ACTION_CLEAN_NOTIFICATION_DELETE");
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
    }

    private RemoteViews createRemoteViews() {
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.d9);

        if (data.imageRes != 0) {
            remoteViews.setImageViewResource(R.id.jr, data.imageRes);
        }


        if (!TextUtils.isEmpty(data.text)) {
            remoteViews.setTextViewText(R.id.js, data.text);
        }
        if (data.textColor != 0) {
            remoteViews.setTextColor(R.id.js, data.textColor);
        }

        if (!TextUtils.isEmpty(data.headline)) {
            remoteViews.setTextViewText(R.id.jv, data.headline);
        }
        if (data.headlineColor != 0) {
            remoteViews.setTextColor(R.id.jv, data.headlineColor);
        }

        if (!TextUtils.isEmpty(data.detail)) {
            remoteViews.setTextViewText(R.id.jq, data.detail);
        }
        if (data.detailColor != 0) {
            remoteViews.setTextColor(R.id.jq, data.detailColor);
        }

        if (!TextUtils.isEmpty(data.action)) {
            remoteViews.setTextViewText(R.id.jp, data.action);
        }
        if (data.actionColor != 0) {
            remoteViews.setTextColor(R.id.jp, data.actionColor);
        }

        return remoteViews;
    }

    public Notification build() {
        Notification notification;
        if (Build.VERSION.SDK_INT >= 26) {
            String channelId = context.getPackageName() + "notification_channel";
            String channelName = context.getPackageName();
            NotificationManager notificationManager;
            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_LOW);
            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(notificationChannel);
            }
            PendingIntent contentIntent = createContentIntent();
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId);
            builder.setAutoCancel(true);
            builder.setSmallIcon(data.smallIcon);
            builder.setContentIntent(contentIntent);
            builder.setDeleteIntent(createDeleteIntent());
            builder.setContent(createRemoteViews());
            notification = builder.build();
        } else {

            notification = new Notification();
            notification.flags = Notification.FLAG_AUTO_CANCEL;
            notification.icon = data.smallIcon;
            notification.tickerText = buildTitle();
            notification.defaults = 0;
            notification.sound = null;
            notification.vibrate = null;

            notification.contentIntent = createContentIntent();
            notification.deleteIntent = createDeleteIntent();
            notification.contentView = createRemoteViews();

        }

        return notification;
    }
}
