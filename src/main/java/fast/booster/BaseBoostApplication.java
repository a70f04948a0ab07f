package fast.booster;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The application: holds the named modules and a message bus that reaches every module and every
 * live activity on the main thread.
 */
public class BaseBoostApplication extends Application {
    private static BaseBoostApplication instance;

    private final Map<String, HandlerModule> modules = new LinkedHashMap<>();
    private final List<BaseBoostActivity<?>> activities = new ArrayList<>();
    private Handler handler;
    private boolean initialized;
    private PreferenceStore preferenceStore;

    public static BaseBoostApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so getInstance returns null only before onCreate has run.
        instance = this;
        // The handler is bound to the main looper, so dispatch always runs on the main thread,
        // whichever thread sent the message. Returning true marks the message handled.
        handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                dispatch(msg);
                return true;
            }
        });
    }

    /**
     * Called once every module is registered.
     */
    protected void setInitialized() {
        initialized = true;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public Context getAppContext() {
        return getApplicationContext();
    }

    public AppEnvironment getEnvironment() {
        return AppEnvironment.PRODUCTION;
    }

    /**
     * The stored device settings (imei, uuid), made on first use.
     */
    public synchronized PreferenceStore getPreferenceStore() {
        if (preferenceStore == null) {
            preferenceStore = new PreferenceStore(this);
        }
        return preferenceStore;
    }

    /**
     * Registers the module under its name and runs its init steps.
     */
    public void registerModule(HandlerModule module) {
        // The same name replaces the earlier module, which keeps its first registration slot. That
        // order is also the order in which modules get messages.
        modules.put(module.getName(), module);
        module.init();
    }

    public HandlerModule getModule(String name) {
        return modules.get(name);
    }

    void attach(BaseBoostActivity<?> activity) {
        activities.add(activity);
    }

    void detach(BaseBoostActivity<?> activity) {
        activities.remove(activity);
    }

    /**
     * Hands a bus message to the application, every module, then every live activity.
     */
    protected void dispatch(Message msg) {
        onMessage(msg);
        // Both loops go over copies, so a module or activity may register, attach or detach during
        // a dispatch without breaking the loop.
        for (HandlerModule module : new ArrayList<>(modules.values())) {
            module.onMessage(msg);
        }
        for (BaseBoostActivity<?> activity : new ArrayList<>(activities)) {
            activity.onHandleMessage(msg);
        }
    }

    protected void onMessage(Message msg) {
    }

    /**
     * The send methods need the handler from onCreate; before that there is none.
     */
    public void sendMessage(Message msg) {
        handler.sendMessage(msg);
    }

    public void sendEmpty(int what) {
        handler.sendEmptyMessage(what);
    }

    public void sendDelayed(Message msg, long delay) {
        handler.sendMessageDelayed(msg, delay);
    }

    public void sendMessageDelayed(Message msg, long delay) {
        sendDelayed(msg, delay);
    }
}
