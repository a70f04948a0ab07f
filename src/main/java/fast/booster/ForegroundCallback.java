/*
 * Whenever any activity is destroyed, cancels TaskQueue.current if one is set, regardless of which
 * activity it was.
 */
package fast.booster;

import android.app.Activity;

import com.blankj.utilcode.util.Utils;

final class ForegroundCallback extends Utils.ActivityLifecycleCallbacks {

    ForegroundCallback() {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (TaskQueue.current == null) return;
        TaskQueue.current.cancel();
    }
}
