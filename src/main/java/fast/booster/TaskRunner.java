/*
 * init must run first, on a thread with a Looper, because the Handler binds to that thread. post,
 * postDelayed and cancel all go through it, so runnables execute on that thread.
 */
package fast.booster;

import android.os.Handler;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskRunner {

    private static Handler mainHandler;

    private static ExecutorService executor;

    public static void init() {
        mainHandler = new Handler();
        executor = Executors.newFixedThreadPool(5);
    }

    public static void post(Runnable r) {
        mainHandler.post(r);
    }

    public static void postDelayed(Runnable r, long delayMillis) {
        mainHandler.postDelayed(r, delayMillis);
    }

    public static void cancel(Runnable r) {
        if (r != null) {
            mainHandler.removeCallbacks(r);
        }
    }
}
