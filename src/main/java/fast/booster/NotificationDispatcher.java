package fast.booster;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

/**
 * Answers the periodic device reports of NotificationJob: picks the notification that the numbers
 * call for and posts it. Types: 1 low battery, 2 hot battery, 4 junk clean, 5 hot CPU,
 * 6 memory usage, 7 CPU usage.
 */
public class NotificationDispatcher implements BoostHost {

    /**
     * One id for all types, so each posted notification replaces the one before.
     */
    static final int NOTIFICATION_ID = 1025;

    private BaseBoostApplication application;
    private DataModule module;

    public NotificationDispatcher(BaseBoostApplication application, DataModule module) {
        this.application = application;
        this.module = module;
    }

    @Override
    public void onDataLoaded(LoadOptions request, ServiceException error, Object data) {
        // A failed report posts nothing.
        if (error != null) {
            return;
        }
        DeviceInfo info = module.getDeviceInfo();
        Notification notification = null;
        if (request instanceof DeviceStateRequest) {
            BatteryInfo battery = info.getBattery();
            CpuInfo cpu = info.getCpu();
            // The first match wins, with one notification per report. A ratio of 15 with a battery
            // temp of 42 gives only the low-battery one. A ratio of 0 is not counted as low.
            if (battery.getRatio() > 0 && battery.getRatio() <= 20) {
                notification = new BatteryLevelNotification(application, 1, battery).buildNotification();
            } else if (battery.getTemp() >= 40) {
                notification = new ThermalNotification(application, 2, battery).buildNotification();
            } else if (cpu.getTemp() >= 45) {
                notification = new TemperatureNotification(application, 5, cpu.getTemp()).buildNotification();
            } else if (cpu.getUsedRatio() >= 60) {
                notification = new CpuUsageNotification(application, 7, cpu.getUsedRatio()).buildNotification();
            }
        } else if (request instanceof MemoryRequest) {
            int usedRatio = info.getMemory().getUsedRatio();
            // 85 posts memory usage, 70 the clean card, and 59 nothing.
            if (usedRatio >= 80) {
                notification = new MemoryUsageNotification(application, 6, usedRatio).buildNotification();
            } else if (usedRatio >= 60) {
                notification = new CleanNotification(application, 4, info.getBattery()).buildNotification();
            }
        }
        if (notification == null) {
            return;
        }
        NotificationManager manager = (NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.notify(NOTIFICATION_ID, notification);
        }
    }
}
