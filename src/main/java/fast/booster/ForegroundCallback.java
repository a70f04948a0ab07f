package fast.booster;

import android.app.Activity;

import com.blankj.utilcode.util.Utils;

final class ForegroundCallback implements Utils.y9 {

    ForegroundCallback() {
    }

    @Override
    public void a(Activity activity) {
        // Cancels the current TaskQueue entry if there is one, otherwise does nothing.
        if (TaskQueue.current == null) return;
        TaskQueue.current.cancel();
    }
}
