/*
 * Maps the XFR file type attribute between its XML value and a Java constant; the only value
 * defined is "1", XML.
 */
package nl.selvatec.client.isobus.model;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * Type of an external file (XFR attribute B).
 */
@XmlType(name = "")
@XmlEnum
public enum FileTypeEnum {

    @XmlEnumValue("1")
    XML("1");
    private final String value;

    FileTypeEnum(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Finds the constant by its XML value; any other value, null included, throws
     * IllegalArgumentException.
     */
    public static FileTypeEnum fromValue(String v) {
        for (FileTypeEnum c : FileTypeEnum.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }
}
