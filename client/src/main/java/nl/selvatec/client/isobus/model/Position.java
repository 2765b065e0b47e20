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
@XmlRootElement(name = "PTN")
public class Position {

    /**
     * JAXB never calls the accessors because binding is by field. BigDecimal keeps the written
     * scale, so 4.50 stays 4.50 on a round trip.
     */
    @XmlAttribute(name = "A", required = true)
    protected BigDecimal positionNorth;
    @XmlAttribute(name = "B", required = true)
    protected BigDecimal positionEast;
    @XmlAttribute(name = "C")
    protected Integer positionUp;
    /**
     * The schema marks this as required, but JAXB does not enforce that without validation, so it
     * can still read as null.
     */
    @XmlAttribute(name = "D", required = true)
    protected PositionStatusEnum positionStatus;
    /**
     * Both dilution values are optional, and null leaves the attribute out on writing.
     */
    @XmlAttribute(name = "E")
    protected BigDecimal pdop;
    @XmlAttribute(name = "F")
    protected BigDecimal hdop;
    @XmlAttribute(name = "G")
    protected Short numberOfSatellites;
    /**
     * Boxed Long and Integer keep absent attributes as null instead of 0, so a missing value stays
     * distinct from zero. Time and date are separate attributes, and each may be absent on its
     * own.
     */
    @XmlAttribute(name = "H")
    protected Long gpsUtcTime;
    @XmlAttribute(name = "I")
    protected Integer gpsUtcDate;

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
     * Gets the value of the positionStatus property.
     * 
     * @return
     *     possible object is
     *     {@link PositionStatusEnum }
     *     
     */
    public PositionStatusEnum getPositionStatus() {
        return positionStatus;
    }

    /**
     * Sets the value of the positionStatus property.
     * 
     * @param value
     *     allowed object is
     *     {@link PositionStatusEnum }
     *     
     */
    public void setPositionStatus(PositionStatusEnum value) {
        this.positionStatus = value;
    }

    /**
     * Gets the value of the pdop property.
     * 
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *     
     */
    public BigDecimal getPDOP() {
        // The accessor names use PDOP and HDOP while the fields are pdop and hdop. Binding is by
        // field, so this difference has no effect on the XML.
        return pdop;
    }

    /**
     * Sets the value of the pdop property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *     
     */
    public void setPDOP(BigDecimal value) {
        this.pdop = value;
    }

    /**
     * Gets the value of the hdop property.
     * 
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *     
     */
    public BigDecimal getHDOP() {
        return hdop;
    }

    /**
     * Sets the value of the hdop property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *     
     */
    public void setHDOP(BigDecimal value) {
        this.hdop = value;
    }

    /**
     * Gets the value of the numberOfSatellites property.
     * 
     * @return
     *     possible object is
     *     {@link Short }
     *     
     */
    public Short getNumberOfSatellites() {
        return numberOfSatellites;
    }

    /**
     * Sets the value of the numberOfSatellites property.
     * 
     * @param value
     *     allowed object is
     *     {@link Short }
     *     
     */
    public void setNumberOfSatellites(Short value) {
        this.numberOfSatellites = value;
    }

    /**
     * Gets the value of the gpsUtcTime property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getGpsUtcTime() {
        return gpsUtcTime;
    }

    /**
     * Sets the value of the gpsUtcTime property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setGpsUtcTime(Long value) {
        this.gpsUtcTime = value;
    }

    /**
     * Gets the value of the gpsUtcDate property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getGpsUtcDate() {
        return gpsUtcDate;
    }

    /**
     * Sets the value of the gpsUtcDate property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setGpsUtcDate(Integer value) {
        this.gpsUtcDate = value;
    }

}
