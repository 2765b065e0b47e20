/*
 * Supplies remedies as a RemedyProvider registered through the NetBeans lookup. getRemedies asks
 * the CLM webservice for all crop protections, unmarshals the XML reply and maps each entry to a
 * Remedy. Failures end in an empty list, not an exception.
 */
package nl.selvatec.client.cropprotection.clm;

import com.sun.jersey.api.client.ClientHandlerException;
import com.sun.jersey.api.client.UniformInterfaceException;

import java.util.ArrayList;
import java.util.List;

import nl.selvatec.client.logging.AppLogFactory;
import nl.selvatec.client.logging.AppLogger;
import nl.selvatec.client.model.CommonModelService;
import nl.selvatec.client.model.Remedy;
import nl.selvatec.client.stock.RemedyProvider;

import org.openide.util.NbBundle;
import org.openide.util.lookup.ServiceProvider;

/**
 * Requests crop protections from the webservice and converts them to remedies.
 *
 */
@ServiceProvider(service = RemedyProvider.class)
public final class CropProtectionClmService implements RemedyProvider {

    private CropProtectionMarshaller marshaller;
    private static final AppLogger LOG = AppLogFactory.getLogger(CommonModelService.class);
    private static final String NO_CONNECTION_MESSAGE = NbBundle.getMessage(CropProtectionClmService.class,
            "no_connection_message");

    public CropProtectionClmService() {
        this.marshaller = new CropProtectionMarshaller();
    }


    @Override
    public List<Remedy> getRemedies() {

        final AuthorizationServiceLayer client = new AuthorizationServiceLayer();
        List<Remedy> returnList = new ArrayList<>();

        try {
            // "%" matches all crops
            String getCrop = "%";

            // Queries with getCrop=% and accepts text/xml. The body comes back as a raw String for
            // the marshaller.
            String response = client.getCrop(String.class, getCrop);
            CropProtectionMessage cpm = marshaller.unMarshall(response);
            // unMarshall logs and returns null when the XML cannot be read, which leaves the list
            // empty.
            if (cpm != null) {
            for (CropProtection cropProtection : cpm.getCropProtection()) {

                Remedy remedy = new Remedy();
                // Copies only the authorization number, agent name, application method and safety
                // term. The rest of the crop protection is dropped.
                remedy.setAuthorizationNumber(cropProtection.getAuthorizationNumber());
                remedy.setAgentName(cropProtection.agent.getName());
                remedy.setApplicationMethod(cropProtection.applicationMethod);
                remedy.setSafetyTerm(cropProtection.getSafetyTerm());

                returnList.add(remedy);

            }
            }
            client.close();

        } catch (UniformInterfaceException ex) {
            // Only the getCrop call can throw these, so the list is still empty here. An error
            // status and a connection failure are logged with the same message.
            LOG.info(NO_CONNECTION_MESSAGE);
        } catch (ClientHandlerException e) {
            LOG.info(NO_CONNECTION_MESSAGE);
        }

        return returnList;
    }
}
