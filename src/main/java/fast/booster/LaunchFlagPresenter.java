/*
 * Reads an integer "flag" extra from the launching intent and closes the activity when that value
 * is 0. It then exposes the value so SettingsSwitchView can pick which setting to show and how to
 * handle a change. The lifecycle hooks other than onCreate do nothing, and the toggle methods
 * forward to the view.
 */
package fast.booster;

import android.content.Intent;
import android.os.Message;

public class LaunchFlagPresenter extends BasePresenter<SettingsSwitchView> {
    /**
     * Holds 0 until onCreate runs. SettingsSwitchView reads it in onInit and on every switch
     * change.
     */
    private int launchFlag;

    public LaunchFlagPresenter(BaseActivity activity) {
        super(activity);
    }

    @Override
    public void onCreate() {
        // A missing extra defaults to 0, so a missing flag and an explicit 0 both end up closing
        // the screen.
        launchFlag = getActivity().getIntent().getIntExtra("flag", 0);

        if (launchFlag == 0) {
            getActivity().finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onHandleMessage(Message msg) {

    }

    @Override
    public void onEvent(LoadOptions loadOptions, ServiceException eventContext, Object eventValue) {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onBackPressed() {

    }

    /**
     * SettingsSwitchView calls this when the switch changes under flag 3. A new ExitDialogProvider
     * is created on each call.
     */
    public void showExitDialog() {
        getActivity().showExitDialog(new ExitDialogProvider());
    }

    /**
     * Flips the stored swipe setting through the view; resetToggle forces the switch off.
     */
    public void toggleSetting() {
        view.toggleSetting();
    }

    public void resetToggle() {
        view.resetToggle();
    }

    public int getLaunchFlag() {
        return launchFlag;
    }
}
