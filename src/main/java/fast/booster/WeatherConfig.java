package fast.booster;

/**
 * The request keys of the weather loads, one of each, reused by every load.
 */
public class WeatherConfig {
    private final RefreshEvent weatherRequest = new RefreshEvent();
    private final CurrentWeatherEvent hourlyForecastRequest = new CurrentWeatherEvent();
    private final DailyForecastEvent alertsRequest = new DailyForecastEvent();
    private final TodayWeatherEvent todayRequest = new TodayWeatherEvent();
    private final DailyWeatherEvent dailyRequest = new DailyWeatherEvent();

    public RefreshEvent getWeatherRequest() {
        return weatherRequest;
    }

    public CurrentWeatherEvent getHourlyForecastRequest() {
        return hourlyForecastRequest;
    }

    public DailyForecastEvent getAlertsRequest() {
        return alertsRequest;
    }

    public TodayWeatherEvent getTodayRequest() {
        return todayRequest;
    }

    public DailyWeatherEvent getDailyRequest() {
        return dailyRequest;
    }
}
