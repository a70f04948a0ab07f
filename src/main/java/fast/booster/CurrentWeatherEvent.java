package fast.booster;

/**
 * The request key of one weather load; WeatherModule tells the answers apart by it.
 */
public class CurrentWeatherEvent extends LoadOptions {
}
