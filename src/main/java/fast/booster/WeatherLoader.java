package fast.booster;

/**
 * The weather loads a ServiceCall runs, by their MethodIdentifier ids.
 */
public interface WeatherLoader extends RequestOptions {
    LocationInfo loadLocation() throws EventContext;

    DailyForecast loadForecast() throws EventContext;

    CurrentConditions loadCurrentConditions() throws EventContext;

    DailyWeather loadDailyForecast() throws EventContext;
}
