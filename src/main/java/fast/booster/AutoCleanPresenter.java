/*
 * Works out how much memory the running processes use and shows it as the cleaned amount. onCreate
 * asks the data module for the app cache. When that result arrives, onEvent sums memory over the
 * device's process summary, formats it into cleanedSize, and starts a storage-size request for the
 * same process names. When the storage result arrives, the stored text is pushed to the view.
 * forwardIntent and onDestroy handle the ad: one re-shows the banner, the other swaps it for the
 * deferred placement.
 */
package fast.booster;

import android.content.Intent;
import android.os.Message;
import android.support.annotation.NonNull;

import java.math.BigDecimal;
import java.util.HashSet;
import java.util.List;

public class AutoCleanPresenter extends BasePresenter<AutoCleanView> {

    private String cleanedSize;

    public AutoCleanPresenter(BaseActivity activity) {
        super(activity);
    }

    /**
     * Puts the summary's process names into a set, so a name shared by several processes is passed
     * to the storage request only once.
     */
    @NonNull
    private HashSet<String> collectPackageNames(ProcessSummary summary) {
        List<AppProcessInfo> processes = summary.getProcesses();
        HashSet<String> packages = new HashSet<>();
        for (AppProcessInfo process : processes) {
            packages.add(process.getProcessName());
        }
        return packages;
    }

    @Override
    public void onCreate() {
        app.getDataModule().requestAppCache(getActivity());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    public void forwardIntent(Intent intent) {
        view.onUpdate(2, intent);
    }

    @Override
    public void onHandleMessage(Message message) {

    }

    @Override
    public void onEvent(LoadOptions request, ServiceException context, Object result) {
        // The two requests run one after the other. The app-cache result (type 0) fills
        // cleanedSize before it starts the storage-size request. Only the storage result sends
        // code 1 to the view, so the text is ready before it is read.
        if (request instanceof AppCacheRequest && request.getType() == 0) {
            ProcessSummary processes = app.getDataModule().getDeviceInfo().getProcessSummary();

            long memory = 0;
            for (AppProcessInfo appProcessInfo : processes.getProcesses()) {
                memory += appProcessInfo.getMemory();
            }
            // Divides by 1024 twice to go from the summed units to mega-units. For example, a sum
            // of 3,000,000 gives 2.8610…, which HALF_UP rounds to 2.86 and shows as "2.86MB".
            // doubleValue drops trailing zeros, so 1,572,864 shows as "1.5MB", not "1.50MB".
            double megabytes = memory / 1024.0 / 1024.0;
            cleanedSize = String.valueOf(new BigDecimal(megabytes).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue()) + "MB";
            app.getDataModule().requestStorageSize(getActivity(), collectPackageNames(processes));
        } else if (request instanceof StorageSizeRequest && request.getType() == 0) {
            view.onUpdate(1, cleanedSize);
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
        app.getAdModule().getAdManager().release(AdPlacement.AUTO_CLEAN);
        app.getAdModule().getAdManager().preload(AdPlacement.AUTO_CLEAN_DEFER);
    }

    @Override
    public void onBackPressed() {

    }
}
