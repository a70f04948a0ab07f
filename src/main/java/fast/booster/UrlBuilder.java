/*
 * Appends URL-encoded query parameters to a URL, joining with "?" or "&" depending on whether the
 * URL already contains "?".
 */
package fast.booster;

import android.text.TextUtils;

import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Map;

public class UrlBuilder {

    public static String appendParams(String origin, Map<String, String> params) throws Exception {
        if (params == null || params.isEmpty()) {
            return origin;
        } else {
            Iterator<String> keys = params.keySet().iterator();
            StringBuffer query = new StringBuffer("");
            while (keys.hasNext()) {
                String key = keys.next();
                String value = URLEncoder.encode(params.get(key), "utf-8");
                // Entries whose encoded value is empty are dropped; keys are appended without
                // encoding, in the map's iteration order.
                if (!TextUtils.isEmpty(value)) {
                    query.append("&").append(key).append("=").append(value);
                }
            }
            String paramStr = query.toString();
            // If every value was dropped, origin comes back unchanged.
            if (TextUtils.isEmpty(paramStr)) {
                return origin;
            } else {
                if (!origin.contains("?")) {
                    if (paramStr.startsWith("&")) {
                        query.deleteCharAt(0);
                    }
                    return origin + "?" + query.toString();
                } else {
                    return origin + query.toString();
                }
            }
        }
    }
}
