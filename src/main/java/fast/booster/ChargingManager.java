package fast.booster;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.text.TextUtils;

public class ChargingManager {

    private static ChargingManager instance;
    private FastApplication app;

    private int batteryLevel;
    private boolean charging;
    private float temperature = 31F;

    public ChargingManager(FastApplication application) {
        this.app = application;
    }

    public static ChargingManager getInstance() {
        if (instance == null) {
            throw new IllegalStateException("You must be init ChargingManager first");
        }
        return instance;
    }

    private void showChargeScreen(int showOff) {
        PremiumBoosterController premiumBoosterController = app.getAdModule().getPremiumBoosterController();
        if (!premiumBoosterController.isActive()) {
            return;
        }
        AdController chargingStrategy = app.getAdController().getStrategy(AdPlacement.FUNCTION_CHARGING);
        if (!chargingStrategy.isEnabled()) {
            return;
        }
        Intent batteryIntent = new Intent(app, ChargeDisplayFastActivity.class);
        batteryIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        batteryIntent.putExtra("dsrf", showOff);
        app.startActivity(batteryIntent);
    }

    public static void init(FastApplication application) {
        if (instance == null) {
            instance = new ChargingManager(application);
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
            intentFilter.addAction(Intent.ACTION_BATTERY_LOW);
            intentFilter.addAction(Intent.ACTION_BATTERY_OKAY);
            intentFilter.addAction(Intent.ACTION_POWER_CONNECTED);
            intentFilter.addAction(Intent.ACTION_POWER_DISCONNECTED);
            intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
            intentFilter.addAction(Intent.ACTION_SCREEN_ON);
            intentFilter.addAction(Intent.ACTION_USER_PRESENT);
            application.registerReceiver(new BatteryReceiver(), intentFilter);
        }
    }

    public void onBatteryEvent(Intent intent) {

        if (intent == null) {
            return;
        }
        String intentAction = intent.getAction();
        if (TextUtils.isEmpty(intentAction)) {
            return;
        }

        switch (intentAction) {
            case Intent.ACTION_BATTERY_CHANGED:
                int level = intent.getIntExtra("level", -1);
                int scale = intent.getIntExtra("scale", -1);
                batteryLevel = (int) (level / (float) scale * 100);
                temperature = (float) intent.getIntExtra("temperature", 0) / 10;
                int status = intent.getIntExtra("status", BatteryManager.BATTERY_STATUS_UNKNOWN);
                charging = status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
                break;
            case Intent.ACTION_BATTERY_LOW:
                break;
            case Intent.ACTION_BATTERY_OKAY:
                break;
            case Intent.ACTION_POWER_CONNECTED:
                charging = true;
                showChargeScreen(0);
                break;
            case Intent.ACTION_POWER_DISCONNECTED:
                charging = false;
                showChargeScreen(0);
                break;
            case Intent.ACTION_SCREEN_ON:
                if (charging) {
                    showChargeScreen(0);
                }
                ScreenManager.getInstance().onScreenOn();
                break;
            case Intent.ACTION_SCREEN_OFF:
                if (charging) {
                    showChargeScreen(1);
                }
                ScreenManager.getInstance().onScreenOff();
                break;
            case Intent.ACTION_USER_PRESENT:
                AutoCleanFastActivity.start(app);
                break;
        }
    }


}
