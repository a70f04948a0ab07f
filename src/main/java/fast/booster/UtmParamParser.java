/*
 * Turns the query part of a URL into a map with lowercase keys and values, and reads utm_source
 * and utm_campaign from that map.
 */
package fast.booster;

import java.util.HashMap;
import java.util.Map;

/**
 * 解析来源渠道的utm参数
 */
public class UtmParamParser {
    /**
     * Returns null when the key is absent. The key matches only in a map with lowercased keys,
     * such as one from parseQuery.
     */
    public static String getUtmSource(Map<String, String> map) {
        return map.get("utm_source");
    }

    /**
     * 解析查询参数，键和值都转为小写
     */
    public static Map<String, String> parseQuery(String responseUrl) {
        Map<String, String> parseQueryMap = new HashMap<>();
        // Text up to and including the first "?" is dropped; a string without "?" is parsed whole
        // as a query.
        String uri = responseUrl;
        if (responseUrl.contains("?")) {
            int index = responseUrl.indexOf("?");
            uri = responseUrl.substring(index + 1, responseUrl.length());
        }

        String[] items = uri.split("&");
        if (items.length > 0) {
            for (String item : items) {
                // Only pairs that split into exactly two parts are kept: "a", "a=" and "a=b=c" are
                // all dropped, since split discards trailing empty strings. Values are not
                // URL-decoded, and a later duplicate key overwrites the earlier one.
                String[] attr = item.split("=");
                if (attr.length == 2) {
                    parseQueryMap.put(attr[0].toLowerCase(), attr[1].toLowerCase());
                }
            }
        }
        return parseQueryMap;
    }

    public static String getUtmCampaign(Map<String, String> map) {
        return map.get("utm_campaign");
    }
}
