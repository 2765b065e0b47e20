package nl.selvatec.client.isobus;

import java.io.ByteArrayInputStream;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import nl.selvatec.client.isobus.model.Isobus;
import nl.selvatec.client.logging.AppLogFactory;
import nl.selvatec.client.logging.AppLogger;

public class IsobusMarshaller {

    private static final AppLogger LOG = AppLogFactory.getLogger(IsobusMarshaller.class);
    private final String PACKAGE_NAME = "nl.selvatec.client.isobus.model";

    public IsobusMarshaller() {
    }

    public Isobus unMarshall(String XML) {
        Isobus created = null;
        try {
            //Create JAXB Context
            JAXBContext jc = JAXBContext.newInstance(PACKAGE_NAME);

            //Create Unmarshaller
            Unmarshaller unmarshaller = jc.createUnmarshaller();

            // getBytes uses the platform default charset, the same one FileReader used to decode
            // the file.
            ByteArrayInputStream in = new ByteArrayInputStream(XML.getBytes());

            // Parse without DTDs or external entities
            XMLInputFactory xif = XMLInputFactory.newFactory();
            xif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
            xif.setProperty(XMLInputFactory.SUPPORT_DTD, false);
            // Unmarshalling from this reader, not from the stream, is what makes the two settings
            // above apply.
            XMLStreamReader reader = xif.createXMLStreamReader(in);

            // A root element bound to another model class throws ClassCastException here, and
            // neither catch handles it.
            created = (Isobus) unmarshaller.unmarshal(reader);

        } catch (JAXBException ex) {
            LOG.error("Failed to convert xml", ex);
        } catch (XMLStreamException ex) {
            LOG.error("Failed to convert xml", ex);
        }

        // This is null after any parse or binding failure.
        return created;
    }
}
