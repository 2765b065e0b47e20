/*
 * Turns an XML string into a CropProtectionMessage using JAXB over a StAX reader. The JAXB context
 * is built from the model package on every call. Parse and binding errors are logged and turned
 * into a null result rather than thrown.
 */
package nl.selvatec.client.stock.offline;

import java.io.ByteArrayInputStream;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import nl.selvatec.client.logging.AppLogFactory;
import nl.selvatec.client.logging.AppLogger;
import nl.selvatec.client.model.CommonModelService;
import nl.selvatec.client.model.CropProtectionMessage;

/**
 *
 * Unmarshals XML text into a {@link CropProtectionMessage}.
 * 
 */
public class OfflineMarshaller {
    
    /**
     * Logs under the CommonModelService category, not this class.
     */
    private static final AppLogger LOG = AppLogFactory.getLogger(CommonModelService.class);
    
    private static final String PACKAGE_NAME = "nl.selvatec.client.model";
        
    public CropProtectionMessage unMarshall(String xml){
        CropProtectionMessage created = null;
        try {
            // A context path needs an ObjectFactory or jaxb.index in that package; otherwise
            // newInstance throws JAXBException and null is returned.
            JAXBContext context = JAXBContext.newInstance(PACKAGE_NAME);
            Unmarshaller unmarshaller = context.createUnmarshaller();
            // getBytes encodes with the platform default charset, which the reader must decode the
            // same way for non-ASCII text.
            ByteArrayInputStream in = new ByteArrayInputStream(xml.getBytes());
            // DTDs and external entities are not resolved
            XMLInputFactory inputFactory = XMLInputFactory.newInstance();
            inputFactory.setProperty(XMLInputFactory.SUPPORT_DTD, false);
            inputFactory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
            XMLStreamReader reader = inputFactory.createXMLStreamReader(in);
            // The root must unmarshal as a JAXBElement wrapping the message; any other result type
            // throws an uncaught ClassCastException.
            JAXBElement element = (JAXBElement) unmarshaller.unmarshal(reader);
            created = (CropProtectionMessage) element.getValue();
        } catch (JAXBException ex) {
           LOG.error("Failed to convert xml from webservice to CropProtection object", ex);
        } catch (XMLStreamException ex) {
           LOG.error("Failed to convert xml from webservice to CropProtection object", ex);
        }
        
        return created;
        
    }
}
