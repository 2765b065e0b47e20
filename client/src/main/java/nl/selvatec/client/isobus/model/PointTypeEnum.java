/*
 * Maps point-type codes "1" and "2" between XML text and constants, for JAXB via the annotations
 * and for callers via value() and fromValue().
 */
package nl.selvatec.client.isobus.model;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for PointTypeEnum.
 */
@XmlType(name = "")
@XmlEnum
public enum PointTypeEnum {

    @XmlEnumValue("1")
    FLAG("1"),
    @XmlEnumValue("2")
    OTHER("2");
    private final String value;

    PointTypeEnum(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static PointTypeEnum fromValue(String v) {
        for (PointTypeEnum c: PointTypeEnum.values()) {
            // Exact, case-sensitive match: "01" or null finds nothing and falls through to the
            // exception.
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
