/*
 * Main screen activity: it builds a MainFragment view and a MainPresenter, keeps ads off, and
 * forwards dialog and back-button events to the presenter. Rating outcomes arrive through
 * ResultListener, and only failures are logged. On creation it registers with the ad SDK
 * initializer and initializes the app's task runner.
 */
package fast.booster;

import android.os.Bundle;

public class MainFastActivity extends BaseActivity implements ResultListener {


    @Override public void onFinished() {
        /* just ignore */
    }

    @Override public void onFailed(int stars, String msg) {
        // Stars and message go into one string, so 3 stars with "slow" logs "star : 3, message :
        // slow".
        app.logEvent("fun", "rate", "star : " + stars + ", message : " + msg);
    }

    @Override public void onCancelled() {
         /* just ignore */
    }

    @Override public boolean isAdAllowed() {
        return false;
    }

    @Override protected BaseView createView() {
        return createMainView();
    }

    @Override protected BasePresenter createPresenter() {
       return createMainPresenter();
    }

    protected MainPresenter createMainPresenter(){
        return new MainPresenter(this);
    }

    @Override public void ensureConsent() {
         // Online, the exit dialog is shown; offline, the shortcut timer is scheduled instead.
         if (NetworkUtils.isNetworkAvailable(this)) {
             showExitDialog(new ExitDialogProvider());
        } else {
             scheduleShortcutTimer();
        }
    }

    protected MainFragment createMainView(){
        return new MainFragment(this);
    }

    @Override protected void onDialogAccepted() {
        // This cast, and those in onDialogDeclined and onBackPressed, need createPresenter to
        // return a MainPresenter.
        super.onDialogAccepted();
        ((MainPresenter) presenter).onDialogAccepted();
    }

    @Override protected void onDialogDeclined() {
        super.onDialogDeclined();
        ((MainPresenter) presenter).onDialogDeclined();
    }

    /**
     * super.onBackPressed is not called, so only the presenter decides what back does.
     */
    @Override public void onBackPressed() {
        ((MainPresenter) presenter).onBackPressed();
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the base activity has finished its own setup before
        // registration and task runner init.
        AdSdkInitializer.getInstance().registerKeeper(this);

        app.getTaskRunner().init();

    }




}
