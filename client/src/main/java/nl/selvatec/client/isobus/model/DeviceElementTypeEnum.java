/*
 * Converts between the seven device element kinds and the digit strings "1" to "7" that name them
 * in XML. JAXB reads the annotations, while value and fromValue give code the same mapping
 * directly.
 */
package nl.selvatec.client.isobus.model;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Device element types, mapped to their XML attribute values.
 */
@XmlType(name = "")
@XmlEnum
public enum DeviceElementTypeEnum {

    @XmlEnumValue("1")
    DEVICE("1"),
    @XmlEnumValue("2")
    FUNCTION("2"),
    @XmlEnumValue("3")
    BIN("3"),
    @XmlEnumValue("4")
    SECTION("4"),
    @XmlEnumValue("5")
    UNIT("5"),
    @XmlEnumValue("6")
    CONNECTOR("6"),
    @XmlEnumValue("7")
    NAVIGATION("7");
    private final String value;

    DeviceElementTypeEnum(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Checks the constants in order. A string that matches none, such as "8" or null, reaches the
     * throw and raises IllegalArgumentException.
     */
    public static DeviceElementTypeEnum fromValue(String v) {
        for (DeviceElementTypeEnum c : DeviceElementTypeEnum.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
