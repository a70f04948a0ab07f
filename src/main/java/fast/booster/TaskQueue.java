package fast.booster;

import android.widget.Toast;

/**
 * Short toasts of the result screens.
 */
public class TaskQueue {

    /**
     * The entry on screen, if any.
     */
    static Task current;

    interface Task {
        void execute();

        void cancel();
    }

    public static void showToast(String text) {
        Toast.makeText(BaseBoostApplication.getInstance(), text, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows the toast at once through showToast, and keeps no entry in the queue.
     */
    public static void enqueue(String text) {
        showToast(text);
    }
}
