package fast.booster;

import android.os.Message;

/**
 * The "ad_module": loads the ad config, holds each placement's controller and state, and the
 * feature switches the screens read from it.
 */
public class SwipeAdManager extends HandlerModule {
    private AdStatusModule statusModule;
    private FeatureSettings settings;
    private AdOptions adOptions;
    private PremiumBoosterController premiumBoosterController;

    public SwipeAdManager(BaseBoostApplication host, String name) {
        super(host, name);
    }

    /**
     * The parts are built before onCreate runs. Settings must come before the premium controller,
     * which is given them.
     */
    @Override
    protected void onPreInit() throws Exception {
        statusModule = new AdStatusModule(host);
        settings = new FeatureSettings(host);
        adOptions = new AdOptions(host);
        premiumBoosterController = new PremiumBoosterController(settings);
    }

    @Override
    protected void onCreate() throws Exception {
        // Ads stay off until this load of the ad config has answered.
        AdSdkInitializer.getInstance().init(host);
    }

    @Override
    protected void onPostInit() throws Exception {
    }

    @Override
    protected void onMessage(Message message) {
        AdSdkInitializer.getInstance().onMessage(message);
    }

    @Override
    public void onRelease() {
    }

    /**
     * Ads are on once the ad config has answered, unless the SDK is blocked. Until then a screen
     * waits for R.id.ha, which the config's answer sends.
     */
    public boolean isAdEnabled() {
        return AdSdkInitializer.getInstance().isLoaded() && !SdkState.isBlocked();
    }

    public AdStatusModule getAdStatusModule() {
        return statusModule;
    }

    /**
     * getAdLoader, getAdManager, getViews, getNativeAdManager and getAdConfig all return the same
     * status module as getAdStatusModule.
     */
    public AdStatusModule getAdLoader() {
        return statusModule;
    }

    public AdStatusModule getAdManager() {
        return statusModule;
    }

    public AdStatusModule getViews() {
        return statusModule;
    }

    public AdStatusModule getNativeAdManager() {
        return statusModule;
    }

    public AdStatusModule getAdConfig() {
        return statusModule;
    }

    public boolean preload(AdPlacement placement) {
        return statusModule.load(placement);
    }

    public void release(AdPlacement placement) {
        statusModule.release(placement);
    }

    public PlacementAd getAd(AdPlacement placement) {
        return statusModule.getAd(placement);
    }

    /**
     * Each call builds a new controller, so two callers never share one.
     */
    public AdController getStrategy(AdPlacement placement) {
        return new AdController(placement);
    }

    public FeatureSettings getSettings() {
        return settings;
    }

    /**
     * Returns the same object as getSettings.
     */
    public FeatureSettings getFeatureSettings() {
        return settings;
    }

    public AdOptions getAdOptions() {
        return adOptions;
    }

    public ExitConfig getExitConfig() {
        return AdSdkInitializer.getInstance().getExitConfig();
    }

    public PremiumBoosterController getPremiumBoosterController() {
        return premiumBoosterController;
    }

    /**
     * The main screen's weather entry shows once the weather module has saved today's conditions.
     */
    public boolean isMainWeatherCacheValid() {
        // A missing module, or a module of another type, counts as no weather, so the entry stays
        // hidden.
        HandlerModule weather = host.getModule("weather_module");
        return weather instanceof WeatherModule && ((WeatherModule) weather).getWeatherRepository().getTodayWeather() != null;
    }
}
