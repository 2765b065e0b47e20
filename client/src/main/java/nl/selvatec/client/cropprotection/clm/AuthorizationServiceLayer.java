package nl.selvatec.client.cropprotection.clm;

import com.sun.jersey.api.client.Client;
import com.sun.jersey.api.client.UniformInterfaceException;
import com.sun.jersey.api.client.WebResource;
import com.sun.jersey.api.client.config.ClientConfig;
import com.sun.jersey.api.client.config.DefaultClientConfig;

/**
 * Thin Jersey client for the crop protection webservice. Each instance owns its own Client, and
 * close releases it.
 */
public class AuthorizationServiceLayer {

    private WebResource webResource;
    private Client client;
    private static final String BASE_URI = "http://www.farmdata.example";
    /**
     * System property that points the client at another CLM service, e.g. a local stand-in.
     */
    public static final String BASE_URI_PROPERTY = "cropprotection.clm.url"; //NOI18N

    /**
     * The webservice path is fixed when the client is built, and every request goes to that one
     * resource.
     */
    AuthorizationServiceLayer() {
        ClientConfig config = new DefaultClientConfig();
        client = Client.create(config);
        webResource = client.resource(System.getProperty(BASE_URI_PROPERTY, BASE_URI)).path("clm/crop_protection.php");
    }

    /**
     * Gets a collection of Agents.
     */
    <T> T getAgent(Class<T> responseType, String getAgent) throws UniformInterfaceException {

        // The query parameter's name selects the operation. The response is requested as text/xml,
        // and an HTTP error status surfaces as UniformInterfaceException.
        return webResource.queryParam("getAgent", getAgent).accept("text/xml").get(responseType);

    }

    /**
     * Gets a collection of crops matching the given name.
     */
    <T> T getCrop(Class<T> responseType, String getCrop) throws UniformInterfaceException {

        return webResource.queryParam("getCrop", getCrop).accept("text/xml").get(responseType);

    }

    /**
     * Gets a collection of deteriorations.
     */
    <T> T getDeterioration(Class<T> responseType, String getDeterioraration) throws UniformInterfaceException {

        return webResource.queryParam("getDeterioraration", getDeterioraration).accept("text/xml").get(responseType);

    }

    /**
     * Releases the underlying webservice client.
     *
     */
    public void close() {

        // After destroy, this instance must not be used for further requests.
        client.destroy();
    }
}
