package fast.booster;

/**
 * The request keys of the weather loads, one of each, reused by every load.
 */
public class WeatherConfig {
    /**
     * Each key is final and made once, so every load of a kind passes the same object to
     * WeatherApi's running-load check.
     */
    private final RefreshEvent locationRequest = new RefreshEvent();
    private final CurrentWeatherEvent currentConditionsRequest = new CurrentWeatherEvent();
    private final DailyForecastEvent forecastRequest = new DailyForecastEvent();
    private final TodayWeatherEvent todayRequest = new TodayWeatherEvent();
    private final DailyWeatherEvent dailyRequest = new DailyWeatherEvent();

    public RefreshEvent getLocationRequest() {
        return locationRequest;
    }

    public CurrentWeatherEvent getCurrentConditionsRequest() {
        return currentConditionsRequest;
    }

    public DailyForecastEvent getForecastRequest() {
        return forecastRequest;
    }

    public TodayWeatherEvent getTodayRequest() {
        return todayRequest;
    }

    public DailyWeatherEvent getDailyRequest() {
        return dailyRequest;
    }
}
