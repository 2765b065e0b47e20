/*
 * Starts an HTTP server on a free loopback port that answers the CLM crop-protection path, points
 * the client at it through a system property, and then runs WebServiceUpdater against it. The
 * static answer field picks the body: null serves the XML test resource, and any bytes are served
 * as they are. Both tests read the StockService from the default Lookup, so the stock may already
 * hold remedies from the other test. That is why the second test compares sizes before and after
 * instead of expecting an empty stock.
 */
package nl.selvatec.client.stock.scheduler;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.List;

import nl.selvatec.client.cropprotection.clm.AuthorizationServiceLayer;
import nl.selvatec.client.model.Remedy;
import nl.selvatec.client.stock.StockService;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.openide.util.Lookup;

import static org.junit.Assert.*;

/**
 * The scheduler's fetch: the registered CLM provider reads the service's CropProtectionMessage
 * (served here from a test file) and the remedies land in the registered StockService, once.
 */
public class RemedyFetchTest {

    private static HttpServer server;

    /** The body the service answers with; null serves the test file. */
    private static byte[] answer;

    @BeforeClass
    public static void serveMessage() throws Exception {
        // Port 0 lets the system pick a free port, which is read back from getAddress when the
        // base URI is set.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/clm/crop_protection.php", new HttpHandler() {

            @Override
            public void handle(HttpExchange exchange) throws IOException {
                byte[] body = answer;
                // With no answer set, the body is read from the classpath resource again on each
                // request.
                if (body == null) {
                    try (InputStream in = RemedyFetchTest.class.getResourceAsStream("/clm/crop-protection.xml")) {
                        body = in.readAllBytes();
                    }
                }
                exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=UTF-8");
                // The exact length is sent before the body, so the response has a fixed length; in
                // this API a length of 0 would mean chunked encoding instead.
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
        });
        server.start();
        // The property must be set before any WebServiceUpdater runs, so that the fetch reaches
        // this server.
        System.setProperty(AuthorizationServiceLayer.BASE_URI_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @AfterClass
    public static void stop() {
        // A delay of 0 stops the server without waiting for open exchanges to finish.
        server.stop(0);
    }

    private static List<Remedy> stock() {
        return Lookup.getDefault().lookup(StockService.class).getAllRemedies(null);
    }

    @Test
    public void messageBecomesRemediesOnceWhenFetchedTwice() {
        new WebServiceUpdater().run();
        List<Remedy> remedies = stock();
        assertEquals(2, remedies.size());
        Remedy first = remedies.get(0);
        assertEquals(Integer.valueOf(4285), first.getAuthorizationNumber());
        assertEquals("gro-stop poeder", first.getAgentName());
        assertEquals("knolbehandeling door poederen", first.getApplicationMethod());
        assertEquals(60, first.getSafetyTerm());
        assertEquals("gro-stop fog", remedies.get(1).getAgentName());

        // A second run on the same message must not add duplicates, so the size stays 2.
        new WebServiceUpdater().run();
        assertEquals(2, stock().size());
    }

    @Test
    public void answerThatIsNoMessageGivesNoRemedies() {
        int before = stock().size();
        // The answer is set just before the run and reset in finally, so a failing run cannot
        // leave the other test served with these bytes.
        answer = "not xml".getBytes();
        try {
            new WebServiceUpdater().run();
        } finally {
            answer = null;
        }
        // The run must neither throw nor change the stock when the body is not a message.
        assertEquals(before, stock().size());
    }
}
