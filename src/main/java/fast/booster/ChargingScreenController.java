/*
 * Presents the charging screen. On creation it sets a blurred wallpaper, or a translucent black
 * color, as the background and starts loading a native ad for the charging placement. Handler
 * messages drive the rest. The ad-loaded message puts the ad into the view, wakes the screen and
 * schedules a refresh that clears and reloads the ad. Two self-rescheduling messages poll memory
 * and storage between onResume and onPause. Loader results arrive in onEvent and reach the view
 * through the numeric codes of ChargingScreenView.onUpdate: 1 storage, 2 memory, 3 battery, 4 and
 * 5 background, 6 ad.
 */
package fast.booster;

import android.app.KeyguardManager;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.os.PowerManager;

import com.women.fast.booster.R;

public class ChargingScreenController extends BasePresenter<ChargingScreenView> {

    public ChargingScreenController(BaseActivity activity) {
        super(activity);
    }

    @Override
    public void onCreate() {
        showWallpaperBackground();
        app.getManagers().getNativeAdManager().loadAd(AdPlacement.CHARGING_SCREEN);
    }

    /**
     * Stops the ad request for the charging placement and empties the ad container, which only
     * update 6 fills again; both fields are null-checked before use.
     */
    private void hideChargingScreen() {
        if (app != null) {
            app.getAdRequestManager().stopRequest(AdPlacement.CHARGING_SCREEN);
        }
        if (view != null) {
            view.clearContentLayer();
        }
    }

    /**
     * Any exception while reading the wallpaper leaves drawable null, and null fails the
     * instanceof test. That case falls back to update 5 with black at alpha 112, about 44% opaque
     * (112/255). Only a BitmapDrawable is blurred and sent as update 4.
     */
    private void showWallpaperBackground() {
        Drawable drawable = null;
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(getActivity());
        try {
            drawable = wallpaperManager.getDrawable();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (drawable instanceof BitmapDrawable) {
            Bitmap wallpaperBitmap = ((BitmapDrawable) drawable).getBitmap();
            Bitmap blurredBitmap = BitmapBlurHelper.blurBitmap(getActivity(), wallpaperBitmap);
            view.onUpdate(4, new BitmapDrawable(getActivity().getResources(), blurredBitmap));
        } else {
            view.onUpdate(5, Color.argb(112, 0, 0, 0));
        }
    }

    private void showKeyguardDismiss() {
        // A secure keyguard gets the dismiss activity; a failed query counts as secure
        boolean isKeyguardSecure = true;
        try {
            KeyguardManager keyguardManager = (KeyguardManager) getActivity().getSystemService(Context.KEYGUARD_SERVICE);
            isKeyguardSecure = keyguardManager.isKeyguardSecure();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (isKeyguardSecure) {
            Intent intent = new Intent(getActivity(), DismissOptFastActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getActivity().startActivity(intent);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }


    @Override
    public void onHandleMessage(Message message) {
        switch (message.what) {
            case R.id.h4:
                // Ad-loaded messages whose obj is another placement's key are ignored; only the
                // charging placement's key shows the ad and schedules a refresh.
                if (AdPlacement.CHARGING_SCREEN.getKey().equals(message.obj)) {
                    message.arg1 = R.id.i5;
                    view.onUpdate(6, null);
                    // Acquire wake lock to turn on screen
                    PowerManager powerManager = (PowerManager) app.getSystemService(Context.POWER_SERVICE);
                    // The wake step runs only while the screen is off; an exception from the lock
                    // is printed, and the refresh below is still scheduled.
                    if (powerManager != null && !powerManager.isScreenOn()) {
                        try {
                            PowerManager.WakeLock wakeLock = powerManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "app:bright");
                            wakeLock.acquire(10000);
                            wakeLock.release();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    WeightedAdGroup adGroup = AdSdkInitializer.getInstance().getAdById(AdPlacement.CHARGING_SCREEN.getAdId());
                    // Without an ad group for the placement no gz message is posted, so the ad
                    // shown stays in place.
                    if (adGroup != null) {
                        // A refresh of 0 hours becomes 0.05 h: 0.05 × 3,600,000 = 180,000 ms, or 3
                        // minutes. A value of 2 gives 7,200,000 ms, and the cast to long drops any
                        // fraction of a millisecond.
                        float refresh = adGroup.getRefreshHours() == 0 ? 0.05f : adGroup.getRefreshHours();
                        getActivity().sendEmptyHandlerMessageDelayed(R.id.gz, (long) (refresh * (60 * 60 * 1000)));
                    }
                }
                break;

            case R.id.hi:
                // Reschedules itself every 5 s. The loop runs until onPause removes it.
                getActivity().sendEmptyHandlerMessageDelayed(R.id.hi, 5000);
                app.getDataLoader().requestMemory(getActivity());
                break;

            // Storage poll, built like the memory loop but repeating every 10 s; onPause removes
            // it.
            case R.id.hj:
                getActivity().sendEmptyHandlerMessageDelayed(R.id.hj, 10000);
                app.getDataLoader().requestStorage(getActivity());
                break;
            // Refresh step: clears the current ad and loads a new one. When that load reports
            // through the h4 case, a new gz is scheduled, so the refresh repeats.
            case R.id.gz:
                message.arg1 = R.id.i5;
                hideChargingScreen();
                app.getManagers().getNativeAdManager().loadAd(AdPlacement.CHARGING_SCREEN);
                break;
            default:
                break;
        }

    }

    @Override
    public void onEvent(LoadOptions request, ServiceException error, Object data) {
        // Only results with status 0 update the view; other statuses leave the last values shown.
        // A memory result also pushes battery as update 3, so the battery ring follows the 5 s
        // memory cycle.
        if (request instanceof StorageInfoRequest && request.getStatus() == 0) {
            StorageInfo storageInfo = app.getDataLoader().getDeviceInfo().getStorage();
            view.onUpdate(1, storageInfo);
        } else if (request instanceof MemoryRequest && request.getStatus() == 0) {
            MemoryInfo memoryInfo = app.getDataLoader().getDeviceInfo().getMemory();
            view.onUpdate(2, memoryInfo);
            BatteryInfo batteryInfo = app.getDataLoader().getDeviceInfo().getBattery();
            view.onUpdate(3, batteryInfo);
        }
    }

    @Override
    public void onBackPressed() {

    }

    @Override
    public void onResume() {
        // Polling loops and the animation run while shown and are cancelled in onPause.
        view.startSearchAnimation();
        // The first memory and storage polls run at once; each then reschedules itself.
        getActivity().sendEmptyHandlerMessage(R.id.hi);
        getActivity().sendEmptyHandlerMessage(R.id.hj);
    }

    @Override
    public void onPause() {
        view.stopSearchAnimation();
        getActivity().removeHandlerMessages(R.id.hi);
        getActivity().removeHandlerMessages(R.id.hj);
    }

    @Override
    public void onDestroy() {
        if (view != null) {
            view.resetSearchAnimation();
        }
        showKeyguardDismiss();
        hideChargingScreen();
    }
}
