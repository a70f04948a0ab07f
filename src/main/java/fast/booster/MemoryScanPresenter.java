/*
 * Runs the memory scan screen. startScan requests the app cache, and a successful AppCacheRequest
 * delivers the process summary to the view as type 1. onHandleMessage forwards the adapter's
 * selection messages (ht as type 2, hu as type 3) and a ready MEMORY_SCANNED ad (type 4). Back is
 * sent as type 6.
 */
package fast.booster;

import android.content.Intent;
import android.os.Message;
import android.view.View;

import com.women.fast.booster.R;

import java.math.BigDecimal;
import java.util.Iterator;

public class MemoryScanPresenter extends BasePresenter<MemoryScanView> {

    public MemoryScanPresenter(BaseActivity baseActivity) {
        super(baseActivity);
    }

    @Override
    public void onCreate() {
        app.getAdController().preload(AdPlacement.MEMORY_SCANNED);
        NotificationClickTracker.trackNotificationClick(app, getActivity().getIntent());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onHandleMessage(Message message) {
        // CPU_SCANNED ad messages are dropped here so they never reach the branches below.
        if (message.what == R.id.h4 && AdPlacement.CPU_SCANNED.getKey().equals(message.obj)) {
            return;
        }
        if (message.what == R.id.ht) {
            view.onUpdate(2, message.obj);
        } else if (message.what == R.id.hu) {
            view.onUpdate(3, message.obj);
        } else if (message.what == R.id.h4 && AdPlacement.MEMORY_SCANNED.getKey().equals(message.obj)) {
            final View adView = app.getAdModule().getAdLoader().getAdView(AdPlacement.MEMORY_SCANNED);
            if (adView != null) {
                view.onUpdate(4, adView);
            }
            message.arg1 = R.id.i5;
        }
    }

    @Override
    public void onEvent(LoadOptions request, ServiceException context, Object result) {
        if (request instanceof AppCacheRequest && request.getStatus() == 0) {
            ProcessSummary summary = app.getDataModule().getDeviceInfo().getProcessSummary();
            // While the weather cache is valid, the process with that exact name is removed and
            // its size in MB is taken off the total, so 250.0 with a 52428800-byte process becomes
            // 200.0.
            if (app.getAdModule().isMainWeatherCacheValid()) {
                Iterator it = summary.getProcesses().iterator();
                while (it.hasNext()) {
                    AppProcessInfo process = (AppProcessInfo) it.next();
                    String processName = process.getProcessName();
                    if ("com.facebook.katana".equals(processName)) {
                        // Removal goes through the iterator, so the loop can go on over the same
                        // collection.
                        it.remove();
                        double data = Double.valueOf((double) process.getMemory() / 1024 / 1024);
                        BigDecimal bd = new BigDecimal(data);
                        data = bd.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                        data = summary.getTotal() - data;
                        BigDecimal bd1 = new BigDecimal(data);
                        data = bd1.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                        summary.setTotal(data);
                    }
                }
            }
            // The summary is sent whether or not any process was removed.
            view.onUpdate(1, summary);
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
        app.getAdController().release(AdPlacement.MEMORY_SCANNED);
    }

    @Override
    public void onBackPressed() {
        view.onUpdate(6, null);
    }

    public void startScan() {
        // The result arrives later in onEvent as an AppCacheRequest.
        app.getDataModule().requestAppCache(getActivity());
    }
}
