/*
 * Stand-in for the install-referrer report endpoint that ReferrerRequestBuilder names (/pb/vvff).
 * A plain JDK HTTP server on 127.0.0.1 with an ephemeral port. It decrypts nothing: a report whose
 * "referrer" header is present and one well-formed token (Base64 or hex characters) and whose
 * "rts" header is a number gets {"result":1}, any other {"result":0}. It keeps the requests it got.
 */
package servers;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ReportServer {

    /** What one report carried. */
    public static class Report {
        public final String method;
        public final String referrer;
        public final String rts;
        public final int result;

        Report(String method, String referrer, String rts, int result) {
            this.method = method;
            this.referrer = referrer;
            this.rts = rts;
            this.result = result;
        }
    }

    private final List<Report> reports = new CopyOnWriteArrayList<>();
    private final HttpServer server;

    public ReportServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/pb/vvff", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                answer(exchange);
            }
        });
    }

    public ReportServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public List<Report> getReports() {
        return reports;
    }

    private void answer(HttpExchange exchange) throws IOException {
        String referrer = exchange.getRequestHeaders().getFirst("referrer");
        String rts = exchange.getRequestHeaders().getFirst("rts");
        boolean wellFormed = referrer != null && referrer.matches("[A-Za-z0-9+/=_-]+")
                && rts != null && rts.matches("[0-9]+");
        int result = wellFormed ? 1 : 0;
        reports.add(new Report(exchange.getRequestMethod(), referrer, rts, result));
        byte[] bytes = ("{\"result\":" + result + "}").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }
}
