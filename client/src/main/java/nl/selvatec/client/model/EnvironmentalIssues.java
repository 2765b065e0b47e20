package nl.selvatec.client.model;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * The environmental issues of a crop protection. Only its identity is kept: the CLM risk sections
 * (openCultivation, horticulture, see the CLM type of the same name) are not read anywhere and are
 * skipped when unmarshalling.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EnvironmentalIssues")
@Entity(name = "EnvironmentalIssues")
@Table(name = "ENVIRONMENTALISSUES")
public class EnvironmentalIssues implements Serializable, Persistable {

    private final static long serialVersionUID = 1L;
    /**
     * The id is generated on persist and written as the XML attribute "Id", so it is kept through
     * an XML round trip.
     */
    @Id
    @Column(name = "ID")
    @GeneratedValue(strategy = GenerationType.AUTO)
    @XmlAttribute(name = "Id")
    private long id;

    /**
     * Returns 0 until the entity is persisted, as Persistable states.
     */
    @Override
    public long getId() {
        return id;
    }
}
