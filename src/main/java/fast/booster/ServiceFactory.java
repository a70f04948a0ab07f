package fast.booster;

/**
 * Builds the app's services by type. Types not listed in create fall through to AppComponent.
 */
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
    protected <T> T create(Class<T> type, String className) {
        if (type == ComponentStore.class) {
            return (T) new ComponentStore();
        }
        if (type == ReferrerTask.class) {
            // ReferrerTask needs ReferrerProxy, which needs ReferrerClient. Each is fetched
            // through get, so asking for the task pulls in the whole chain.
            return (T) new ReferrerTask(application, getReferrerProxy());
        }
        if (type == ReferrerProxy.class) {
            return (T) new ReferrerProxy(getReferrerClient(), application);
        }

        if (type == ReferrerClient.class) {
            return (T) new ReferrerClient(application, new ReferrerRequestBuilder());
        }

        if (type == FirebaseAnalyticsTracker.class) {
            // The cast holds because the only constructor passes a FastApplication up.
            return (T) new FirebaseAnalyticsTracker((FastApplication) application);
        }
        if (type == BoostRepository.class) {
            return (T) new BoostRepository();
        }
        if (type == AdConfigPreferences.class) {
            return (T) new AdConfigPreferences(application);
        }

        if (type == ModelHolder.class) {
            return (T) new ModelHolder((FastApplication) application);
        }
        if (type == UserStore.class) {
            return (T) new UserStore((FastApplication) application);
        }

        // Any type not matched above is left to the base class.
        return super.create(type, className);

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
