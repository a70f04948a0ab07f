package fast.booster;

import android.graphics.drawable.Drawable;

/**
 * Receives load lifecycle events for a resource of type R.
 */
public interface AdTarget<R> extends VM {
    void setRequest(Request request);

    Request getRequest();

    void onLoadStarted(Drawable placeholder);

    void onLoadFailed(Exception exception, Drawable errorDrawable);

    void onResourceReady(R resource, Predicate<? super R> transition);

    void onLoadCleared(Drawable placeholder);

    void setSizeCallback(ProgressListener callback);
}
