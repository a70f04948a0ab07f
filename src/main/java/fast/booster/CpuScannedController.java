/*
 * Presents the CPU scan page. On creation it starts the CPU_SCANNED ad request, asks for the
 * device state and records the notification click carried by the launching intent. The device
 * state result reaches the view as update 4 with the CPU info. The app cache result that startScan
 * requests arrives as update 6 with the process summary; both are sent only on status 0. R.id.hk
 * messages, the id SelectableListAdapter uses for selection changes, are passed on as update 5
 * with their obj unchanged.
 */
package fast.booster;

import android.content.Intent;
import android.os.Message;
import android.view.View;

import com.women.fast.booster.R;

public class CpuScannedController extends BasePresenter<CoolScanPage> {
    public CpuScannedController(BaseActivity activity) {
        super(activity);
    }

    @Override
    public void onCreate() {
        app.getAdRequestManager().startRequest(AdPlacement.CPU_SCANNED);
        app.getDataLoader().requestDeviceState(getActivity());
        NotificationClickTracker.trackNotificationClick(app, getActivity().getIntent());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onHandleMessage(Message msg) {
        if (msg.what == R.id.h4) {
            if (AdPlacement.CPU_SCANNED.getKey().equals(msg.obj)) {
                View adView = app.getManagers().getNativeAdManager().getAdView(AdPlacement.CPU_SCANNED);
                if (adView != null)
                    view.onUpdate(3, adView);
                // arg1 is set whenever the key matches, even if no ad view was returned.
                msg.arg1 = R.id.i5;
            }
        } else if (msg.what == R.id.hk) {
            view.onUpdate(5, msg.obj);
        }
    }

    @Override
    public void onEvent(LoadOptions loadOption, ServiceException error, Object data) {
        if (loadOption instanceof AppCacheRequest && loadOption.getStatus() == 0) {
            Object result = app.getDataLoader().getDeviceInfo().getProcessSummary();
            view.onUpdate(6, result);
        } else if (loadOption instanceof DeviceStateRequest && loadOption.getStatus() == 0) {
            Object cpu = app.getDataLoader().getDeviceInfo().getCpu();
            view.onUpdate(4, cpu);
        }
    }

    @Override
    public void onBackPressed() {
        view.onUpdate(2, null);
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onDestroy() {
        app.getAdRequestManager().stopRequest(AdPlacement.CPU_SCANNED);
    }

    public void startScan() {
        // Starts the scan of the running apps; the view calls this when its animation starts.
        app.getDataLoader().requestAppCache(getActivity());
    }
}
