/*
 * Caches the host activity and the application singleton on attach, clears the activity on detach,
 * and turns integer codes given to dispatchMessage into Messages that FragmentHandler hands back
 * to onMessage.
 */
package fast.booster;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import java.lang.ref.WeakReference;

/**
 * Base fragment that keeps the host activity and routes handler messages to onMessage.
 */
public class BaseFragment<A extends BaseBoostApplication> extends Fragment {
    protected FragmentActivity activity;
    protected A app;
    private Handler handler;
    static class FragmentHandler extends Handler {
        /**
         * Weak, so a queued message cannot keep a discarded fragment reachable; handleMessage then
         * drops it.
         */
        private final WeakReference<BaseFragment> ref;
        public FragmentHandler(BaseFragment fragment) {
            this.ref = new WeakReference<BaseFragment>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            BaseFragment frag = ref.get();
            if (frag != null) {
               frag.onMessage(msg);
            }
        }
    }
    protected void dispatchMessage(int what) {
        // Created lazily, so it binds to the looper of the thread making the first call.
        if (handler == null) handler = new FragmentHandler(this);
        handler.sendEmptyMessage(what);
    }
    public void onMessage(Message msg) {

    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = getActivity();
        // Unchecked cast: A must match the real application class, or code using app fails with
        // ClassCastException.
        app = (A) BaseBoostApplication.getInstance();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activity = null;
    }

}
