/*
 * Settings activity that shows a SettingsSwitchView driven by a LaunchFlagPresenter, with ads off.
 * On accepting the dialog the presenter's setting is toggled, and on declining it is reset, each
 * after the base class has handled the event.
 */
package fast.booster;

import android.os.Build;

public class NavSettingsFastActivity extends BaseActivity {

    /**
     * createPresenter goes through this factory, so an override must still return a
     * LaunchFlagPresenter.
     */
    protected LaunchFlagPresenter createLaunchFlagPresenter() {
        return new LaunchFlagPresenter(this);
    }

    @Override protected void applyStatusBarColor() {
        // Styling happens only above KitKat; on KitKat and older this override applies nothing.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            ActivityHelper.applyStatusBar(this);
        }
    }

    @Override protected boolean isAdAllowed() {
        return false;
    }

    @Override protected BaseView createView() {
        return createSettingsView();
    }

    @Override protected BasePresenter createPresenter() {
        return createLaunchFlagPresenter();
    }

    protected SettingsSwitchView createSettingsView() {
        return new SettingsSwitchView(this);
    }

    /**
     * This cast and the one in onDialogDeclined need createPresenter to return a
     * LaunchFlagPresenter.
     */
    @Override protected void onDialogAccepted() {
        super.onDialogAccepted();
        ((LaunchFlagPresenter) presenter).toggleSetting();
    }

    @Override protected void onDialogDeclined() {
        super.onDialogDeclined();
        ((LaunchFlagPresenter) presenter).resetToggle();
    }

}
