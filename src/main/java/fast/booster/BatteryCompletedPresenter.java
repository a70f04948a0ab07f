/*
 * Drives the battery-saver result screen. onCreate preloads the interstitial and result ads and
 * reads the set of package names chosen on the scan screen. It requests storage sizes for that
 * set, sets the BATTERY_SAVER_INTERVAL preference and schedules a delayed message keyed by the
 * same name. When the result ad is ready, onHandleMessage sends its view to the screen as code 3.
 * Back sends code 2, and openMarketPage opens the app's store listing.
 */
package fast.booster;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Message;
import android.view.View;

import com.women.fast.booster.R;

import java.util.HashSet;

public class BatteryCompletedPresenter extends BasePresenter<BatteryCompletedView> {
    public BatteryCompletedPresenter(BaseActivity activity) {
        super(activity);
    }

    @Override
    public void onCreate() {
        app.getAdController().preload(AdPlacement.BATTERY_COMPLETED_INTERSTITIAL);
        app.getAdController().preload(AdPlacement.BATTERY_COMPLETED);
        // The set comes from the extra that BatteryScanView.openResultActivity writes under the
        // same key. If the extra is missing, an empty set is used instead, so the storage request
        // never gets null.
        HashSet<String> memoryList = (HashSet) getActivity().getIntent().getSerializableExtra("SELECT_MEMORY_CHOOSE_SET");
        app.getDataModule().requestStorageSize(getActivity(), memoryList != null ? memoryList : new HashSet<String>());
        Prefs.getInstance().putBoolean("BATTERY_SAVER_INTERVAL", true);
        // Queues a message with what R.id.hp and the key as obj, delayed by 300000L through the
        // application's sendDelayed.
        sendDelayedMessage("BATTERY_SAVER_INTERVAL");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onHandleMessage(Message message) {
        // Acts only on a message with what R.id.h4 whose obj equals the BATTERY_COMPLETED key. It
        // writes R.id.i5 into arg1 even when the ad manager returns no view.
        if (message.what == R.id.h4) {
            if (AdPlacement.BATTERY_COMPLETED.getKey().equals(message.obj)) {
                View adView = app.getAdModule().getAdManager().getView(AdPlacement.BATTERY_COMPLETED);
                if (adView != null) {
                    view.onUpdate(3, adView);
                }
                message.arg1 = R.id.i5;
            }
        }
    }

    @Override
    public void onEvent(LoadOptions request, ServiceException context, Object result) {
        if (request instanceof StorageSizeRequest) {
            request.getType();
        }
    }

    public void sendDelayedMessage(String pushKind) {
        Message message = Message.obtain();
        message.what = R.id.hp;
        message.obj = pushKind;
        app.sendDelayed(message, 300000L);
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onDestroy() {
        app.getAdController().release(AdPlacement.BATTERY_COMPLETED);
    }

    @Override
    public void onBackPressed() {
        view.onUpdate(2, null);
    }

    public void openMarketPage() {
        Uri uri = Uri.parse("http://market.android.com/details?id=" + app.getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // When the store app is installed, the view intent is pinned to it. Otherwise the intent
        // is left unpinned, but first a plain web view intent is checked; if no activity resolves
        // it, the method returns without starting anything.
        if (AppInstallUtil.isInstalled("com.android.vending")) {
            intent.setPackage("com.android.vending");
        } else {
            Intent browser = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.google.com"));
            if (app.getPackageManager().resolveActivity(browser, PackageManager.MATCH_DEFAULT_ONLY) == null) {
                return;
            }
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getActivity().startActivity(intent);
    }
}
