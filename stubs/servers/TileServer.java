/*
 * Stand-in for the OpenStreetMap tile server (http://tile.openstreetmap.org) that the map window
 * (032 JXMapPanel) loads its base map from. It draws every tile itself: a land-like background,
 * the tile's grid lines and its z/x/y text, as a 256 px PNG for GET /{z}/{x}/{y}.png; anything
 * else is 404. Start: java stubs/servers/TileServer.java PORT, then run the program with
 * -J-Dgeoviewer.tiles.url=http://127.0.0.1:PORT (read by JXMapPanel and ConnectionChecker).
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

public class TileServer {

    private static final int SIZE = 256;
    private static final Pattern TILE = Pattern.compile("/(\\d{1,2})/(\\d+)/(\\d+)\\.png");

    public static void main(String[] args) throws IOException {
        System.setProperty("java.awt.headless", "true");
        int port = Integer.parseInt(args[0]);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", new HttpHandler() {

            @Override
            public void handle(HttpExchange exchange) throws IOException {
                TileServer.handle(exchange);
            }
        });
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.start();
        System.out.println("Tile server on http://127.0.0.1:" + port + "/{z}/{x}/{y}.png");
    }

    private static void handle(HttpExchange exchange) throws IOException {
        Matcher m = TILE.matcher(exchange.getRequestURI().getPath());
        byte[] body = null;
        if (m.matches()) {
            int z = Integer.parseInt(m.group(1));
            long x = Long.parseLong(m.group(2));
            long y = Long.parseLong(m.group(3));
            if (z <= 30 && x < (1L << z) && y < (1L << z)) {
                body = draw(z, x, y);
            }
        }
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            exchange.getResponseHeaders().set("Content-Type", "image/png");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    /**
     * The background shade follows the tile's position, so neighbouring tiles differ a little and
     * panning can be seen; the lines split the tile in quarters.
     */
    static byte[] draw(int z, long x, long y) throws IOException {
        BufferedImage image = new BufferedImage(SIZE, SIZE, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        int shade = (int) ((x * 7 + y * 13) % 24);
        g.setColor(new Color(200 - shade, 222 - shade / 2, 170 - shade));
        g.fillRect(0, 0, SIZE, SIZE);
        g.setColor(new Color(150, 170, 130));
        g.setStroke(new BasicStroke(1f));
        g.drawLine(SIZE / 2, 0, SIZE / 2, SIZE);
        g.drawLine(0, SIZE / 2, SIZE, SIZE / 2);
        g.setColor(new Color(90, 100, 80));
        g.setStroke(new BasicStroke(2f));
        g.drawRect(0, 0, SIZE - 1, SIZE - 1);
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 18));
        String text = z + "/" + x + "/" + y;
        FontMetrics metrics = g.getFontMetrics();
        g.drawString(text, (SIZE - metrics.stringWidth(text)) / 2, SIZE / 2 - 10);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
