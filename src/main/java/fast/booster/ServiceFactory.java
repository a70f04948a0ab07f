package fast.booster;

public class ServiceFactory extends AppComponent {

    private FastApplication app;

    public ServiceFactory(FastApplication application) {
        super(application);
        this.app = application;
    }

    public ComponentStore getComponentStore() {
        return get(ComponentStore.class);
    }

    @Override
    protected <T> T create(Class<T> defaultClass, String className) {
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
        if (defaultClass == AdConfigPreferences.class) {
            return (T) new AdConfigPreferences(application);
        }

        if (defaultClass == ModelHolder.class) {
            return (T) new ModelHolder((FastApplication) application);
        }
        if (defaultClass == UserStore.class) {
            return (T) new UserStore((FastApplication) application);
        }

        return super.create(defaultClass, className);

    }


    public ReferrerTask getReferrerTask() {
        return get(ReferrerTask.class);
    }

    public ReferrerProxy getReferrerProxy() {
        return get(ReferrerProxy.class);
    }

    public ReferrerClient getReferrerClient() {
        return get(ReferrerClient.class);
    }

    public FirebaseAnalyticsTracker getAnalyticsTracker() {
        return get(FirebaseAnalyticsTracker.class);
    }

    public AdConfigPreferences getAdConfigPreferences() {
        return get(AdConfigPreferences.class);
    }

    public BoostRepository getBoostRepository() {
        return get(BoostRepository.class);
    }

    public ModelHolder getModelHolder() {
        return get(ModelHolder.class);
    }

    public UserStore getUserStore() {
        return get(UserStore.class);
    }


}
