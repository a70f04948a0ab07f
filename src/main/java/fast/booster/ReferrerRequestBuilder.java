package fast.booster;

import java.util.HashMap;
import java.util.Map;

public class ReferrerRequestBuilder extends ModelBase {


    public HttpRequest buildRequest(String referrer, long timestamp) {

        Map<String, String> headers = new HashMap<>();
        headers.put("referrer", referrer);
        headers.put("rts", String.valueOf(timestamp));

        HttpRequest request = new HttpRequest();
        request.setMethod("http://api.service.example/pb/vvff");
        request.setDebug(true);
        request.setHeaders(headers);
        return request;
    }
}
