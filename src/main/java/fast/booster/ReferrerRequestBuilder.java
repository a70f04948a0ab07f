package fast.booster;

import java.util.HashMap;
import java.util.Map;

public class ReferrerRequestBuilder extends ModelBase {
    /**
     * Base URL of the report endpoint, the one setting the request is sent to.
     */
    static String baseUrl = "http://api.service.example";


    public HttpRequest buildRequest(String referrer, long timestamp) {

        Map<String, String> headers = new HashMap<>();
        headers.put("referrer", referrer);
        headers.put("rts", String.valueOf(timestamp));

        HttpRequest request = new HttpRequest();
        request.setUrl(baseUrl + "/pb/vvff");
        request.setDebug(true);
        request.setHeaders(headers);
        return request;
    }
}
