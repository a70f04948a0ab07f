package fast.booster;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds the POST request that carries an encoded log upload to the given URL, with its label
 * as a query parameter.
 */
public class RequestFactory extends ModelBase {
    /**
     * One target URL per factory; every request built goes to it.
     */
    private final String url;

    public RequestFactory(String url) {
        this.url = url;
    }

    public HttpRequest create(byte[] body, String label) {
        HttpRequest request = new HttpRequest();
        request.setUrl(url);
        request.setMethod("POST");
        request.setBody(body);
        Map<String, String> params = new HashMap<>();
        // A null label adds no parameter at all. The map is always set, even when empty.
        if (label != null) {
            params.put("label", label);
        }
        request.setQueryParams(params);
        return request;
    }
}
