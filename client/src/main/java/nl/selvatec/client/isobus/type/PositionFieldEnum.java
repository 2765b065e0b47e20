/*
 * Lists the fields of a binary position record. Each constant pairs a single-letter XML attribute
 * name with the binary data type used to read that field.
 */
package nl.selvatec.client.isobus.type;

import nl.selvatec.client.isobus.model.BinaryDataType;
import nl.selvatec.client.isobus.model.XmlField;

public enum PositionFieldEnum implements XmlField {

    // ATTribute AId (not used in this implementation)
    // TIMe TSC (not used in this implementation)
    POSITION_NORTH("A", BinaryDataType.BIT32_SIGNED),
    POSITION_EAST("B", BinaryDataType.BIT32_SIGNED),
    POSITION_UP("C", BinaryDataType.BIT32_SIGNED),
    POSITION_STATUS("D", BinaryDataType.BIT8_SIGNED),
    POSITION_PDOP("E", BinaryDataType.BIT16_UNSIGNED),
    POSITION_HDOP("F", BinaryDataType.BIT16_UNSIGNED),
    POSITION_SAT_NR("G", BinaryDataType.BIT8_SIGNED),
    POSITION_GPS_UTC_TIME("H", BinaryDataType.BIT32_UNSIGNED),
    POSITION_GPS_UTC_DATE("I", BinaryDataType.BIT16_UNSIGNED);
    /**
     * These fields are package-private and not final, and the constructor replaces their defaults
     * for every constant.
     */
    String xmlField = "";
    BinaryDataType dataType = null;

    private PositionFieldEnum(String xmlField, BinaryDataType binaryDataType) {
        this.xmlField = xmlField;
        this.dataType = binaryDataType;
    }

    @Override
    public String getAttributeName() {
        return xmlField;
    }

    @Override
    public BinaryDataType getDataType() {
        return dataType;
    }
}
