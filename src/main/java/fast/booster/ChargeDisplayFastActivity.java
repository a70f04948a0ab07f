/*
 * Charging screen that builds a ChargingScreenView and ChargingScreenController through
 * overridable factories and disallows ads. It replaces the base status-bar step with three steps
 * in order: window flags, a status-bar call with 30, and system UI flags that depend on the
 * Android version.
 */
package fast.booster;

import android.os.Build;
import android.view.View;

public class ChargeDisplayFastActivity extends BaseActivity {

    private void applyWindowFlags() {
        // A missing "dsrf" extra defaults to 0, so the flags are applied as visible unless the
        // caller passes a nonzero value.
        boolean visible = getIntent().getIntExtra("dsrf", 0) == 0;
        WindowFlagHelper.setWindowFlags(this, visible);
    }

    private void setupStatusBar() {
        ActivityHelper.applyStatusBar(this, 30);
    }

    protected void applySystemUiVisibility() {
        // API 12 to 18 gets one value, below 12 nothing changes, and 19 and up hides the
        // navigation and status bars in sticky immersive mode.
        if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) {
            getWindow().getDecorView().setSystemUiVisibility(View.GONE);
        } else if (Build.VERSION.SDK_INT < 19) {
            return;
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    @Override
    protected void applyStatusBarColor() {
        applyWindowFlags();
        setupStatusBar();
        applySystemUiVisibility();
    }

    @Override
    protected boolean isAdAllowed() {
        return false;
    }

    protected ChargingScreenView createChargingView() {
        return new ChargingScreenView(this);
    }

    @Override
    protected BaseView createView() {
        return createChargingView();
    }

    @Override
    protected BasePresenter createPresenter() {
        return createChargingPresenter();
    }

    protected ChargingScreenController createChargingPresenter() {
        return new ChargingScreenController(this);
    }
}
