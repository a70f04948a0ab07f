/*
 * Lazily created singleton that controls a swipe panel service. start() loads the panel
 * preferences, starts the service (as a foreground service on API 26 and up) and binds to it, and
 * stop() unbinds and stops it. While a service reference is held, callers can add views, refresh
 * the panel and ask whether it is expanded; each of these does nothing or returns false when the
 * reference is null. Panel settings come from a private SharedPreferences file, with fixed
 * defaults before that file is loaded. A registered SwipeListener receives start and stop events
 * and decides whether touches are allowed.
 */
package fast.booster;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.os.Build;
import android.view.View;

import com.SFProvider;
import com.SService;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Swipe SDK의 매니저
 */
public class SwipeManager
{
    /**
     * Replaced by start() whenever context, preferences or service is missing, and by stop() when
     * context or preferences is missing; bind, unbind and stop calls use this stored context.
     */
    private Context context;
    private SharedPreferences preferences;
    private List<AdListItem> items;
    private SwipeConfig config;
    /**
     * Held weakly, so this reference does not keep the provider alive, and getProvider() can later
     * return null.
     */
    private WeakReference<SFProvider> providerRef;
    private SwipeListener callback;
    /**
     * Epoch milliseconds of the last notifyStart() that had a listener; 0 until then.
     */
    private long lastTimestamp = 0;
    /**
     * Milliseconds, 2000 unless setDelay changes it; this class only stores and returns it.
     */
    private long delay = 2000;
    private boolean initialized = false;
    private boolean active;
    private boolean bound;

    /**
     * The Instance of the swipe manager for singleton class
     */
    private static volatile SwipeManager instance;

    /**
     * Never assigned a service in this class. The methods that use it check for null first, and
     * stop() clears it.
     */
    SService service;

    /**
     * One connection object is reused for every bind and unbind, because unbindService needs the
     * same instance that was bound.
     */
    private ServiceConnection serviceConnection = new SwipeServiceConnection(this);

    private SwipeManager() {
    }

    /**
     * Get swipe manager instance
     *
     * @return - The singleton swipe manager instance
     */
    public static SwipeManager getInstance() {
        // Double-checked locking: the volatile field lets the second, locked check see a fully
        // built instance, so only one manager is created.
        if (instance == null) {
            synchronized (SwipeManager.class) {
                if (instance == null) {
                    instance = new SwipeManager();
                }
            }
        }
        return instance;
    }

    public int getInt(String key) {
        return preferences != null ? preferences.getInt(key, 0) : 0;
    }

    public void setDelay(long delay) {
        this.delay = delay;
    }

    /**
     * start swipe sdk
     */
    public void start(Context context) {
        // Setup runs again whenever the service is still null, so a second start() made before a
        // service is set starts and binds again.
        if (this.context == null || preferences == null || service == null) {
            this.context = context;
            this.preferences = context.getSharedPreferences("com.swipe.sdk.setting", Context.MODE_PRIVATE);
            // Starting turns the panel on: the edge windows show (open type 1) and the toggle is set.
            this.preferences.edit().putInt("swipe_open_type", 1).putBoolean("swipe_toggle", true).apply();
            // From API 26 a background start has to go through startForegroundService, and the
            // service must then call startForeground promptly.
            if (Build.VERSION.SDK_INT >= 26) {
                this.context.startForegroundService(new Intent(this.context, SService.class));
            } else {
                this.context.startService(new Intent(this.context, SService.class));
            }

            // BIND_AUTO_CREATE keeps the service created while the binding lasts; the bound flag
            // records that unbindService is needed later.
            this.context.bindService(new Intent(this.context, SService.class), serviceConnection, Context.BIND_AUTO_CREATE);
            bound = true;
        }
    }

