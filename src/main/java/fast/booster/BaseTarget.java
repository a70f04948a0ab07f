package fast.booster;

import android.graphics.drawable.Drawable;

/**
 * Every callback is a no-op, so subclasses override only what they need.
 */
public abstract class BaseTarget<Z> implements AdTarget<Z> {

    private Request request;

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void setRequest(Request request) {
        // Replaces any earlier request without touching it.
        this.request = request;
    }

    @Override
    public Request getRequest() {
        return request;
    }

    @Override
    public void onLoadStarted(Drawable placeholder) {

    }

    @Override
    public void onLoadFailed(Exception e, Drawable errorDrawable) {
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
