package nl.selvatec.client.isobus.model;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "PNT")
public class Point {

    /**
     * Fields are bound directly, and the accessors are for callers only. The attribute letters fix
     * the XML names, not the field names, so a field can be renamed without changing the output.
     */
    @XmlAttribute(name = "A", required = true)
    protected PointTypeEnum pointType;
    @XmlAttribute(name = "B")
    protected String pointDesignator;
    /**
     * BigDecimal keeps the written digits and scale, so 5.10 reads and writes back as 5.10, where
     * a double would give 5.1. It also adds no binary rounding to coordinates.
     */
    @XmlAttribute(name = "C", required = true)
    protected BigDecimal positionNorth;
    @XmlAttribute(name = "D", required = true)
    protected BigDecimal positionEast;
    /**
     * Boxed types make E and F optional. A null value leaves the attribute out when writing, and
     * an absent attribute reads as null, not 0, so callers must check before unboxing.
     */
    @XmlAttribute(name = "E")
    protected Integer positionUp;
    @XmlAttribute(name = "F")
    protected Short pointColor;

    /**
     * Gets the value of the pointType property.
     * 
     * @return
     *     possible object is
     *     {@link PointTypeEnum }
     *     
     */
    public PointTypeEnum getPointType() {
        return pointType;
    }

    /**
     * Sets the value of the pointType property.
     * 
     * @param value
     *     allowed object is
     *     {@link PointTypeEnum }
     *     
     */
    public void setPointType(PointTypeEnum value) {
        this.pointType = value;
    }

    /**
     * Gets the value of the pointDesignator property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPointDesignator() {
        return pointDesignator;
    }

    /**
     * Sets the value of the pointDesignator property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPointDesignator(String value) {
        this.pointDesignator = value;
    }

    /**
     * Gets the value of the positionNorth property.
     * 
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *     
     */
    public BigDecimal getPositionNorth() {
        return positionNorth;
    }

    /**
     * Sets the value of the positionNorth property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *     
     */
    public void setPositionNorth(BigDecimal value) {
        this.positionNorth = value;
    }

    /**
     * Gets the value of the positionEast property.
     * 
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *     
     */
    public BigDecimal getPositionEast() {
        return positionEast;
    }

    /**
     * Sets the value of the positionEast property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *     
     */
    public void setPositionEast(BigDecimal value) {
        this.positionEast = value;
    }

    /**
     * Gets the value of the positionUp property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getPositionUp() {
        return positionUp;
    }

    /**
     * Sets the value of the positionUp property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setPositionUp(Integer value) {
        this.positionUp = value;
    }

    /**
     * Gets the value of the pointColor property.
     * 
     * @return
     *     possible object is
     *     {@link Short }
     *     
     */
    public Short getPointColor() {
        return pointColor;
    }

    /**
     * Sets the value of the pointColor property.
     * 
     * @param value
     *     allowed object is
     *     {@link Short }
     *     
     */
    public void setPointColor(Short value) {
        this.pointColor = value;
    }

}
