package nl.selvatec.client.isobus.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlID;
import javax.xml.bind.annotation.XmlIDREF;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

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
 *       &lt;attribute name="A" use="required" type="{http://www.w3.org/2001/XMLSchema}ID" />
 *       &lt;attribute name="B" use="required" type="{http://www.w3.org/2001/XMLSchema}int" />
 *       &lt;attribute name="C" use="required" type="{http://www.w3.org/2001/XMLSchema}float" />
 *       &lt;attribute name="D" use="required" type="{http://www.w3.org/2001/XMLSchema}short" />
 *       &lt;attribute name="E" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="F" type="{http://www.w3.org/2001/XMLSchema}IDREF" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "VPN")
public class ValuePresentation
{

    /**
     * The XmlID of this entry, with whitespace collapsed. The required primitive fields below read
     * as 0 when absent rather than failing.
     */
    @XmlAttribute(name = "A", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlID
    protected String valuePresentationId;
    /**
     * A primitive int, so a missing attribute gives 0, which is indistinguishable from an explicit
     * "0".
     */
    @XmlAttribute(name = "B", required = true)
    protected int offset;
    /**
     * A primitive float defaulting to 0.0 when absent. Code that divides by the scale must handle
     * that case itself.
     */
    @XmlAttribute(name = "C", required = true)
    protected float scale;
    @XmlAttribute(name = "D", required = true)
    protected short numberOfDecimals;
    @XmlAttribute(name = "E")
    protected String unitDesignator;
    /**
     * IDREF resolved to the object that carries the matching XmlID, or null when absent.
     */
    @XmlAttribute(name = "F")
    @XmlIDREF
    protected Object colorLegendIdRef;

    /**
     * Gets the value of the valuePresentationId property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getValuePresentationId()
    {
        return valuePresentationId;
    }

    /**
     * Sets the value of the valuePresentationId property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setValuePresentationId(String value)
    {
        this.valuePresentationId = value;
    }

    /**
     * Gets the value of the offset property.
     *
     */
    public int getOffset()
    {
        return offset;
    }

    /**
     * Sets the value of the offset property.
     *
     */
    public void setOffset(int value)
    {
        this.offset = value;
    }

    /**
     * Gets the value of the scale property.
     *
     */
    public float getScale()
    {
        return scale;
    }

    /**
     * Sets the value of the scale property.
     *
     */
    public void setScale(float value)
    {
        this.scale = value;
    }

    /**
     * Gets the value of the numberOfDecimals property.
     *
     */
    public short getNumberOfDecimals()
    {
        return numberOfDecimals;
    }

    /**
     * Sets the value of the numberOfDecimals property.
     *
     */
    public void setNumberOfDecimals(short value)
    {
        this.numberOfDecimals = value;
    }

    /**
     * Gets the value of the unitDesignator property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getUnitDesignator()
    {
        return unitDesignator;
    }

    /**
     * Sets the value of the unitDesignator property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setUnitDesignator(String value)
    {
        this.unitDesignator = value;
    }

    /**
     * Gets the value of the colorLegendIdRef property.
     *
     * @return possible object is {@link Object }
     *
     */
    public Object getColorLegendIdRef()
    {
        return colorLegendIdRef;
    }

    /**
     * Sets the value of the colorLegendIdRef property.
     *
     * @param value allowed object is {@link Object }
     *
     */
    public void setColorLegendIdRef(Object value)
    {
        this.colorLegendIdRef = value;
    }
}
