/*
 * Builds unsent HttpRequest objects for four weather API calls: one location lookup by coordinates
 * and three lookups keyed by a location key. Each builder assembles a URL from baseUrl, a
 * parameter map carrying the api key and the default locale, and the same timeouts. It then
 * returns the request for WeatherDataDecoder to send.
 */
package fast.booster;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class AccuWeatherRequests extends ModelBase {
    /**
     * Base URL of the weather API, the one setting every request below starts from.
     */
    static String baseUrl = "http://api.accuweather.com";

    HttpRequest buildLocationRequest(String latLng) {
        HttpRequest builder = new HttpRequest();
        String locationRequestUrl = baseUrl + "/locations/v1/geoposition/search.json";
        // set parameters
        Map<String, String> parameters = new HashMap<String, String>();
        // latLng goes in unchanged as the q value, so it must already be in the form the
        // geoposition search accepts.
        parameters.put("q", latLng);
        parameters.put("apikey", "YOUR_ACCUWEATHER_API_KEY");
        String languageCode = Locale.getDefault().getLanguage();
        String countryCode = Locale.getDefault().getCountry();
        // Language and country are read from the JVM default locale at call time, e.g. en and US
        // give en-US. With no country set, getCountry returns an empty string and the value
        // becomes en-.
        String locale = languageCode + "-" + countryCode;
        parameters.put("language", locale);
        // 默认配置
        builder.setConnectTimeout(5000);
        builder.setReadTimeout(5000);
        // Only the location lookup is built non-cacheable; the three keyed requests set cacheable
        // to true, and what that changes is up to HttpRequest.
        builder.setCacheable(false);
        builder.setUrl(locationRequestUrl);
        builder.setPost(false);
        builder.setParams(parameters);
        return builder;
    }

    HttpRequest buildCurrentConditionsRequest(String locKey) {
        HttpRequest builder = new HttpRequest();
        // locKey is concatenated into the path as is, e.g. key 12345 gives
        // /currentconditions/v1/12345.json. Callers pass LocationInfo.getKey().
        String requestUrl = baseUrl + "/currentconditions/v1/"
                + locKey + ".json";
        Map<String, String> parameters = new HashMap<String, String>();
        parameters.put("apikey", "YOUR_ACCUWEATHER_API_KEY");
        String languageCode = Locale.getDefault().getLanguage();
        String countryCode = Locale.getDefault().getCountry();
        String locale = languageCode + "-" + countryCode;
        parameters.put("language", locale);
        // details=true is sent here and by both forecast builders, but not by the location lookup.
        parameters.put("details", "true");

        builder.setConnectTimeout(5000);
        builder.setReadTimeout(5000);
        builder.setCacheable(true);
        builder.setUrl(requestUrl);
        builder.setPost(false);



        builder.setParams(parameters);
        return builder;
    }

    HttpRequest buildForecastRequest(String locKey) {
        HttpRequest builder = new HttpRequest();
        // Unlike the current-conditions URL, no .json suffix follows the key.
        String requestUrl = baseUrl + "/forecasts/v1/daily/10day/" + locKey;

        // set parameters
        Map<String, String> parameters = new HashMap<String,String>();
        parameters.put("apikey", "YOUR_ACCUWEATHER_API_KEY");
        String languageCode = Locale.getDefault().getLanguage();
        String countryCode = Locale.getDefault().getCountry();
        String locale = languageCode + "-" + countryCode;
        parameters.put("language", locale);
        parameters.put("details", "true");

        builder.setConnectTimeout(5000);
        builder.setReadTimeout(5000);
        builder.setCacheable(true);
        builder.setPost(false);
        builder.setUrl(requestUrl);

        builder.setParams(parameters);
        return builder;
    }

    /**
     * Builds a request identical to buildForecastRequest in URL, parameters and settings.
     * WeatherDataLoader.loadForecast sends this one and loadDailyForecast sends the other.
     */
    HttpRequest buildDailyForecastRequest(String locKey) {
        HttpRequest builder = new HttpRequest();

        String requestUrl = baseUrl + "/forecasts/v1/daily/10day/" + locKey;

        // set parameters
        Map<String, String> parameters = new HashMap<String, String>();
        parameters.put("apikey", "YOUR_ACCUWEATHER_API_KEY");
        String languageCode = Locale.getDefault().getLanguage();
        String countryCode = Locale.getDefault().getCountry();
        String locale = languageCode + "-" + countryCode;
        parameters.put("language", locale);
        parameters.put("details", "true");

        builder.setConnectTimeout(5000);
        builder.setReadTimeout(5000);
        builder.setCacheable(true);
        builder.setPost(false);
        builder.setUrl(requestUrl);

        builder.setParams(parameters);
        return builder;
    }
}
