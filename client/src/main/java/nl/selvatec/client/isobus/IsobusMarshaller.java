/*
 * Converts between XML and IsobusTaskData with JAXB over the model package. Reading wraps the
 * input in a StAX reader with DTD and external-entity support turned off, and reports failures by
 * logging and returning null. Writing produces indented UTF-8 and lets JAXBException reach the
 * caller. Each call builds its own JAXBContext.
 */
package nl.selvatec.client.isobus;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import nl.selvatec.client.isobus.model.IsobusTaskData;
import nl.selvatec.client.logging.AppLogFactory;
import nl.selvatec.client.logging.AppLogger;

public class IsobusMarshaller {

    private static final AppLogger LOG = AppLogFactory.getLogger(IsobusMarshaller.class);
    private final String PACKAGE_NAME = "nl.selvatec.client.isobus.model";

    public IsobusMarshaller() {
    }

    /**
     * The string is encoded as UTF-8 bytes, which matches how the parser reads a document with no
     * declaration or one naming UTF-8.
     */
    public IsobusTaskData unMarshall(String XML) {
        return unMarshall(new ByteArrayInputStream(XML.getBytes(StandardCharsets.UTF_8)));
    }

    /**
     * Reads task data from the stream, in the encoding its XML declaration names.
     */
    public IsobusTaskData unMarshall(InputStream in) {
        IsobusTaskData created = null;
        try {
            //Create JAXB Context
            JAXBContext jc = createContext();

            //Create Unmarshaller
            Unmarshaller unmarshaller = jc.createUnmarshaller();

            // Parse without DTDs or external entities
            XMLInputFactory xif = XMLInputFactory.newFactory();
            xif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
            xif.setProperty(XMLInputFactory.SUPPORT_DTD, false);
            // Unmarshalling from this reader instead of the raw stream is what makes the two
            // settings above apply to the document.
            XMLStreamReader reader = xif.createXMLStreamReader(in);

            // The root element must map to IsobusTaskData for this cast to succeed.
            created = (IsobusTaskData) unmarshaller.unmarshal(reader);

        } catch (JAXBException ex) {
            LOG.error("Failed to convert xml", ex);
        } catch (XMLStreamException ex) {
            LOG.error("Failed to convert xml", ex);
        }

        // Null when either exception was caught; callers must check for it.
        return created;
    }

    /**
     * Writes the task data as formatted UTF-8 XML.
     */
    public void marshall(IsobusTaskData taskData, OutputStream out) throws JAXBException {
        Marshaller marshaller = createContext().createMarshaller();
        marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
        marshaller.setProperty(Marshaller.JAXB_ENCODING, "UTF-8");
        marshaller.marshal(taskData, out);
    }

    /**
     * The model classes are found through this module's class loader.
     */
    private JAXBContext createContext() throws JAXBException {
        // The context path needs an ObjectFactory or jaxb.index in that package for JAXB to find
        // the model classes.
        return JAXBContext.newInstance(PACKAGE_NAME, IsobusMarshaller.class.getClassLoader());
    }
}
