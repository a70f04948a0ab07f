/*
 * Sends the requests built by AccuWeatherRequests through the inherited fetch and returns each
 * response body as a UTF-8 string. Each of the four decode methods pairs with one builder method
 * and follows the same steps: build, fetch, convert. If the conversion cannot run, it throws
 * ServiceException with code 5. WeatherDataLoader parses the returned JSON text.
 */
package fast.booster;

import java.io.UnsupportedEncodingException;

public class WeatherDataDecoder extends HttpDataSource implements WeatherDataFetcher{
    /**
     * The same AccuWeatherRequests instance goes to the superclass and is also kept here for
     * building requests.
     */
    private AccuWeatherRequests requestBuilder;


    public WeatherDataDecoder(BaseBoostApplication application
        ,AccuWeatherRequests accuWeatherRequests) {
        super(application,accuWeatherRequests);
        this.requestBuilder = accuWeatherRequests;
    }

    @Override
    protected String getEncodingKey() {
        return null;
    }

    @Override
    public String decodeLocation(String latLng) throws ServiceException {
        // json 请求
        HttpRequest httpRequest = this.requestBuilder.buildLocationRequest(latLng);
        byte[] data = fetch(httpRequest);

        try {
            return new String(data,"utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Reached only when the charset name is rejected. UTF-8 is a charset every Java platform
        // must support, so normally the string above is returned.
        throw  new ServiceException(5,"数据解析异常");
    }

    @Override
    public String decodeCurrentConditions(String locKey) throws ServiceException {
        // json 请求
        HttpRequest httpRequest = this.requestBuilder.buildCurrentConditionsRequest(locKey);
        // 发起
        byte[] data = fetch(httpRequest);

        try {
            return new String(data,"utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        throw  new ServiceException(5,"数据解析异常");
    }

    @Override
    public String decodeForecast(String locKey) throws ServiceException {
        // json 请求
        HttpRequest httpRequest = this.requestBuilder.buildForecastRequest(locKey);
        // 发起
        byte[] data = fetch(httpRequest);

        try {
            return new String(data,"utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        throw  new ServiceException(5,"数据解析异常");

    }

    @Override
    public String decodeDailyForecast(String locKey) throws ServiceException {
        // json 请求
        HttpRequest httpRequest = this.requestBuilder.buildDailyForecastRequest(locKey);
        // 发起
        byte[] data = fetch(httpRequest);

        try {
            return new String(data,"utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        throw  new ServiceException(5,"数据解析异常");
    }
}
