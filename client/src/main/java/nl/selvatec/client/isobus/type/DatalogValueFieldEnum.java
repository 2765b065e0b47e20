/*
 * Pairs each datalog value field with the XML attribute letter it is read from and the binary type
 * used for it, both exposed through the XmlField interface.
 */
package nl.selvatec.client.isobus.type;

import nl.selvatec.client.isobus.model.BinaryDataType;
import nl.selvatec.client.isobus.model.XmlField;

/**
 * enum of xml attribute names and binary data types of datalog value fields
 *
 */
public enum DatalogValueFieldEnum implements XmlField {

    PROCESS_DATA_DDI("A", BinaryDataType.BIT32_SIGNED),
    /**
     * This field and DATALOGVALUE_COUNT both report the attribute name unknown, so a lookup by
     * attribute name cannot tell them apart.
     */
    DATALOGVALUE_NR("unknown", BinaryDataType.BIT8_SIGNED),
    DATALOGVALUE_COUNT("unknown", BinaryDataType.BIT8_SIGNED),
    DATALOGVALUE_PROCESSDATA_VALUE("B", BinaryDataType.BIT32_SIGNED),
    DEVICE_ELEMENT_ID_REF("C", BinaryDataType.BIT32_SIGNED);

    String xmlField = "";
    BinaryDataType dataType;

    DatalogValueFieldEnum(String xmlField, BinaryDataType dataType) {
        this.xmlField = xmlField;
        this.dataType = dataType;
    }

    @Override
    public String getAttributeName() {
        return this.xmlField;
    }

    @Override
    public BinaryDataType getDataType() {
        return dataType;
    }

}
