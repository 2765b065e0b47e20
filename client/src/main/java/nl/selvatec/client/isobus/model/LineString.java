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
 * Maps the LSG element. PNT children are written in list order, and the attributes carry type,
 * name, size and colour.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "points"
})
@XmlRootElement(name="LSG")
public class LineString {

    /**
     * Point informations
     * 
     */
    @XmlElement(name = "PNT")
    protected List<Point> points;
    /**
     * Defines line type
     * <ul>
     * <li>1= field exterior polygon</li>
     * <li>2= field interior polygon</li>
     * <li>3= guidance tramline</li>
     * <li>4= sampling route</li>
     * <li>5= guidance track line</li>
     * <li>6= drainage line</li>
     * <li>7= fence line</li>
     * <li>8=flags</li>
     * </ul> ($D used for guidance track lines and tramlines)
     * 
     */
    @XmlAttribute(name = "A", required = true)
    protected LineStringTypeEnum lineStringType;
    /**
     * Describtive text coming from Partfield 
     * 
     */
    @XmlAttribute(name = "B")
    protected String name;
    /**
     * Width of the logical object in mm ( if provided )
     * 
     */
    @XmlAttribute(name = "C")
    protected Long width;
    /**
     * Length of logical object in mm (if provided)
     * 
     */
    @XmlAttribute(name = "D")
    protected Long length;
    /**
     * Color of logical object ,0...255, (ASD:alignment value with A0||ASD length:1 default value:0)
     * 
     */
    @XmlAttribute(name = "E")
    protected Short color;

    /**
     * Point informations Gets the value of the points property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * 
     * <p>For example, to add a new item, do as follows:
     * 
     * <pre>
     * getPoints().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link Point }
     * 
     * 
     */
    public List<Point> getPoints() {
        // Created on first access, never null. Point order in this list is the order written, so
        // reordering it changes the line's path.
        if (points == null) {
            points = new ArrayList<Point>();
        }
        return this.points;
    }

    /**
     * Defines line type
     * <ul>
     * <li>1= field exterior polygon</li>
     * <li>2= field interior polygon</li>
     * <li>3= guidance tramline</li>
     * <li>4= sampling route</li>
     * <li>5= guidance track line</li>
     * <li>6= drainage line</li>
     * <li>7= fence line</li>
     * <li>8=flags</li>
     * </ul> ($D used for guidance track lines and tramlines)
     * 
     * @return
     *     possible object is
     *     {@link LineStringTypeEnum }
     *     
     */
    public LineStringTypeEnum getLineStringType() {
        // Null when unset, even though attribute A is required. The XML value is the enum's
        // @XmlEnumValue digit, not the constant name.
        return lineStringType;
    }

    /**
     * Sets the value of the lineStringType property.
     * 
     * @param value
     *     allowed object is
     *     {@link LineStringTypeEnum }
     *     
     */
    public void setLineStringType(LineStringTypeEnum value) {
        // Writes attribute A as the digit string of the constant, e.g. TRAMLINE becomes "3".
        this.lineStringType = value;
    }

    /**
     * Describtive text coming from Partfield 
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setName(String value) {
        this.name = value;
    }

    /**
     * Width of the logical object in mm ( if provided )
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getWidth() {
        // Millimetres. A null value leaves attribute C out; there is no default width.
        return width;
    }

    /**
     * Sets the value of the width property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setWidth(Long value) {
        this.width = value;
    }

    /**
     * Length of logical object in mm (if provided)
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getLength() {
        // Millimetres; null omits D.
        return length;
    }

    /**
     * Sets the value of the length property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setLength(Long value) {
        this.length = value;
    }

    /**
     * Color of logical object ,0...255, (ASD:alignment value with A0||ASD length:1 default value:0)
     * 
     * @return
     *     possible object is
     *     {@link Short }
     *     
     */
    public Short getColor() {
        // The documented range is 0 to 255, but a Short can hold more and nothing here checks it.
        return color;
    }

    /**
     * Sets the value of the color property.
     * 
     * @param value
     *     allowed object is
     *     {@link Short }
     *     
     */
    public void setColor(Short value) {
        // No range check: values outside 0 to 255 are stored and written as given.
        this.color = value;
    }

}
