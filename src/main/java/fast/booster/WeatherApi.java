package fast.booster;

/**
 * Starts the weather loads of WeatherDataLoader in the background; each answer goes to the host
 * with its request key. A load already running for the key is not started again.
 */
public class WeatherApi extends AdRequestBase {

    public WeatherApi(BaseBoostApplication context, WeatherLoader loader) {
        super(context, loader);
    }

    /**
     * Finds the place of the saved lat,lng.
     */
    public ServiceCall loadLocation(BoostHost host, LoadOptions key) {
        return load(host, key, 1208461237L);
    }

    /**
     * Current conditions, for the today notification.
     */
    public ServiceCall loadCurrentConditions(BoostHost host, LoadOptions key) {
        return load(host, key, 1208457217L);
    }

    /**
     * Tomorrow's forecast, for the daily notification.
     */
    public ServiceCall loadForecast(BoostHost host, LoadOptions key) {
        return load(host, key, 1308242658L);
    }

    /**
     * Current conditions, for the weather screen.
     */
    public ServiceCall loadTodayWeather(BoostHost host, LoadOptions key) {
        // Same id as loadCurrentConditions. The separate request key lets both loads run and
        // answer apart.
        return load(host, key, 1208457217L);
    }

    /**
     * The ten-day forecast, for the weather screen.
     */
    public ServiceCall loadDailyWeather(BoostHost host, LoadOptions key) {
        return load(host, key, 1208215688L);
    }

    /**
     * Returns null if creating or starting the call throws. The error is only logged.
     */
    private ServiceCall load(BoostHost host, LoadOptions key, long id) {
        ServiceCall call = null;
        try {
            if (ServiceCall.isRegistered(key)) {
                call = getRegisteredCall(host, key);
            } else {
                // The id chooses which weather request runs.
                call = createCall(new HostRequest(context, host), key, id, null);
                call.invoke(target);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return call;
    }
}
