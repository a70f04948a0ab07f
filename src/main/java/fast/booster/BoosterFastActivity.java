/*
 * Shows a full-screen layout tied to an ad entry point and can close itself after a delay.
 * onCreate registers the screen and logs a show event. It then looks up the placement named by the
 * "entrance_name" extra, and if that placement's controller is an app-outer presenter, marks it
 * shown and logs a request. A delayed h2 message is scheduled only when the module, name and
 * placement are all present, and onHandleMessage finishes the activity when that message arrives.
 */
package fast.booster;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;

import com.women.fast.booster.R;

import java.lang.ref.WeakReference;

public class BoosterFastActivity extends BaseBoostActivity<FastApplication> {
    /**
     * Set in onCreate and cleared in onDestroy only while it still refers to this instance.
     */
    public WeakReference<BoosterFastActivity> activityRef;

    private void storeWeakSelf() {
        activityRef = new WeakReference<>(this);
    }

    @Override
    public void onHandleMessage(Message msg) {
        super.onHandleMessage(msg);
        // Base handling runs first; only the h2 message closes the screen.
        if (msg.what == R.id.h2) {
            finishActivity();
        }
    }

    public void finishActivity() {
        // Guards against calling finish again when the screen is already closing, for example if
        // it was left before the timer fired.
        if (!isFinishing()) {
            finish();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        storeWeakSelf();
        setContentView(R.layout.ab);
        // The placement's ad shows over this screen.
        AdSdkInitializer.getInstance().registerKeeper(this);
        ActivityHelper.applyStatusBar(this);
        this.app.logEvent("fun", "show",
                "BoosterFastActivity");
        SwipeAdManager adModule = app.getAdModule();
        // Each of these early returns also skips the timed close, so the screen stays open until
        // something else closes it.
        if (adModule == null) {
            return;
        }
        String entranceName = getIntent().getStringExtra("entrance_name");
        if (TextUtils.isEmpty(entranceName))
            return;
        AdPlacement adPlacement = AdPlacement.fromName(entranceName);
        if (adPlacement == null)
            return;

        AdStatusModule adStatusModule = adModule.getAdStatusModule();
        BaseAdController adController = adStatusModule.getAdController(adPlacement);
        // Only that presenter type is marked shown; any other controller, or null, is left alone,
        // but the timer below still starts.
        if (adController instanceof AppOuterAdPresenter) {
            ((AppOuterAdPresenter) adController).setAdShown(true);
            this.app.logEvent("fun", "request",
                    AdPlacement.APP_OUTER_AD.getName());
        }
        // Close the screen automatically after a delay
        sendDelayed(R.id.h2, 10000L);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (activityRef != null) {
            BoosterFastActivity weakActivity = activityRef.get();
            if (weakActivity == this) {
                activityRef = null;
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }
}
