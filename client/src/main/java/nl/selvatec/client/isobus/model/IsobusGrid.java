package nl.selvatec.client.isobus.model;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlID;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Description of a grid / raster where (sensor) data is recorded.
 * 
 * <p>Java-Klasse für anonymous complex type.
 * 
 *
 */

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name="GRD")
public class IsobusGrid {


    /**
     * Minimum validity extent in North direction
     * 
     */
    @XmlAttribute(name = "A", required = true)
    protected BigDecimal minimumNorthPosition;
    /**
     * Minimum validity extent value in East direction
     * 
     */
    @XmlAttribute(name = "B", required = true)
    protected BigDecimal minimumEastPosition;
    /**
     * North direction cell size in m, should be aligned with $A
     * 
     */
    @XmlAttribute(name = "C", required = true)
    protected double cellNorthSize;
    /**
     * East direction cell size in m, should be aligned with $B
     * 
     */
    @XmlAttribute(name = "D", required = true)
    protected double cellEastSize;
    /**
     * Maximum number of columns in File
     * 
     */
    @XmlAttribute(name = "E", required = true)
    protected long maximumColumn;
    /**
     * Maximum number of rows in File
     * 
     */
    @XmlAttribute(name = "F", required = true)
    protected long maximumRow;
    /**
     * Name of the file containing the grid values, file must be in <TaskdataPath>/___ExternalFiles/ directory
     * 
     */
    @XmlAttribute(name = "G", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlID
    protected String filename;
    /**
     * Number of bytes of the file containing the data
     * 
     */
    @XmlAttribute(name = "H")
    protected Long filelength;
    /**
     * Data type of the contained grid values
     * 
     */
    @XmlAttribute(name = "I", required = true)
    protected GridTypeEnum type;
    /**
     * Treatment zone code of the grid
     * 
     */
    @XmlAttribute(name = "J")
    protected Short treatmentZoneCode;

    /**
     * Minimum validity extent in North direction
     * 
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *     
     */
    public BigDecimal getMinimumNorthPosition() {
        // BigDecimal keeps the decimal text of attribute A exactly, so the grid origin is not
        // rounded the way a double would be. Null until set or read.
        return minimumNorthPosition;
    }

    /**
     * Minimum validity extent in North direction
     * 
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *     
     */
    public void setMinimumNorthPosition(BigDecimal value) {
        // Required attribute; a null value here leaves A out of the output.
        this.minimumNorthPosition = value;
    }

    /**
     * Minimum validity extent value in East direction
     * 
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *     
     */
    public BigDecimal getMinimumEastPosition() {
        // Same exact-decimal handling as the north position, for attribute B.
        return minimumEastPosition;
    }

    /**
     * Minimum validity extent value in East direction
     * 
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *     
     */
    public void setMinimumEastPosition(BigDecimal value) {
        // As for the north position, a null value leaves the required B out of the output.
        this.minimumEastPosition = value;
    }

    /**
     * North direction cell size in m, should be aligned with $A
     * 
     */
    public double getCellNorthSize() {
        // A primitive double, so a missing C attribute reads back as 0.0 and cannot be told apart
        // from a real zero. It is always written when marshalled.
        return cellNorthSize;
    }

    /**
     * North direction cell size in m, should be aligned with $A
     * 
     */
    public void setCellNorthSize(double value) {
        // Cell sizes are in metres; nothing here rejects zero or negative values.
        this.cellNorthSize = value;
    }

    /**
     * East direction cell size in m, should be aligned with $B
     * 
     */
    public double getCellEastSize() {
        // Like the north size, an absent D reads as 0.0 and is always written.
        return cellEastSize;
    }

    /**
     * East direction cell size in m, should be aligned with $B
     * 
     */
    public void setCellEastSize(double value) {
        // Stored as a double, so a decimal text such as 0.1 is not kept exactly, unlike the
        // BigDecimal extents.
        this.cellEastSize = value;
    }

    /**
     * Maximum number of columns in File
     * 
     */
    public long getMaximumColumn() {
        // A primitive long, so a missing E reads as 0 and the value is always marshalled.
        return maximumColumn;
    }

    /**
     * Maximum number of columns in File
     * 
     */
    public void setMaximumColumn(long value) {
        // The grid spans this many cells east. For example, 200 columns of 2.5 m cover 500 m.
        this.maximumColumn = value;
    }

    /**
     * Maximum number of rows in File
     * 
     */
    public long getMaximumRow() {
        // As with the column count, an absent F becomes 0 rather than null.
        return maximumRow;
    }

    /**
     * Maximum number of rows in File
     * 
     */
    public void setMaximumRow(long value) {
        // Together with the column count this gives the number of cells. For example, 50 rows by
        // 200 columns make 10000 cells.
        this.maximumRow = value;
    }

    /**
     * Name of the file containing the grid values, file must be in <TaskdataPath>/___ExternalFiles/ directory
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFilename() {
        // The file name is also this grid's XML ID, after whitespace collapsing. Other elements
        // can reference the grid by it, and it must not clash with any other ID in the same
        // document.
        return filename;
    }

    /**
     * Name of the file containing the grid values, file must be in <TaskdataPath>/___ExternalFiles/ directory
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFilename(String value) {
        // Renaming changes the ID that references to this grid are written with on the next
        // marshal.
        this.filename = value;
    }

    /**
     * Number of bytes of the file containing the data
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getFilelength() {
        // Long rather than long, so null means the optional H attribute is omitted.
        return filelength;
    }

    /**
     * Number of bytes of the file containing the data
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setFilelength(Long value) {
        // Nothing here compares this with the real file size; the value is written as given.
        this.filelength = value;
    }

    /**
     * Data type of the contained grid values
     * 
     * @return
     *     possible object is
     *     {@link GridTypeEnum }
     *     
     */
    public GridTypeEnum getType() {
        return type;
    }

    /**
     * Data type of the contained grid values
     * 
     * @param value
     *     allowed object is
     *     {@link GridTypeEnum }
     *     
     */
    public void setType(GridTypeEnum value) {
        // With TYPE_2 the cells hold process data values for the zone named by J, so J should be
        // set as well.
        this.type = value;
    }

    /**
     * Treatment zone code of the grid
     * 
     * @return
     *     possible object is
     *     {@link Short }
     *     
     */
    public Short getTreatmentZoneCode() {
        // Short wrapper: null leaves J out. A set value is written as a plain number.
        return treatmentZoneCode;
    }

    /**
     * Treatment zone code of the grid
     * 
     * @param value
     *     allowed object is
     *     {@link Short }
     *     
     */
    public void setTreatmentZoneCode(Short value) {
        // Null leaves J out. This code matters for TYPE_2 grids, whose cell values all belong to
        // this one zone.
        this.treatmentZoneCode = value;
    }

}
