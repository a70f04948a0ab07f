package fast.booster;

public class ServiceFactory2 extends AppComponent {

    private FastApplication app;

    public ServiceFactory2(FastApplication application) {
        super(application);
        this.app = application;
    }

    public ComponentStore getComponentStore() {
        return getComponent(ComponentStore.class);
    }

    @Override
    protected <T> T createComponent(Class<T> defaultClass, String className) {
        if (defaultClass == ComponentStore.class) {
            return (T) new ComponentStore();
        }
        if (defaultClass == ReferrerTask.class) {
            return (T) new ReferrerTask(application, getReferrerProxy());
        }
        if (defaultClass == ReferrerProxy.class) {
            return (T) new ReferrerProxy(getReferrerClient(), application);
        }

        if (defaultClass == ReferrerClient.class) {
            return (T) new ReferrerClient(application, new ReferrerRequestBuilder());
        }

        if (defaultClass == FirebaseAnalyticsTracker.class) {
            final FirebaseAnalyticsTracker settingsManager = new FirebaseAnalyticsTracker((FastApplication) application);
            return (T) settingsManager;
        }
        if (defaultClass == BoostRepository.class) {
            return (T) new BoostRepository();
        }
        if (defaultClass == AdPreferences.class) {
            return (T) new AdPreferences(application);
        }

        if (defaultClass == ModelHolder.class) {
            return (T) new ModelHolder((FastApplication) application);
        }
        if (defaultClass == UserStore.class) {
            return (T) new UserStore((FastApplication) application);
        }

        return super.createComponent(defaultClass, className);

    }


    public ReferrerTask getReportTask() {
        return getComponent(ReferrerTask.class);
    }

    public ReferrerProxy getReferrerProxy() {
        return getComponent(ReferrerProxy.class);
    }

    public ReferrerClient getReferrerClient() {
        return getComponent(ReferrerClient.class);
    }

    public FirebaseAnalyticsTracker getSettingsManager() {
        return getComponent(FirebaseAnalyticsTracker.class);
    }

    public AdPreferences getCounterManager() {
        return getComponent(AdPreferences.class);
    }

    public BoostRepository getBoostRepository() {
        return getComponent(BoostRepository.class);
    }

    public ModelHolder getRamManager() {
        return getComponent(ModelHolder.class);
    }

    public UserStore getCpuManager() {
        return getComponent(UserStore.class);
    }


}
