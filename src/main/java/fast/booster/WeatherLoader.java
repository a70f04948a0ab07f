package fast.booster;

/**
 * The weather loads a ServiceCall runs, by their MethodIdentifier ids.
 */
public interface WeatherLoader extends RequestOptions {
    LocationInfo loadLocation() throws ServiceException;

    DailyForecast loadForecast() throws ServiceException;

    CurrentConditions loadCurrentConditions() throws ServiceException;

    DailyWeather loadDailyForecast() throws ServiceException;
}
