/*
 * Stand-in for the CLM crop-protection list service (http://www.farmdata.example/clm/...) that
 * 010 CropProtectionClmService fetches its remedies from. It reads a CropProtectionMessage XML file
 * (see stubs/clm-crop-protection.xml) and answers GET /clm/crop_protection.php with the records
 * whose crop name matches the value of getCrop, where % stands for any text and _ for one
 * character, case ignored; the answer is a CropProtectionMessage as text/xml. Anything else is
 * 404. Start: java stubs/servers/ClmServer.java PORT FILE.xml, then run the program with
 * -J-Dcropprotection.clm.url=http://127.0.0.1:PORT (read by AuthorizationServiceLayer).
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.regex.Pattern;
import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ClmServer {

    private static final String PATH = "/clm/crop_protection.php";
    /** The path, below a CropProtection, of the names that getCrop is matched with. */
    private static final String[] CROP_NAME = {"crop", "name"};
    private static Document records;

    public static void main(String[] args) throws Exception {
        int port = Integer.parseInt(args[0]);
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        records = factory.newDocumentBuilder().parse(new File(args[1]));
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", new HttpHandler() {

            @Override
            public void handle(HttpExchange exchange) throws IOException {
                ClmServer.handle(exchange);
            }
        });
        server.start();
        System.out.println("CLM service on http://127.0.0.1:" + port + PATH + " with "
                + records.getDocumentElement().getElementsByTagName("CropProtection").getLength()
                + " records of " + args[1]);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        byte[] body = null;
        String query = exchange.getRequestURI().getRawQuery();
        if (PATH.equals(exchange.getRequestURI().getPath()) && query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0 && pair.substring(0, eq).equals("getCrop")) {
                    body = answer(CROP_NAME, URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                    System.out.println("GET " + exchange.getRequestURI() + ": " + body.length + " bytes");
                    break;
                }
            }
        }
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    /**
     * A new message with a copy of each record that has a name at the path matching the pattern.
     */
    private static synchronized byte[] answer(String[] path, String value) throws IOException {
        Pattern pattern = like(value);
        try {
            DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
            Document message = builder.newDocument();
            Element root = message.createElement("CropProtectionMessage");
            message.appendChild(root);
            NodeList all = records.getDocumentElement().getElementsByTagName("CropProtection");
            for (int i = 0; i < all.getLength(); i++) {
                if (matches((Element) all.item(i), path, 0, pattern)) {
                    root.appendChild(message.importNode(all.item(i), true));
                }
            }
            TransformerFactory transformers = TransformerFactory.newInstance();
            transformers.setAttribute(XMLConstants.ACCESS_EXTERNAL_DTD, "");
            Transformer transformer = transformers.newTransformer();
            transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            transformer.transform(new DOMSource(message), new StreamResult(out));
            return out.toByteArray();
        } catch (Exception ex) {
            throw new IOException(ex);
        }
    }

    private static boolean matches(Element element, String[] path, int step, Pattern pattern) {
        for (Node child = element.getFirstChild(); child != null; child = child.getNextSibling()) {
            if (child instanceof Element && child.getNodeName().equals(path[step])) {
                if (step == path.length - 1
                        ? pattern.matcher(child.getTextContent().trim()).matches()
                        : matches((Element) child, path, step + 1, pattern)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The SQL LIKE pattern as a regular expression: % is any text, _ one character. */
    private static Pattern like(String value) {
        StringBuilder regex = new StringBuilder();
        for (String part : value.split("(?=[%_])|(?<=[%_])")) {
            regex.append(part.equals("%") ? ".*" : part.equals("_") ? "." : Pattern.quote(part));
        }
        return Pattern.compile(regex.toString(), Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
    }
}
