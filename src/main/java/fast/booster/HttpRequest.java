/*
 * Mutable holder for one HTTP request's URL, method, body, headers, query parameters, timeouts and
 * flags, filled through setters and read back through getters. Redirects, verification, retry and
 * caching default to on. Both timeouts start at -1, and the method stays null until it is set.
 */
package fast.booster;

import java.util.HashMap;
import java.util.Map;

public class HttpRequest {

    private String url;
    private byte[] body;
    private Map<String, String> headers;
    private Map<String, String> queryParams;
    private String method;
    private boolean shouldFollowRedirects = true;
    /**
     * No setter changes this, so it stays true.
     */
    private boolean shouldVerify = true;
    private boolean debug;
    private int connectTimeout = -1;
    private int readTimeout = -1;
    private boolean shouldRetry = true;
    private boolean shouldCache = true;

    public String getUrl() {
        return url;
    }

    public void setConnectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public void setBody(byte[] body) {
        this.body = body;
    }

    public void setReadTimeout(int readTimeout) {
        this.readTimeout = readTimeout;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setQueryParams(Map<String, String> queryParams) {
        this.queryParams = queryParams;
    }

    public void setShouldRetry(boolean shouldRetry) {
        this.shouldRetry = shouldRetry;
    }

    public byte[] getBody() {
        return body;
    }

    public Map<String, String> getHeaders() {
        // Created lazily so callers can add headers to the returned map and have them kept; after
        // setHeaders(null), the next call starts a new empty map.
        if (headers == null) {
            headers = new HashMap<>();
        }
        return headers;
    }

    public void setShouldCache(boolean shouldCache) {
        this.shouldCache = shouldCache;
    }

    public void setShouldFollowRedirects(boolean shouldFollowRedirects) {
        this.shouldFollowRedirects = shouldFollowRedirects;
    }

    public boolean isDebug() {
        return debug;
    }

    public String getMethod() {
        return method;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public int getReadTimeout() {
        return readTimeout;
    }

    public boolean shouldRetry() {
        return shouldRetry;
    }

    public boolean shouldCache() {
        return shouldCache;
    }

    public Map<String, String> getQueryParams() {
        // Unlike getHeaders, this returns null when no parameters were set.
        return queryParams;
    }

    public boolean shouldFollowRedirects() {
        return shouldFollowRedirects;
    }

    public boolean shouldVerify() {
        return shouldVerify;
    }

    public void setCacheable(boolean cacheable) {
        // Alias kept alongside setShouldCache; both write the same field.
        setShouldCache(cacheable);
    }

    public void setParams(Map<String, String> params) {
        // Alias for setQueryParams, so the map is stored as given.
        setQueryParams(params);
    }

    /**
     * The executor posts unless told otherwise.
     */
    public void setPost(boolean post) {
        // true gives "POST" and false gives "GET".
        setMethod(post ? "POST" : "GET");
    }
}
