package fast.booster;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.util.Map;

/**
 * The HTTP executor: sends one HttpRequest (query parameters appended to its URL, its headers and
 * body, its timeouts; POST unless the request says GET) and returns the response body. Any failure
 * or a status other than 2xx throws ServiceException.
 */
public abstract class HttpDataSource {

    protected BaseBoostApplication context;
    protected ModelBase requestBuilder;

    public HttpDataSource(BaseBoostApplication context, ModelBase requestBuilder) {
        this.context = context;
        this.requestBuilder = requestBuilder;
    }

    protected abstract String getEncodingKey();

    protected byte[] fetch(HttpRequest request) throws ServiceException {
        HttpURLConnection connection = null;
        try {
            URL url = new URL(UrlBuilder.appendParams(request.getUrl(), request.getQueryParams()));
            Proxy proxy = NetworkUtils.getProxy(context);
            connection = (HttpURLConnection) (proxy != null ? url.openConnection(proxy) : url.openConnection());
            // A null method means POST.
            connection.setRequestMethod(request.getMethod() != null ? request.getMethod() : "POST");
            // A zero or negative timeout keeps the connection's default.
            if (request.getConnectTimeout() > 0) {
                connection.setConnectTimeout(request.getConnectTimeout());
            }
            if (request.getReadTimeout() > 0) {
                connection.setReadTimeout(request.getReadTimeout());
            }
            connection.setUseCaches(request.shouldCache());
            connection.setInstanceFollowRedirects(request.shouldFollowRedirects());
            for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            // Output is enabled only when there is a body to send.
            if (request.getBody() != null) {
                connection.setDoOutput(true);
                OutputStream out = connection.getOutputStream();
                out.write(request.getBody());
                out.close();
            }
            // Reading the code sends the request and waits for the status line.
            int code = connection.getResponseCode();
            // Any status outside 200..299, for example 404, throws with that code, and the body is
            // not read.
            if (code < 200 || code >= 300) {
                throw new ServiceException(code, "http status " + code);
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, n);
            }
            in.close();
            return bytes.toByteArray();
        } catch (ServiceException e) {
            throw e;
        } catch (Exception e) {
            // Every other failure, such as a bad URL or an I/O error, becomes code 4 with the
            // exception's text.
            throw new ServiceException(4, String.valueOf(e));
        } finally {
            // Disconnects on every path, including the failing ones.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
