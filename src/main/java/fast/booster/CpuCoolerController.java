/*
 * Presents the page shown after cooling. On creation it starts the interstitial and native ad
 * requests for the completed placement, passes the task set from the intent to the storage size
 * request, sets the CPU_COOLER_INTERVAL preference and posts a delayed app-level message tagged
 * with that key. A loaded CPU_COMPLETED ad is shown through update 3, a back press sends update 2,
 * and onDestroy stops the native request.
 */
package fast.booster;

import android.content.Intent;
import android.os.Message;
import android.view.View;

import com.women.fast.booster.R;

import java.util.HashSet;

public class CpuCoolerController extends BasePresenter<CoolOverPage> {

    public CpuCoolerController(BaseActivity activity) {
        super(activity);
    }

    @Override
    public void onCreate() {
        app.getAdRequestManager().startRequest(AdPlacement.CPU_COMPLETED_INTERSTITIAL);
        app.getAdRequestManager().startRequest(AdPlacement.CPU_COMPLETED);
        // Whatever the intent carries is passed on; without the extra an empty set is cooled.
        HashSet<String> selTasks = (HashSet<String>) getActivity().getIntent().getSerializableExtra("SELECT_MEMORY_CHOOSE_SET");
        app.getDataLoader().requestStorageSize(getActivity(), selTasks != null ? selTasks : new HashSet<String>());
        Prefs.getInstance().putBoolean("CPU_COOLER_INTERVAL", true);
        scheduleAutoClose("CPU_COOLER_INTERVAL");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onHandleMessage(Message msg) {
        if (msg.what == R.id.h4) {
            if (AdPlacement.CPU_COMPLETED.getKey().equals(msg.obj)) {
                View adView = app.getManagers().getNativeAdManager().getAdView(AdPlacement.CPU_COMPLETED);
                // With no ad view nothing is shown, but arg1 is still set because the key matched.
                if (adView != null)
                    view.onUpdate(3, adView);
                msg.arg1 = R.id.i5;
            }
        }
    }

    @Override
    public void onEvent(LoadOptions loadOption, ServiceException error, Object data) {
        if (loadOption instanceof StorageSizeRequest) {
            loadOption.getStatus();
        }
    }

    @Override
    public void onBackPressed() {
        view.onUpdate(2, null);
    }

    public void scheduleAutoClose(String tag) {
        Message msg = Message.obtain();
        msg.what = R.id.hp;
        msg.obj = tag;
        // 5 × 60 × 1000 = 300,000 ms, so the R.id.hp message fires five minutes later; its obj
        // carries the key passed in.
        app.sendMessageDelayed(msg, 5 * 60 * 1000);
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onDestroy() {
        app.getAdRequestManager().stopRequest(AdPlacement.CPU_COMPLETED);
    }
}
