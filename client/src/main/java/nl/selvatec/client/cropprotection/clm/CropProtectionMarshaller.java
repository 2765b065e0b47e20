package nl.selvatec.client.cropprotection.clm;

import java.io.StringReader;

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

/**
 * Unmarshals crop protection messages received from the webservice.
 *
 */
public class CropProtectionMarshaller {

    private static final AppLogger LOG = AppLogFactory.getLogger(CommonModelService.class);
    private static final String PACKAGE_NAME = "nl.selvatec.client.cropprotection.clm";

    /**
     * Parses one webservice response into a message. Returns null after logging when binding or
     * parsing fails.
     */
    public CropProtectionMessage unMarshall(String XML) {

        CropProtectionMessage created = null;
        try {
            // JAXBContext.newInstance with the package name loads that package's ObjectFactory.
            // The context is rebuilt on every call.
            JAXBContext jc = JAXBContext.newInstance(PACKAGE_NAME);
            Unmarshaller unmarshaller = jc.createUnmarshaller();

            // The string is read as characters, so no byte encoding takes place and the encoding
            // named in the XML declaration does not apply.
            StringReader in = new StringReader(XML);
            // DTDs and external entities are not processed
            XMLInputFactory inputFactory = XMLInputFactory.newFactory();
            inputFactory.setProperty(XMLInputFactory.SUPPORT_DTD, false);
            inputFactory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
            XMLStreamReader reader = inputFactory.createXMLStreamReader(in);
            // The root is declared through @XmlElementDecl in ObjectFactory, so unmarshal returns
            // a JAXBElement wrapping the message rather than the message itself.
            JAXBElement element = (JAXBElement) unmarshaller.unmarshal(reader);

            created = (CropProtectionMessage) element.getValue();
        } catch (JAXBException | XMLStreamException ex) {
            LOG.error("Failed to convert xml from webservice to CropProtection object", ex);
        }
        return created;
    }
}
