package nl.selvatec.client.isobus.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for anonymous complex type.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 *
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}PDV" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element ref="{}PLN" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="A" use="required" type="{http://www.w3.org/2001/XMLSchema}short" />
 *       &lt;attribute name="B" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="C" type="{http://www.w3.org/2001/XMLSchema}short" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "",
        propOrder =
        {
            "pdv",
            "pln"
        })
@XmlRootElement(name = "TZN")
public class IsobusTreatmentZone
{

    // A lazy live list, reached through getPDV. All PDV elements are written before any PLN.
    @XmlElement(name = "PDV")
    protected List<ProcessDataVariable> pdv;
    // Same lazy live-list rule, reached through getPLN. Its entries are IsobusPolygon, despite the
    // Polygon named in the getter's doc.
    @XmlElement(name = "PLN")
    protected List<IsobusPolygon> pln;
    // A primitive short, so when the attribute is absent it silently reads as 0 rather than null.
    // Task's zone code attributes refer to this code.
    @XmlAttribute(name = "A", required = true)
    protected short treatmentZoneCode;
    // Optional. Null leaves attribute B out.
    @XmlAttribute(name = "B")
    protected String treatmentZoneDesignator;
    // A wrapper type, so null means the attribute is absent.
    @XmlAttribute(name = "C")
    protected Short treatmentZoneColor;

    /**
     * Gets the value of the pdv property.
     *
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the pdv property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getPDV().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ProcessDataVariable }
     *
     *
     */
    public List<ProcessDataVariable> getPDV()
    {
        // Lazily creates and returns the live list, so it is never null.
        if (pdv == null)
        {
            // An empty list writes no PDV elements, so reading through the getter does not change
            // the output.
            pdv = new ArrayList<ProcessDataVariable>();
        }
        // Returns the field itself, not a copy.
        return this.pdv;
    }

    /**
     * Gets the value of the pln property.
     *
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the pln property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getPLN().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Polygon }
     *
     *
     */
    public List<IsobusPolygon> getPLN()
    {
        // Same lazy live-list rule as getPDV.
        if (pln == null)
        {
            // An empty list writes no PLN elements.
            pln = new ArrayList<IsobusPolygon>();
        }
        return this.pln;
    }

    /**
     * Gets the value of the treatmentZoneCode property.
     *
     */
    public short getTreatmentZoneCode()
    {
        // Returns 0 both when A was missing and when the code really is 0. The two cases cannot be
        // told apart here.
        return treatmentZoneCode;
    }

    /**
     * Sets the value of the treatmentZoneCode property.
     *
     */
    public void setTreatmentZoneCode(short value)
    {
        // Because the field is primitive, A is always written. It is written as 0 if this is never
        // called.
        this.treatmentZoneCode = value;
    }

    /**
     * Gets the value of the treatmentZoneDesignator property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getTreatmentZoneDesignator()
    {
        return treatmentZoneDesignator;
    }

    /**
     * Sets the value of the treatmentZoneDesignator property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setTreatmentZoneDesignator(String value)
    {
        // Null leaves attribute B out.
        this.treatmentZoneDesignator = value;
    }

    /**
     * Gets the value of the treatmentZoneColor property.
     *
     * @return possible object is {@link Short }
     *
     */
    public Short getTreatmentZoneColor()
    {
        // Null when C was absent. Unboxing into a short then throws NullPointerException.
        return treatmentZoneColor;
    }

    /**
     * Sets the value of the treatmentZoneColor property.
     *
     * @param value allowed object is {@link Short }
     *
     */
    public void setTreatmentZoneColor(Short value)
    {
        // Null leaves attribute C out.
        this.treatmentZoneColor = value;
    }
}
