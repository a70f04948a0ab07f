package fast.booster;

import android.content.Intent;
import android.os.Message;

public class DevModeHelper extends BasePresenter<SettingsPage> {

    private static int tapCount = 0;

    public DevModeHelper(BaseActivity activity) {
        super(activity);
    }

    @Override
    public void onCreate() {
        tapCount = 0;
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onEvent(LoadOptions source, ServiceException event, Object param) {

    }

    @Override
    public void onBackPressed() {

    }

    @Override
    public void onHandleMessage(Message msg) {

    }

    public void countDevTap() {
        tapCount++;
        if (tapCount >= 10) {
            Prefs.getInstance().putBoolean("DEV", true);
        }
    }
}
