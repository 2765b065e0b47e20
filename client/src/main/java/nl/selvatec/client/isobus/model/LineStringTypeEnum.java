/*
 * Maps the digit codes "1" to "8" of the LSG element's A attribute to named line kinds, so JAXB
 * reads and writes each constant as its code string instead of its name.
 */
package nl.selvatec.client.isobus.model;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java-Klasse für LineStringTypeEnum.
 * 
 */
@XmlType(name = "")
@XmlEnum
public enum LineStringTypeEnum {

    @XmlEnumValue("1")
    POLYGON_EXTERIOR("1"),
    @XmlEnumValue("2")
    POLYGON_INTERIOR("2"),
    @XmlEnumValue("3")
    TRAMLINE("3"),
    @XmlEnumValue("4")
    SAMPLING_ROUTE("4"),
    @XmlEnumValue("5")
    GUIDANCE_PATH("5"),
    @XmlEnumValue("6")
    DRAINAGE("6"),
    @XmlEnumValue("7")
    FENCE("7"),
    @XmlEnumValue("8")
    FLAG("8");
    private final String value;

    LineStringTypeEnum(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Scans the constants in declaration order and returns the one whose code equals v exactly, so
     * "5" gives GUIDANCE_PATH.
     */
    public static LineStringTypeEnum fromValue(String v) {
        for (LineStringTypeEnum c: LineStringTypeEnum.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        // Reached for any other text, including null or " 5", with v as the message.
        throw new IllegalArgumentException(v);
    }

}
