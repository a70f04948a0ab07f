package fast.booster;

/**
 * Fetches the body of each weather answer as text.
 */
public interface WeatherDataFetcher {
    /**
     * Only the location call takes a position; the other three take locKey.
     */
    String decodeLocation(String latLng) throws ServiceException;

    String decodeCurrentConditions(String locKey) throws ServiceException;

    String decodeForecast(String locKey) throws ServiceException;

    String decodeDailyForecast(String locKey) throws ServiceException;
}
