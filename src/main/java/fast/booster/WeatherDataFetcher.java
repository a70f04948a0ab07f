package fast.booster;

/**
 * Fetches the body of each weather answer as text.
 */
public interface WeatherDataFetcher {
    String decodeLocation(String latLng) throws EventContext;

    String decodeCurrentConditions(String locKey) throws EventContext;

    String decodeForecast(String locKey) throws EventContext;

    String decodeDailyForecast(String locKey) throws EventContext;
}
