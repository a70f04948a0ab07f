package fast.booster;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;

/**
 * Base of the app's screens: builds the view and the presenter through createView and
 * createPresenter, links them, and passes lifecycle calls, messages and data answers to the
 * presenter.
 */
public abstract class BaseActivity extends BaseBoostActivity<FastApplication> implements BoostHost {
    protected BaseView view;
    protected BasePresenter presenter;

    protected abstract BaseView createView();

    protected abstract BasePresenter createPresenter();

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyStatusBarColor();
        // View and presenter are created and linked to each other before bindView, so the view's
        // createView and bindView can reach the presenter.
        view = createView();
        presenter = createPresenter();
        view.presenter = presenter;
        presenter.view = view;
        view.bindView(view.createView(this));
        // The BaseView itself becomes the content.
        setContentView(view);
        // presenter.onCreate runs before view.onInit, so onInit sees the presenter's state.
        presenter.onCreate();
        view.onInit();
    }

    protected void applyStatusBarColor() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    protected void onDestroy() {
        // The presenter shuts down before super.onDestroy detaches the screen and clears the
        // handler.
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The presenter hears back before the default back handling. superOnBackPressed gives the
        // default alone, without the presenter.
        presenter.onBackPressed();
        super.onBackPressed();
    }

    public void superOnBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onHandleMessage(Message msg) {
        // The presenter gets both handler messages and application bus messages.
        super.onHandleMessage(msg);
        presenter.onHandleMessage(msg);
    }

    @Override
    public void onDataLoaded(LoadOptions request, ServiceException error, Object data) {
        // A failed load arrives as a non-null error and goes to the presenter unchanged.
        presenter.onEvent(request, error, data);
    }

    public void sendEmptyHandlerMessage(int what) {
        handler.sendEmptyMessage(what);
    }

    public void sendEmptyHandlerMessageDelayed(int what, long delay) {
        handler.sendEmptyMessageDelayed(what, delay);
    }

    public void removeHandlerMessages(int what) {
        handler.removeMessages(what);
    }

    public void sendHandlerMessage(Message msg) {
        handler.sendMessage(msg);
    }

    public void launchActivity(Intent intent) {
        startActivity(intent);
    }

    public void launchActivityForResult(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }

    public void startActivityWithTransition(Intent intent) {
        startActivity(intent);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    protected boolean isAdAllowed() {
        return true;
    }

    /**
     * Called when the user accepts the dialog of showExitDialog.
     */
    protected void onDialogAccepted() {
    }

    /**
     * Called when the user declines or cancels the dialog of showExitDialog.
     */
    protected void onDialogDeclined() {
    }

    public void ensureConsent() {
    }

    /**
     * Shows the provider's dialog; accepting it calls onDialogAccepted, declining it
     * onDialogDeclined.
     */
    public void showExitDialog(ExitDialogProvider provider) {
        provider.show(this, new Runnable() {
            @Override
            public void run() {
                onDialogAccepted();
            }
        }, new Runnable() {
            @Override
            public void run() {
                onDialogDeclined();
            }
        });
    }

    public void scheduleShortcutTimer() {
        // A delay of 0 schedules the job at once.
        ShortcutJob.schedule(0);
    }

    public void releaseResources() {
        // Drops every pending message and callback, including delayed ones.
        handler.removeCallbacksAndMessages(null);
    }
}
