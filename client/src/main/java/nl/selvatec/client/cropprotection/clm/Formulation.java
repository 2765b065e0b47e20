package nl.selvatec.client.cropprotection.clm;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * The formulation of an agent (e.g. a powder), known by its name.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Formulation", propOrder = {
    "name"
})
public class Formulation
        implements Serializable {

    private static final long serialVersionUID = 1L;
    // With FIELD access, JAXB binds this protected field directly as the name element, so no
    // getter is needed.
    protected String name;
}
