/*
 * Maps the two process data property codes, "1" and "2", to constants. JAXB reads the annotations,
 * while value and fromValue give code the same mapping.
 */
package nl.selvatec.client.isobus.model;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Device process data properties, mapped to their XML attribute values.
 */
@XmlType(name = "")
@XmlEnum
public enum DeviceProcesDataPropertyEnum {

    @XmlEnumValue("1")
    DEFAULT("1"),
    @XmlEnumValue("2")
    SETABLE("2");
    private final String value;

    DeviceProcesDataPropertyEnum(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Any string other than "1" or "2", null included, falls through the loop and throws
     * IllegalArgumentException carrying that string.
     */
    public static DeviceProcesDataPropertyEnum fromValue(String v) {
        for (DeviceProcesDataPropertyEnum c : DeviceProcesDataPropertyEnum.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
