package fast.booster;

import android.content.Intent;
import android.os.Message;

/**
 * The logic half of a screen, linked to its view by BaseActivity and driven by the activity's
 * lifecycle, messages and data answers.
 */
public abstract class BasePresenter<V extends BaseView> {
    protected final FastApplication app;
    private final BaseActivity activity;
    /**
     * Not set here; it stays null until BaseActivity links the view.
     */
    protected V view;

    public BasePresenter(BaseActivity activity) {
        this.activity = activity;
        // The application must be a FastApplication, or building the presenter throws
        // ClassCastException.
        this.app = (FastApplication) activity.getApplication();
    }

    public BaseActivity getActivity() {
        return activity;
    }

    public abstract void onCreate();

    public abstract void onActivityResult(int requestCode, int resultCode, Intent data);

    public abstract void onHandleMessage(Message msg);

    public abstract void onEvent(LoadOptions request, ServiceException error, Object data);

    public abstract void onPause();

    public abstract void onResume();

    public abstract void onDestroy();

    public abstract void onBackPressed();
}
