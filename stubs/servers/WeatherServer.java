// Replacement for the OpenWeatherMap web API (a server that can't be reached here): a JDK HttpServer on
// 127.0.0.1 answering /data/2.5/weather and /data/2.5/forecast with values computed from lat, lon,
// time and units (sun position for sunrise/sunset and day/night, latitude, season and hour of day for
// temperature and humidity); 401 without appid. Point the app at it with the weather.url property.
// It also answers the icon address /img/wn/<code>@2x.png with a placeholder PNG shipped beside it,
// stubs/servers/weather-icon-<code without d/n>.png (one solid shape per condition); 404 for other codes.
package servers;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class WeatherServer {
    private static final Pattern ICON = Pattern.compile("/img/wn/(\\d\\d)[dn]@2x\\.png");

    /** What the server answered: each request's path and query, then the response body. */
    public static final class Exchange {
        public final String request;
        public final String response;

        Exchange(String request, String response) {
            this.request = request;
            this.response = response;
        }
    }

    private final HttpServer server;
    private final List<Exchange> exchanges = Collections.synchronizedList(new ArrayList<>());

    public WeatherServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/data/2.5/", this::handle);
        server.createContext("/img/wn/", WeatherServer::icon);
        server.start();
    }

    /** The base URL to put in the weather.url property. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public List<Exchange> exchanges() {
        synchronized (exchanges) {
            return new ArrayList<>(exchanges);
        }
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = DirectionsServer.parseQuery(exchange.getRequestURI().getRawQuery());
        String path = exchange.getRequestURI().getPath();
        int status = 200;
        String body;
        try {
            String appid = query.get("appid");
            if (appid == null || appid.isEmpty()) {
                status = 401;
                body = "{\"cod\":401,\"message\":\"Invalid API key.\"}";
            } else {
                double lat = Double.parseDouble(query.get("lat"));
                double lon = Double.parseDouble(query.get("lon"));
                String units = query.getOrDefault("units", "standard");
                long now = System.currentTimeMillis() / 1000;
                if (path.equals("/data/2.5/weather")) {
                    body = weather(lat, lon, units, now);
                } else if (path.equals("/data/2.5/forecast")) {
                    body = forecast(lat, lon, units, now, Integer.parseInt(query.getOrDefault("cnt", "40")));
                } else {
                    status = 404;
                    body = "{\"cod\":\"404\",\"message\":\"Internal error\"}";
                }
            }
        } catch (RuntimeException e) {
            status = 400;
            body = "{\"cod\":\"400\",\"message\":\"wrong latitude or longitude\"}";
        }
        exchanges.add(new Exchange(exchange.getRequestURI().toString(), body));
        DirectionsServer.send(exchange, status, "application/json; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    private static void icon(HttpExchange exchange) throws IOException {
        Matcher code = ICON.matcher(exchange.getRequestURI().getPath());
        Path file = code.matches() ? Paths.get("stubs", "servers", "weather-icon-" + code.group(1) + ".png") : null;
        if (file == null || !Files.isRegularFile(file)) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        DirectionsServer.send(exchange, 200, "image/png", Files.readAllBytes(file));
    }

    private static String weather(double lat, double lon, String units, long t) {
        long[] sun = sunriseSunset(lat, lon, t);
        return "{\"coord\":{\"lon\":" + lon + ",\"lat\":" + lat + "},\"weather\":[" + condition(lat, lon, t)
            + "],\"base\":\"stations\",\"main\":" + main(lat, lon, units, t) + ",\"wind\":" + wind(lat, lon, units, t)
            + ",\"clouds\":{\"all\":" + clouds(lat, lon, t) + "},\"dt\":" + t + ",\"sys\":{\"sunrise\":" + sun[0]
            + ",\"sunset\":" + sun[1] + "},\"id\":" + cityId(lat, lon) + ",\"name\":\"" + name(lat, lon) + "\",\"cod\":200}";
    }

    private static String forecast(double lat, double lon, String units, long now, int cnt) {
        SimpleDateFormat text = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        text.setTimeZone(TimeZone.getTimeZone("UTC"));
        StringBuilder list = new StringBuilder();
        long t = (now / 10800 + 1) * 10800;
        for (int i = 0; i < cnt; i++, t += 10800) {
            if (i > 0) {
                list.append(',');
            }
            list.append("{\"dt\":").append(t).append(",\"main\":").append(main(lat, lon, units, t))
                .append(",\"weather\":[").append(condition(lat, lon, t)).append("],\"clouds\":{\"all\":")
                .append(clouds(lat, lon, t)).append("},\"wind\":").append(wind(lat, lon, units, t))
                .append(",\"dt_txt\":\"").append(text.format(new Date(t * 1000))).append("\"}");
        }
        long[] sun = sunriseSunset(lat, lon, now);
        return "{\"cod\":\"200\",\"message\":0,\"cnt\":" + cnt + ",\"list\":[" + list + "],\"city\":{\"id\":"
            + cityId(lat, lon) + ",\"name\":\"" + name(lat, lon) + "\",\"coord\":{\"lat\":" + lat + ",\"lon\":" + lon
            + "},\"sunrise\":" + sun[0] + ",\"sunset\":" + sun[1] + "}}";
    }

    /** No place names are known here: the name is the rounded position, e.g. "48.9°N 2.4°E". */
    private static String name(double lat, double lon) {
        return String.format(Locale.US, "%.1f°%s %.1f°%s", Math.abs(lat), lat >= 0 ? "N" : "S",
            Math.abs(lon), lon >= 0 ? "E" : "W");
    }

    private static long cityId(double lat, double lon) {
        return Math.round((lat + 90) * 10) * 10000 + Math.round((lon + 180) * 10);
    }

    /** Solar declination in radians for the day of year of t. */
    private static double declination(long t) {
        double day = (t / 86400.0) % 365.25;
        return Math.toRadians(23.44) * Math.sin(2 * Math.PI * (day - 79.5) / 365.25);
    }

    /** Hour of the local solar day (0-24) at t for longitude lon. */
    private static double solarHour(double lon, long t) {
        double h = ((t % 86400) / 3600.0 + lon / 15) % 24;
        return h < 0 ? h + 24 : h;
    }

    /** Sunrise and sunset (epoch seconds) of the UTC day of t, from the sunrise equation. */
    private static long[] sunriseSunset(double lat, double lon, long t) {
        double c = -Math.tan(Math.toRadians(lat)) * Math.tan(declination(t));
        double halfDay = Math.toDegrees(Math.acos(Math.max(-1, Math.min(1, c)))) / 15 * 3600;
        double noon = (t / 86400) * 86400 + 43200 - lon / 15 * 3600;
        return new long[] {Math.round(noon - halfDay), Math.round(noon + halfDay)};
    }

    private static boolean day(double lat, double lon, long t) {
        long[] sun = sunriseSunset(lat, lon, t);
        long s = t % 86400;
        long rise = Math.floorMod(sun[0], 86400);
        long set = Math.floorMod(sun[1], 86400);
        return sun[1] - sun[0] >= 86400 || (rise <= set ? s >= rise && s < set : s >= rise || s < set);
    }

    /** Air temperature in °C: colder away from the equator, with the season and the hour of the day. */
    private static double celsius(double lat, double lon, long t) {
        double season = 0.3 * Math.abs(lat) * Math.sin(declination(t)) / Math.toRadians(23.44) * Math.signum(lat);
        double daily = 5 * Math.cos(2 * Math.PI * (solarHour(lon, t) - 15) / 24);
        return 28 - 0.45 * Math.abs(lat) + season + daily;
    }

    private static double convert(double celsius, String units) {
        double v = units.equals("metric") ? celsius : units.equals("imperial") ? celsius * 1.8 + 32 : celsius + 273.15;
        return Math.round(v * 100) / 100.0;
    }

    private static int humidity(double lat, double lon, long t) {
        return (int) Math.round(65 + 20 * Math.cos(2 * Math.PI * (solarHour(lon, t) - 5) / 24) - 0.2 * Math.abs(lat));
    }

    private static int clouds(double lat, double lon, long t) {
        return Math.max(0, Math.min(100, (humidity(lat, lon, t) - 50) * 3));
    }

    private static String main(double lat, double lon, String units, long t) {
        double c = celsius(lat, lon, t);
        int hum = humidity(lat, lon, t);
        double feels = c + (c > 20 ? (hum - 40) * 0.1 : -2);
        return "{\"temp\":" + convert(c, units) + ",\"feels_like\":" + convert(feels, units) + ",\"temp_min\":"
            + convert(c - 1.5, units) + ",\"temp_max\":" + convert(c + 1.5, units)
            + ",\"pressure\":1013,\"humidity\":" + hum + "}";
    }

    private static String wind(double lat, double lon, String units, long t) {
        double ms = 2 + 3 * Math.abs(Math.sin(Math.toRadians(lat * 3 + solarHour(lon, t) * 15)));
        double speed = units.equals("imperial") ? ms * 2.237 : ms;
        return "{\"speed\":" + Math.round(speed * 100) / 100.0 + ",\"deg\":" + Math.round((lon + 180) * 7 + t / 3600) % 360 + "}";
    }

    /** The OpenWeatherMap condition for the cloud cover and humidity, with the day or night icon. */
    private static String condition(double lat, double lon, long t) {
        int clouds = clouds(lat, lon, t);
        int hum = humidity(lat, lon, t);
        String suffix = day(lat, lon, t) ? "d" : "n";
        if (hum >= 82) {
            return "{\"id\":500,\"main\":\"Rain\",\"description\":\"light rain\",\"icon\":\"10" + suffix + "\"}";
        }
        if (clouds >= 70) {
            return "{\"id\":804,\"main\":\"Clouds\",\"description\":\"overcast clouds\",\"icon\":\"04" + suffix + "\"}";
        }
        if (clouds >= 30) {
            return "{\"id\":802,\"main\":\"Clouds\",\"description\":\"scattered clouds\",\"icon\":\"03" + suffix + "\"}";
        }
        return "{\"id\":800,\"main\":\"Clear\",\"description\":\"clear sky\",\"icon\":\"01" + suffix + "\"}";
    }
}
