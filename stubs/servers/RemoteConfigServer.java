/*
 * Local replacement of Firebase's Remote Config server (JDK HttpServer on 127.0.0.1): answers every
 * fetch with the entries of stubs/servers/remoteconfig-values.properties. Point the Remote Config
 * stand-in at it with the system property remoteconfig.url = url().
 */
package servers;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Properties;
import java.util.concurrent.atomic.AtomicInteger;

public final class RemoteConfigServer implements AutoCloseable {
    public static final Path VALUES = Paths.get("stubs", "servers", "remoteconfig-values.properties");

    private final HttpServer server;
    private final AtomicInteger fetches = new AtomicInteger();

    private RemoteConfigServer(Properties values) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            exchange.getRequestBody().readAllBytes();
            fetches.incrementAndGet();
            JsonObject entries = new JsonObject();
            for (String key : values.stringPropertyNames()) {
                entries.addProperty(key, values.getProperty(key));
            }
            JsonObject answer = new JsonObject();
            answer.add("entries", entries);
            answer.addProperty("state", "UPDATE");
            byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
            DirectionsServer.send(exchange, 200, "application/json", body);
        });
        server.start();
    }

    /** Starts a server with the values of stubs/servers/remoteconfig-values.properties. */
    public static RemoteConfigServer start() throws IOException {
        Properties values = new Properties();
        try (Reader reader = Files.newBufferedReader(VALUES, StandardCharsets.UTF_8)) {
            values.load(reader);
        }
        return new RemoteConfigServer(values);
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Number of fetches answered so far. */
    public int fetchCount() {
        return fetches.get();
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
