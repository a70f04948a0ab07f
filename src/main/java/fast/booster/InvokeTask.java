package fast.booster;

import java.lang.reflect.InvocationTargetException;

/**
 * Runs a ServiceCall's method on a background thread; back on the main thread it unregisters the
 * call and passes the result, or the ServiceException the method threw, to the call's callback.
 */
class InvokeTask extends Task {
    private final ServiceCall call;
    private final Object target;
    private final Object[] args;

    InvokeTask(ServiceCall call, Object target, Object[] args) {
        this.call = call;
        this.target = target;
        this.args = args;
    }

    @Override
    protected Object doInBackground(Object... params) {
        // Set on the worker thread and cleared on the main thread in onPostExecute.
        call.running = true;
        try {
            return call.method.invoke(target, args);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            // A ServiceException thrown by the method reaches the callback unchanged; any other
            // cause is wrapped with code -1.
            call.error = cause instanceof ServiceException ? (ServiceException) cause
                    : new ServiceException(-1, String.valueOf(cause));
        } catch (Exception e) {
            call.error = new ServiceException(-1, String.valueOf(e));
        }
        // On failure the result is null and call.error holds the reason.
        return null;
    }

    @Override
    protected void onPostExecute(Object result) {
        call.running = false;
        // The key leaves the registry before the callback is told.
        ServiceCall.registry.remove(call.key);
        if (call.callback != null) {
            call.callback.onResult(call.key, result, call.error);
        }
    }
}
