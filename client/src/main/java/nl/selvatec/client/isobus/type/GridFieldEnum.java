/*
 * Lists the two ways a grid treatment zone cell is stored. Both read attribute J: the code type as
 * an 8-bit unsigned value and the value type as a 32-bit signed one, exposed through XmlField.
 */
package nl.selvatec.client.isobus.type;

import nl.selvatec.client.isobus.model.BinaryDataType;
import nl.selvatec.client.isobus.model.XmlField;

/**
 * enum of xml attribute names and binary data types of grid treatment zone fields
 */
public enum GridFieldEnum implements XmlField{
    TREATMENT_ZONE_CODE_TYPE("J", BinaryDataType.BIT8_UNSIGNED),
    TREATMENT_ZONE_VALUE_TYPE("J", BinaryDataType.BIT32_SIGNED);

    String xmlField="";
    BinaryDataType dataType=null;

    GridFieldEnum(String xmlField, BinaryDataType dataType){
        this.xmlField=xmlField;
        this.dataType=dataType;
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
