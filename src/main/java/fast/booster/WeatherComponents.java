package fast.booster;

/**
 * The parts of the weather module: the cache, the loader and its HTTP source, the api and the
 * request keys.
 */
public class WeatherComponents extends AppComponent {
    private WeatherModule module;

    public WeatherComponents(BaseBoostApplication application, WeatherModule module) {
        super(application);
        this.module = module;
    }

    public WeatherConfig getConfig() {
        return get(WeatherConfig.class);
    }

    public WeatherApi getApi() {
        return get(WeatherApi.class);
    }

    public WeatherPreferences getRepository() {
        return get(WeatherPreferences.class);
    }

    /**
     * Unknown types give null, and arg is unused. WeatherApi gets its loader through get, so
     * building the api builds the loader too.
     */
    @Override
    protected <T> T create(Class<T> type, String arg) {
        T target = null;
        if (type == WeatherConfig.class) { target = (T) new WeatherConfig(); }
        else if (type == WeatherPreferences.class) { target = (T) new WeatherPreferences(application); }
        else if (type == WeatherDataLoader.class) {
            target = (T) new WeatherDataLoader(new WeatherDataDecoder(application, new AccuWeatherRequests()), application, module);
        }
        else if (type == WeatherApi.class) { target = (T) new WeatherApi(application, get(WeatherDataLoader.class)); }
        return target;
    }
}
