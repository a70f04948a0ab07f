/*
 * Drives the screen shown after a memory clean. onCreate loads two ads, reads the size text and
 * selected package set from the intent, requests the storage size for that set, sets the memory
 * interval flag and schedules a delayed message that carries the flag name. A successful storage
 * request passes memorySize to the view as type 4, a ready MEMORY_COMPLETED ad is passed as type
 * 3, and back is sent as type 2.
 */
package fast.booster;

import android.content.Intent;
import android.os.Message;
import android.view.View;

import com.women.fast.booster.R;

import java.util.HashSet;

public class MemoryCompletePresenter extends BasePresenter<MemoryCleanOverView> {
    /**
     * Read from the intent in onCreate and passed to the view unchanged, so it is null when the
     * extra is absent.
     */
    private String memorySize;

    public MemoryCompletePresenter(BaseActivity baseActivity) {
        super(baseActivity);
    }

    @Override
    public void onCreate() {
        app.getAdModule().getAdLoader().load(AdPlacement.MEMORY_COMPLETED);
        app.getAdModule().getAdLoader().load(AdPlacement.MEMORY_COMPLETED_INTERSTITIAL);
        memorySize = getActivity().getIntent().getStringExtra("SELECT_MEMORY_SIZE");
        // getSerializableExtra returns null when the extra is absent; an empty set is cleaned then.
        final HashSet selectedPackages = (HashSet) getActivity().getIntent().getSerializableExtra("SELECT_MEMORY_CHOOSE_SET");
        app.getDataModule().requestStorageSize(getActivity(), selectedPackages != null ? selectedPackages : new HashSet<String>());
        // MainFragment reads this flag to lower the RAM figure it shows and to skip the memory
        // option in the exit dialog.
        Prefs.getInstance().putBoolean("MEMORY_BOOSTER_INTERVAL", true);
        scheduleCompleteMessage("MEMORY_BOOSTER_INTERVAL");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onHandleMessage(android.os.Message message) {
        // Only MEMORY_COMPLETED ad messages are handled; arg1 is set to R.id.i5 whether or not an
        // ad view was available.
        if (message.what == R.id.h4 && AdPlacement.MEMORY_COMPLETED.getKey().equals(message.obj)) {
            final View adView = app.getAdModule().getAdLoader().getAdView(AdPlacement.MEMORY_COMPLETED);
            if (adView != null) {
                view.onUpdate(3, adView);
            }
            message.arg1 = R.id.i5;
        }

    }

    @Override
    public void onEvent(LoadOptions request, ServiceException context, Object result) {
        // Only a StorageSizeRequest with status 0 updates the view; other results are ignored.
        if (request instanceof StorageSizeRequest && request.getStatus() == 0) {
            view.onUpdate(4, memorySize);
        }
    }

    /**
     * Posts R.id.hp with the flag name as obj through app.sendDelayed with a delay of 300000.
     */
    public void scheduleCompleteMessage(final String tag) {
        final Message message = Message.obtain();
        message.what = R.id.hp;
        message.obj = tag;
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
        // Releases the native ad placement loaded in onCreate.
        app.getAdController().release(AdPlacement.MEMORY_COMPLETED);
    }

    @Override
    public void onBackPressed() {
        view.onUpdate(2, null);
    }
}
