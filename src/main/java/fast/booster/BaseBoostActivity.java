package fast.booster;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;

/**
 * Base of every screen: knows its application and gets both its own handler's messages and the
 * application's bus messages in onHandleMessage.
 */
public class BaseBoostActivity<A extends BaseBoostApplication> extends AppCompatActivity {
    protected A app;

    /**
     * Messages run on the main thread. Returning true ends handling here.
     */
    protected final Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            onHandleMessage(msg);
            return true;
        }
    });

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The application object must be the app's BaseBoostApplication subclass, or this cast or
        // later use fails.
        app = (A) getApplication();
        // Paired with detach in onDestroy.
        app.attach(this);
    }

    @Override
    protected void onDestroy() {
        app.detach(this);
        // Pending messages are dropped so none reaches a destroyed screen.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public void onHandleMessage(Message msg) {
    }

    public void sendDelayed(int what, long delay) {
        handler.sendEmptyMessageDelayed(what, delay);
    }
}
