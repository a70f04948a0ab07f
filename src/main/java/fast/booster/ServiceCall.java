/*
 * Represents one reflective call keyed by LoadOptions, run through an InvokeTask and recorded in a
 * static registry that all instances share. invoke starts the task and then stores this call under
 * its key, replacing any earlier call registered under an equal key.
 */
package fast.booster;

import java.lang.reflect.Method;
import java.util.Hashtable;

public class ServiceCall {
    public static final String TAG = "Ud";
    static Hashtable<LoadOptions, ServiceCall> registry = new Hashtable<>();
    ServiceCallback callback;
    Object extra;
    ServiceException error;
    LoadOptions key;
    Method method;
    boolean running;
    private Task task;

    public ServiceCall(LoadOptions key, Method method) {
        this.method = method;
        this.key = key;
        // Sets the caller's key to mode 1 as soon as the call is built.
        key.setMode(1);
    }

    /**
     * Lookup uses LoadOptions equality, and Hashtable throws on a null key.
     */
    public static boolean isRegistered(LoadOptions key) {
        return registry.get(key) != null;
    }

    static ServiceCall getInstance(LoadOptions key) {
        return registry.get(key);
    }

    public ServiceCallback getCallback() {
        return this.callback;
    }

    void setCallback(ServiceCallback callback) {
        this.callback = callback;
    }

    public void setExtra(Object extra) {
        this.extra = extra;
    }

    public void invoke(Object target, Object... args) {
        this.task = new InvokeTask(this, target, args);
        // Registration happens only after the task has started, so isRegistered reports false for
        // this key until then.
        this.task.execute(new Object[0]);
        registry.put(this.key, this);
    }
}
