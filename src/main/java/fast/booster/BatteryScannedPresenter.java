/*
 * Presenter of the scan screen. startScan, called when the scan animation starts, requests the app
 * cache. On an app-cache result of type 0, onEvent sends the device's process summary to the view
 * as code 6. onHandleMessage forwards the ready scan ad as code 3 and R.id.hh messages as code 5,
 * and back sends code 2.
 */
package fast.booster;

import android.content.Intent;
import android.os.Message;
import android.view.View;

import com.women.fast.booster.R;

public class BatteryScannedPresenter extends BasePresenter<BatteryScanView> {
    public BatteryScannedPresenter(BaseActivity activity) {
        super(activity);
    }

    @Override
    public void onCreate() {
        app.getAdController().preload(AdPlacement.BATTERY_SCANNED);
        NotificationClickTracker.trackNotificationClick(app, getActivity().getIntent());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onHandleMessage(Message message) {
        if (message.what == R.id.h4) {
            // Only the ad message for the BATTERY_SCANNED key is handled. arg1 is set to R.id.i5
            // whether or not a view was returned.
            if (AdPlacement.BATTERY_SCANNED.getKey().equals(message.obj)) {
                View adView = app.getAdModule().getAdManager().getView(AdPlacement.BATTERY_SCANNED);
                if (adView != null) {
                    view.onUpdate(3, adView);
                }
                message.arg1 = R.id.i5;
            }
        } else if (message.what == R.id.hh) {
            // The message obj is passed on unchanged; the view casts it to StateFlag, so R.id.hh
            // messages must carry one.
            view.onUpdate(5, message.obj);
        }
    }

    @Override
    public void onEvent(LoadOptions request, ServiceException context, Object result) {
        // Reads the summary from the data module instead of from result, and ignores results of
        // other types.
        if (request instanceof AppCacheRequest && request.getType() == 0) {
            ProcessSummary summary = app.getDataModule().getDeviceInfo().getProcessSummary();
            view.onUpdate(6, summary);
        }
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onDestroy() {
        app.getAdController().release(AdPlacement.BATTERY_SCANNED);
    }

    @Override
    public void onBackPressed() {
        view.onUpdate(2, null);
    }

    public void startScan() {
        app.getDataModule().requestAppCache(getActivity());
    }
}
