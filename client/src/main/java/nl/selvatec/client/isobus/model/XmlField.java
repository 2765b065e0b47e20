package nl.selvatec.client.isobus.model;

/**
 * A field of a binary ISOBUS file: the XML attribute it stands for and its binary data type.
 */
public interface XmlField {

    /**
     * Name of the XML attribute whose value this field carries in binary form.
     */
    String getAttributeName();

    BinaryDataType getDataType();
}
