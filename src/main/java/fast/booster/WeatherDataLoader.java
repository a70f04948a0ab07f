/*
 * Drives the weather refresh. loadLocation turns the stored coordinates into a LocationInfo and
 * saves it; the other three loaders each use that saved location's key to fetch, parse and store
 * one data set. LocationInfo must therefore be saved, by loadLocation or otherwise, before those
 * three are called. All state lives in the WeatherModule's repository; the loader itself keeps
 * only the decoder and the module.
 */
package fast.booster;

/**
 * Fetches each weather section, parses it, and saves the result in the repository held by the
 * module before returning it.
 */
public class WeatherDataLoader extends BaseConfigLoader implements WeatherLoader {
    private WeatherDataDecoder decoder;
    private WeatherModule module;

    public WeatherDataLoader(WeatherDataDecoder weatherDataDecoder
        ,BaseBoostApplication application
        ,WeatherModule module) {
        super(weatherDataDecoder,application);
        this.decoder = weatherDataDecoder;
        this.module = module;
    }

    @Override
    @MethodIdentifier(
        id = 1208461237L
    )
    public LocationInfo loadLocation() throws ServiceException {
        // The coordinates come from the repository, not from a parameter, so they must be stored
        // before this call.
        String strGpsCoord = this.module.getWeatherRepository().getLatLng();
        String strLocation = this.decoder.decodeLocation(strGpsCoord);
        LocationInfoParser parser = new LocationInfoParser();
        parser.parse(strLocation);
        LocationInfo locationInfo = parser.getValue();
        this.module.getWeatherRepository().saveLocationInfo(locationInfo);
        return locationInfo;
    }

    @Override
    @MethodIdentifier(
        id = 1308242658L
    )
    public DailyForecast loadForecast() throws ServiceException {
        // A null LocationInfo here would throw NullPointerException at getKey.
        LocationInfo locationInfo = this.module.getWeatherRepository().getLocationInfo();
        // 十日天气信息
        String dailyForecastJson = this.decoder.decodeDailyForecast(locationInfo.getKey());
        ChainParser parser = new ChainParser();
        parser.parse(dailyForecastJson);
        DailyForecast model = parser.getModel();
        this.module.getWeatherRepository().saveForecast(model);
        return model;
    }

    @Override
    @MethodIdentifier(
        id = 1208457217L
    )
    public CurrentConditions loadCurrentConditions() throws ServiceException {
        LocationInfo locationInfo = this.module.getWeatherRepository().getLocationInfo();
        String strCurrentConditions = this.decoder.decodeCurrentConditions(locationInfo.getKey());
        CurrentConditionsParser parser = new CurrentConditionsParser();
        parser.parse(strCurrentConditions);
        CurrentConditions model = parser.getValue();
        this.module.getWeatherRepository().saveTodayWeather(model);
        return model;
    }

    @Override
    @MethodIdentifier(
        id = 1208215688L
    )
    public DailyWeather loadDailyForecast() throws ServiceException {
        LocationInfo locationInfo = this.module.getWeatherRepository().getLocationInfo();
        // decodeForecast fetches the same 10-day endpoint; here ModelParser turns the result into
        // a DailyWeather that is saved as daily weather.
        String dailyJson = this.decoder.decodeForecast(locationInfo.getKey());
        ModelParser parser = new ModelParser();
        parser.parse(dailyJson);
        DailyWeather weather = parser.getModel();
        this.module.getWeatherRepository().saveDailyWeather(weather);
        return weather;
    }
}
