package fast.booster;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The view half of a screen: a FrameLayout that inflates its layout into itself and gets its
 * presenter from BaseActivity.
 */
public abstract class BaseView<P extends BasePresenter> extends FrameLayout implements View.OnClickListener {
    protected final FastApplication app;
    protected final BaseActivity activity;
    /**
     * Null until BaseActivity sets it, so it cannot be used from the constructor.
     */
    protected P presenter;

    public BaseView(Context context) {
        super(context);
        // The context must be a BaseActivity and its application a FastApplication, or the
        // constructor throws ClassCastException.
        this.activity = (BaseActivity) context;
        this.app = (FastApplication) context.getApplicationContext();
    }

    public BaseActivity getHostActivity() {
        return activity;
    }

    public P getPresenter() {
        return presenter;
    }

    public String getText(int resId) {
        return getResources().getString(resId);
    }

    /**
     * args fill the format placeholders of the string resource, in order.
     */
    public String getText(int resId, Object... args) {
        return getResources().getString(resId, args);
    }

    /**
     * Inflates the layout into this view and returns it.
     */
    public abstract View createView(Context context);

    /**
     * Looks up the views of the layout that createView returned.
     */
    public abstract void bindView(View convertView);

    public void onInit() {
    }

    public void onUpdate(int type, Object data) {
    }

    public void onStateChange(int state) {
    }
}
