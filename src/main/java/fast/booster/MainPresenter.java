/*
 * Presents the main screen. While the screen is resumed, three self-repeating handler loops each
 * repost their own message id after a fixed delay of 4760, 3860 or 2960 ms and ask the data module
 * for device state, memory or storage. Results arrive in onEvent, which maps each successful
 * request to an update type and model for the view: storage 1, memory 2, CPU 3. The class also
 * preloads and releases the exit ad, shows an exit dialog on back press when that ad is ready,
 * requests consent, and logs feature switches on destroy.
 */
package fast.booster;

import android.content.Intent;
import android.net.Uri;
import android.os.Message;

import com.women.fast.booster.R;

public class MainPresenter extends BasePresenter<MainFragment> {

    public MainPresenter(BaseActivity activity) {
        super(activity);
    }

    @Override
    public void onCreate() {
        // Consent is requested here only when the intent explicitly sets With_Interstitial to
        // false; a missing extra defaults to true and skips it.
        if (getActivity().getIntent() != null && !getActivity().getIntent().getBooleanExtra("With_Interstitial", true))
            getActivity().ensureConsent();
        // Preloads the exit ad so onBackPressed can test isReady; onDestroy releases it.
        app.getAdModule().getAdLoader().load(AdPlacement.EXIT_APP);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1000 shows the back-to-main ad whatever resultCode is.
        if (1000 == requestCode) {
            AdPlacement.BACK_MAIN.getAd().show();
        }
    }

    @Override
    public void onHandleMessage(Message message) {
        switch (message.what) {
            case R.id.hq:
                // Each case reposts its own id before requesting, so the loop keeps running until
                // onPause removes it; device state is asked for about every 4.76 s.
                getActivity().sendEmptyHandlerMessageDelayed(R.id.hq, 4760L);
                app.getDataModule().requestDeviceState(getActivity());
                break;
            case R.id.hr:
                getActivity().sendEmptyHandlerMessageDelayed(R.id.hr, 3860L);
                app.getDataModule().requestMemory(getActivity());
                break;
            case R.id.hs:
                getActivity().sendEmptyHandlerMessageDelayed(R.id.hs, 2960L);
                app.getDataModule().requestStorage(getActivity());
                break;
            case R.id.h7:
                // Only an R.id.h7 message whose obj equals the splash key triggers consent;
                // messages with other keys are ignored.
                if (AdPlacement.SPLASH.getKey().equals(message.obj)) {
                    getActivity().ensureConsent();
                    // Marks this Message as handled, after consent has been requested.
                    message.arg1 = R.id.i5;
                }
                break;
        }
    }

    @Override
    public void onEvent(LoadOptions request, ServiceException error, Object data) {
        Object model = null;
        int updateType;
        // A non-zero result code or any other request type returns without updating the view.
        if (request instanceof MemoryRequest && request.getResultCode() == 0) {
            model = app.getDataModule().getDeviceInfo().getMemory();
            updateType = 2;
        } else if (request instanceof DeviceStateRequest && request.getResultCode() == 0) {
            model = app.getDataModule().getDeviceInfo().getCpu();
            updateType = 3;
        } else if (request instanceof StorageInfoRequest && request.getResultCode() == 0) {
            model = app.getDataModule().getDeviceInfo().getStorage();
            updateType = 1;
        } else
            return;
        view.onUpdate(updateType, model);
    }

    @Override
    public void onResume() {
        // The three polling loops start here and are removed in onPause.
        getActivity().sendEmptyHandlerMessage(R.id.hr);
        getActivity().sendEmptyHandlerMessage(R.id.hs);
        getActivity().sendEmptyHandlerMessage(R.id.hq);
        view.refreshTrigger();
    }

    @Override
    public void onPause() {
        getActivity().removeHandlerMessages(R.id.hs);
        getActivity().removeHandlerMessages(R.id.hr);
        getActivity().removeHandlerMessages(R.id.hq);
        view.onHidden();
    }

    @Override
    public void onDestroy() {
        // Releases the ad loaded in onCreate, then logs whether each feature is on ("open") or off
        // ("close") at the moment of destruction.
        app.getAdModule().getAdLoader().release(AdPlacement.EXIT_APP);
        boolean boostEnabled = app.getAdModule().getFeatureSettings().isSmartCleanEnabled();
        boolean chargeEnabled = app.getAdModule().getFeatureSettings().isSmartChargeEnabled();
        boolean swipeEnabled = app.getAdModule().getFeatureSettings().isEasySwipeEnabled();
        app.logEvent("fun", boostEnabled ? "open" : "close", "main_nav_smart_clean");
        app.logEvent("fun", chargeEnabled ? "open" : "close", "main_nav_smart_charge");
        app.logEvent("fun", swipeEnabled ? "open" : "close", "main_nav_easy_swipe");
        app.logEvent("fun", PermissionUtil.canDrawOverlays(app) ? "open" : "close", "main_alert_window");
    }

    @Override
    public void onBackPressed() {
        if (AdPlacement.EXIT_APP.getAd().isReady())
            view.showExitDialog();
        else {
            exitActivity();
        }
    }

    /**
     * Releases activity resources before the superclass back behaviour runs, which onBackPressed
     * uses when no exit ad is ready.
     */
    public void exitActivity() {
        getActivity().releaseResources();
        getActivity().superOnBackPressed();
    }

    /**
     * Accepting and declining both start the shortcut timer.
     */
    public void onDialogAccepted() {
        getActivity().scheduleShortcutTimer();
    }

    public void onDialogDeclined() {
        getActivity().scheduleShortcutTimer();
    }

    public void sendFeedbackEmail() {
        // ACTION_SENDTO with a mailto URI targets email apps; if none can handle it,
        // startActivity's exception is printed and nothing else happens.
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:feedback@support.example"));
        intent.putExtra(Intent.EXTRA_SUBJECT, StringUtils.getString(getActivity(), R.string.ej));
        try {
            getActivity().startActivity(intent);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
