/*
 * Stores a deterioration named by the CLM and carries it in XML: the name is its only element, and
 * the generated id travels as the Id attribute.
 */
package nl.selvatec.client.model;

import java.io.Serializable;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A deterioration (e.g. a disease or pest) that a crop protection is authorized against, as the
 * CLM lists it by name.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Deterioration", propOrder = {
        "name"
})
@Entity(name = "Deterioration")
@Table(name = "DETERIORATION")
public class Deterioration implements Serializable, Persistable {

    private final static long serialVersionUID = 1L;
    // Stored in column NAME_ of at most 255 characters, and marked as a required element in the
    // XML type.
    @Basic
    @Column(name = "NAME_", length = 255)
    @XmlElement(required = true)
    private String name;
    // Generated by the JPA provider with the AUTO strategy when persisted; it is 0 until then, and
    // XML carries it as the Id attribute.
    @Id
    @Column(name = "ID")
    @GeneratedValue(strategy = GenerationType.AUTO)
    @XmlAttribute(name = "Id")
    private long id;

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    @Override
    public long getId() {
        return id;
    }
}