    /**
     * Stops the swipe service (unbinding it first); the preferences are loaded here too, so the
     * toggle can be written while the service does not run.
     */
    public void stop(Context context) {
        if (this.context == null || preferences == null) {
            this.context = context;
            this.preferences = context.getSharedPreferences("com.swipe.sdk.setting", Context.MODE_PRIVATE);
        }
        // Unbinding only when bound avoids the IllegalArgumentException that unbindService throws
        // for a connection that is not registered.
        if (bound) {
            this.context.unbindService(serviceConnection);
            bound = false;
        }
        // Clearing the reference before stopping makes attachView, refreshService and
        // isPanelExpanded skip the service from now on, and makes the next start() run its full
        // setup.
        service = null;
        this.context.stopService(new Intent(this.context, SService.class));
    }

    public void startWithCallback(Context context, SwipeListener callback) {
        start(context);
        // The listener is stored after start() returns, and it replaces any earlier one even when
        // start() skipped setup.
        this.callback = callback;
    }

    public void attachView(View view) {
        if (service != null && view != null) {
            service.addPanelView(view);
        }
    }

    public void setProvider(SFProvider provider) {
        this.providerRef = new WeakReference<>(provider);
    }

    public void setConfig(SwipeConfig config) {
        this.config = config;
    }

    public void setSwipeToggle(Boolean enabled) {
        // Does nothing until start() or stop() has loaded the preferences.
        if (preferences != null) {
            preferences.edit().putBoolean("swipe_toggle", enabled).apply();
        }
    }

    public void setItems(final List<AdListItem> list) {
        // Supplying items also marks the manager initialized.
        this.initialized = true;
        this.items = list;
    }

    public void setInitialized(final boolean initialized) {
        this.initialized = initialized;
    }

    public boolean isTouchAllowed(int position) {
        // Without a listener, every touch is refused.
        if (callback != null) {
            return callback.allowsTouch(position);
        } else {
            return false;
        }
    }

    public List<AdListItem> getItems() {
        // Never returns null: a fresh empty list when no items were set, and otherwise the stored
        // list itself, so changes to it change the manager's items.
        return items != null ? items : new ArrayList<>();
    }

    public interface SwipeListener {
        void onStart(int position);

        void onStop(int position);

        boolean allowsTouch(int position);
    }

    public void notifyStop(int position) {
        // The active flag changes even when no listener is registered.
        active = false;
        if (callback != null) {
            callback.onStop(position);
        }
    }

    public void notifyStart(int position) {
        active = true;
        if (callback != null) {
            // The timestamp is recorded only when a listener exists.
            lastTimestamp = System.currentTimeMillis();
            callback.onStart(position);
        }
    }

    public boolean isInitialized() {
        return initialized;
    }

    public SwipeConfig getConfig() {
        return config;
    }

    public void refreshService() {
        if (service != null) {
            service.refreshPanel();
        }
    }

    public long getLastTimestamp() {
        return lastTimestamp;
    }

    public long getDelay() {
        return delay;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isPanelExpanded() {
        return service != null ? service.isPanelExpanded() : false;
    }

    public boolean isSwipeToggleOn() {
        // Reports off before the preferences are loaded; after start() it reads true until
        // setSwipeToggle(false) is called.
        return preferences != null ? preferences.getBoolean("swipe_toggle", false) : false;
    }

    public int getOpenType() {
        return preferences != null ? preferences.getInt("swipe_open_type", 0) : 0;
    }

    public int getEnvironment() {
        // Environment and area scale default to 1 and 5, both before the preferences are loaded
        // and when the key is absent.
        return preferences != null ? preferences.getInt("swipe_environment", 1) : 1;
    }

    public int getArea() {
        return preferences != null ? preferences.getInt("swipe_area", 0) : 0;
    }

    public int getAreaScale() {
        return preferences != null ? preferences.getInt("swipe_area_scale", 5) : 5;
    }

    public SFProvider getProvider() {
        // Returns null both when no provider was set and when the referenced provider has already
        // been collected.
        return this.providerRef != null ? this.providerRef.get() : null;
    }
}
