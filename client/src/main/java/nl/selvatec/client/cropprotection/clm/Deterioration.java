package nl.selvatec.client.cropprotection.clm;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * A harm that a crop protection is authorised against, known by its name.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Deterioration", propOrder = {
    "name"
})
public class Deterioration
        implements Serializable {

    private static final long serialVersionUID = 1L;
    // With FIELD access, JAXB binds this protected field directly as the name element, so no
    // getter is needed.
    protected String name;
}
