package fast.booster;

import android.os.Message;

/**
 * A named part of the application that lives as long as it: created and initialised in three
 * steps by the application, it gets every message of the application's bus.
 */
public abstract class HandlerModule {
    protected final BaseBoostApplication host;
    private final String name;

    public HandlerModule(BaseBoostApplication host, String name) {
        this.host = host;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * Runs the three init steps; a failing step is logged and the next one still runs.
     */
    final void init() {
        // Each step has its own try, so a failure is logged and the remaining steps still run,
        // always in the order pre-init, create, post-init.
        try {
            onPreInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            onCreate();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            onPostInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends an empty message with the given id on the application's bus after the delay.
     */
    protected void notifyChange(int what, long delay) {
        // The message has no target of its own; the host decides who gets it.
        host.sendDelayed(Message.obtain(null, what), delay);
    }

    /**
     * Sends an empty message with the given id on the application's bus now.
     */
    protected void notifyNow(int what) {
        host.sendEmpty(what);
    }

    protected abstract void onMessage(Message message);

    public abstract void onRelease();

    protected abstract void onPreInit() throws Exception;

    protected abstract void onCreate() throws Exception;

    protected abstract void onPostInit() throws Exception;
}
