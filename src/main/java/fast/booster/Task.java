package fast.booster;

import android.os.AsyncTask;

/**
 * Background work whose result comes back on the main thread.
 */
public abstract class Task extends AsyncTask<Object, Void, Object> {
}
