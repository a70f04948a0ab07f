package fast.booster;

import android.util.Log;

/**
 * The app's Application: creates the modules and gives the screens their getters.
 */
public class FastApplication extends BaseBoostApplication {
    private static FastApplication instance;
    private ConfigStore configStore;
    private ServiceFactory serviceFactory;
    private final TaskRunner taskRunner = new TaskRunner();

    public static FastApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set after super.onCreate but before the modules are created, so code they run can call
        // getInstance.
        instance = this;
        TaskRunner.init();
        // Modules are registered before anything below looks them up by name; the swipe check at
        // the end reads "ad_module".
        registerModule(new SwipeAdManager(this, "ad_module"));
        registerModule(new DataModule(this, "data_module"));
        WeatherModule weather = new WeatherModule(this, "weather_module");
        registerModule(weather);
        weather.refresh();
        serviceFactory = new ServiceFactory(this);
        ChargingManager.init(this);
        PackageChangeReceiver.register(this);
        if (getAdController().getSettings().isSwipeEnabled()) {
            SwipeManager.getInstance().start(this);
        }
        // Called last, after every module and service has been set up.
        setInitialized();
    }

    /**
     * R.id.hp, sent 5 minutes after a task ran, carries the interval flag to clear.
     */
    @Override
    protected void onMessage(android.os.Message msg) {
        if (msg.what == com.women.fast.booster.R.id.hp && msg.obj instanceof String) {
            // msg.obj is the preference key; any other message is ignored.
            Prefs.getInstance().putBoolean((String) msg.obj, false);
        }
    }

    /**
     * The "ad_module": placements, their controllers and the feature switches.
     */
    public SwipeAdManager getAdModule() {
        // The cast fails if another type was registered under this name.
        return (SwipeAdManager) getModule("ad_module");
    }

    /**
     * The same object as getAdModule, getAdProvider and getManagers.
     */
    public SwipeAdManager getAdController() {
        return getAdModule();
    }

    public SwipeAdManager getAdProvider() {
        return getAdModule();
    }

    /**
     * The main thread's task runner; the main screen initialises it again when it opens.
     */
    public TaskRunner getTaskRunner() {
        return taskRunner;
    }

    public SwipeAdManager getManagers() {
        return getAdModule();
    }

    public AdStatusModule getAdManager() {
        return getAdModule().getAdStatusModule();
    }

    public AdStatusModule getAdRequestManager() {
        return getAdModule().getAdStatusModule();
    }

    /**
     * The app's config store; it also holds the package the app-install card shows.
     */
    public ConfigStore getConfigStore() {
        // Created on the first call, not in onCreate.
        if (configStore == null) {
            configStore = new ConfigStore(this);
        }
        return configStore;
    }

    /**
     * The "data_module": device data requests and their answers.
     */
    public DataModule getDataModule() {
        return (DataModule) getModule("data_module");
    }

    public DataModule getDataLoader() {
        return getDataModule();
    }

    public DataModule getServices() {
        return getDataModule();
    }

    public FeatureSettings getSettings() {
        return getAdModule().getSettings();
    }

    /**
     * The referrer report and the parts it needs.
     */
    public ServiceFactory getServiceFactory() {
        // Null until onCreate has run.
        return serviceFactory;
    }

    /**
     * Writes an analytics event to the log.
     */
    public void logEvent(String category, String action, String label) {
        // Logged at info level under the tag "event"; nothing is sent anywhere else.
        Log.i("event", category + " / " + action + " / " + label);
    }
}
