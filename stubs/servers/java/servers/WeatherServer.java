/*
 * Stand-in for the weather API that AccuWeatherRequests calls (locations/v1/geoposition/search.json,
 * currentconditions/v1/{key}.json, forecasts/v1/daily/10day/{key}). A plain JDK HTTP server on
 * 127.0.0.1 with an ephemeral port; its answers are computed from the request and the places in
 * stubs/servers/data/places.txt, in the shapes the app's parsers read.
 */
package servers;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class WeatherServer {

    /** One line of the data file. */
    static class Place {
        String key;
        String name;
        double lat;
        double lng;
        String text;
        int icon;
        int humidity;
        int windDegrees;
        String windDirection;
        double windKmh;
        double minC;
        double maxC;
        String headline;
        String[] days;
    }

    private final List<Place> places = new ArrayList<>();
    private final HttpServer server;

    public WeatherServer(String dataFile) throws IOException {
        for (String line : Files.readAllLines(Paths.get(dataFile), StandardCharsets.UTF_8)) {
            if (line.trim().isEmpty() || line.startsWith("#")) {
                continue;
            }
            String[] f = line.split("\\|");
            Place p = new Place();
            p.key = f[0];
            p.name = f[1];
            p.lat = Double.parseDouble(f[2]);
            p.lng = Double.parseDouble(f[3]);
            p.text = f[4];
            p.icon = Integer.parseInt(f[5]);
            p.humidity = Integer.parseInt(f[6]);
            p.windDegrees = Integer.parseInt(f[7]);
            p.windDirection = f[8];
            p.windKmh = Double.parseDouble(f[9]);
            p.minC = Double.parseDouble(f[10]);
            p.maxC = Double.parseDouble(f[11]);
            p.headline = f[12];
            p.days = f[13].split(",");
            places.add(p);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                answer(exchange);
            }
        });
    }

    public WeatherServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** The base URL to give the app, e.g. http://127.0.0.1:40123 */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        int status = 200;
        String body;
        if (!query.containsKey("apikey")) {
            status = 401;
            body = "{\"Message\":\"apikey missing\"}";
        } else if (path.equals("/locations/v1/geoposition/search.json")) {
            Place p = nearest(query.get("q"));
            if (p == null) {
                status = 400;
                body = "{\"Message\":\"bad q\"}";
            } else {
                // This gives a one-element array, while AccuWeather's geoposition search answers
                // with a single location object.
                body = "[{\"Key\":\"" + p.key + "\",\"LocalizedName\":\"" + p.name + "\"}]";
            }
        } else if (path.startsWith("/currentconditions/v1/") && path.endsWith(".json")) {
            Place p = byKey(path.substring("/currentconditions/v1/".length(), path.length() - 5));
            if (p == null) {
                status = 404;
                body = "{\"Message\":\"no such key\"}";
            } else {
                body = "[" + current(p) + "]";
            }
        } else if (path.startsWith("/forecasts/v1/daily/10day/")) {
            Place p = byKey(path.substring("/forecasts/v1/daily/10day/".length()));
            if (p == null) {
                status = 404;
                body = "{\"Message\":\"no such key\"}";
            } else {
                body = forecast(p);
            }
        } else {
            status = 404;
            body = "{\"Message\":\"unknown path\"}";
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    private Place nearest(String q) {
        if (q == null || !q.contains(",")) {
            return null;
        }
        String[] latLng = q.split(",");
        double lat;
        double lng;
        try {
            lat = Double.parseDouble(latLng[0]);
            lng = Double.parseDouble(latLng[1]);
        } catch (NumberFormatException e) {
            return null;
        }
        Place best = null;
        double bestDistance = Double.MAX_VALUE;
        for (Place p : places) {
            // The nearest listed place by squared degree difference is picked, so any parseable q
            // gets a place, unlike AccuWeather, which resolves the location that contains the
            // point.
            double d = (p.lat - lat) * (p.lat - lat) + (p.lng - lng) * (p.lng - lng);
            if (d < bestDistance) {
                bestDistance = d;
                best = p;
            }
        }
        return best;
    }

    private Place byKey(String key) {
        for (Place p : places) {
            if (p.key.equals(key)) {
                return p;
            }
        }
        return null;
    }

    private static String metricImperial(double celsius) {
        return "{\"Metric\":{\"Value\":" + celsius + "},\"Imperial\":{\"Value\":" + round1(celsius * 9 / 5 + 32) + "}}";
    }

    private static double round1(double value) {
        return Math.round(value * 10) / 10.0;
    }

    private String current(Place p) {
        // EpochTime is the moment of the request here, while AccuWeather gives the time of the
        // observation.
        long epoch = System.currentTimeMillis() / 1000L;
        return "{\"EpochTime\":" + epoch
                + ",\"WeatherText\":\"" + p.text + "\""
                + ",\"WeatherIcon\":" + p.icon
                + ",\"RelativeHumidity\":" + p.humidity
                + ",\"Wind\":{\"Direction\":{\"Degrees\":" + p.windDegrees + ",\"English\":\"" + p.windDirection + "\"}"
                + ",\"Speed\":{\"Metric\":{\"Value\":" + p.windKmh + "},\"Imperial\":{\"Value\":" + round1(p.windKmh / 1.609344) + "}}}"
                + ",\"TemperatureSummary\":{\"Past24HourRange\":{\"Minimum\":" + metricImperial(p.minC)
                + ",\"Maximum\":" + metricImperial(p.maxC) + "}}}";
    }

    private String forecast(Place p) {
        StringBuilder days = new StringBuilder();
        for (String day : p.days) {
            String[] d = day.split(":");
            if (days.length() > 0) {
                days.append(',');
            }
            days.append("{\"Temperature\":{\"Minimum\":{\"Value\":").append(d[1])
                    .append("},\"Maximum\":{\"Value\":").append(d[2])
                    .append("}},\"Day\":{\"Icon\":").append(d[0]).append("}}");
        }
        return "{\"Headline\":{\"Text\":\"" + p.headline + "\"},\"DailyForecasts\":[" + days + "]}";
    }

    private static Map<String, String> parseQuery(String raw) throws IOException {
        Map<String, String> map = new HashMap<>();
        if (raw == null) {
            return map;
        }
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) {
                map.put(pair.substring(0, i).toLowerCase(Locale.ROOT), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
            }
        }
        return map;
    }
}
