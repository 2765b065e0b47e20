/*
 * Stand-in for the GPS location feed (http://tracker-feed.example/location/latest/) that 021's
 * ExampleTracker polls once a second. It computes the position of a receiver driving round a
 * circle (radius 0.001 degree, one turn in 120 s) about the given centre, from the time since it
 * started, and answers GET /location/latest/ with "longitude/latitude" as plain text; anything
 * else is 404. Start: java stubs/servers/GpsFeedServer.java PORT [LONGITUDE LATITUDE] (default
 * centre 5.12/52.09), then run the program with
 * -J-Dgpstracker.feed.url=http://127.0.0.1:PORT/location/latest/ (read by ExampleTracker).
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

public class GpsFeedServer {

    private static final double RADIUS = 0.001;
    private static final double TURN_SECONDS = 120;
    private static final long START = System.currentTimeMillis();
    private static double longitude = 5.12;
    private static double latitude = 52.09;

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args[0]);
        if (args.length >= 3) {
            longitude = Double.parseDouble(args[1]);
            latitude = Double.parseDouble(args[2]);
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", new HttpHandler() {

            @Override
            public void handle(HttpExchange exchange) throws IOException {
                GpsFeedServer.handle(exchange);
            }
        });
        server.start();
        System.out.println("GPS feed on http://127.0.0.1:" + port + "/location/latest/");
    }

    private static void handle(HttpExchange exchange) throws IOException {
        if (!exchange.getRequestURI().getPath().matches("/location/latest/?")) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        double angle = 2 * Math.PI * (System.currentTimeMillis() - START) / 1000.0 / TURN_SECONDS;
        String position = String.format(Locale.ROOT, "%.7f/%.7f",
                longitude + RADIUS * Math.sin(angle), latitude + RADIUS * Math.cos(angle));
        byte[] body = position.getBytes(StandardCharsets.US_ASCII);
        exchange.getResponseHeaders().set("Content-Type", "text/plain");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(body);
        }
    }
}
