/*
 * Maps position-status codes "0" to "15" between XML attribute text and constants, like the other
 * code enums: annotations for JAXB, value() and fromValue() for other code.
 */
package nl.selvatec.client.isobus.model;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for PositionStatusEnum.
 */
@XmlType(name = "")
@XmlEnum
public enum PositionStatusEnum {

    @XmlEnumValue("0")
    NO_GPS_FIX("0"),
    @XmlEnumValue("1")
    GNSS_FIX("1"),
    @XmlEnumValue("2")
    DGNSS_FIX("2"),
    @XmlEnumValue("3")
    PRECISE_GNSS("3"),
    @XmlEnumValue("4")
    RTK_FIXED_INTEGER("4"),
    @XmlEnumValue("5")
    RTK_FLOAT("5"),
    @XmlEnumValue("6")
    EST_DR_MODE("6"),
    @XmlEnumValue("7")
    MANUAL_INPUT("7"),
    @XmlEnumValue("8")
    SIMULATE_MODE("8"),
    @XmlEnumValue("9")
    RESERVED_1("9"),
    @XmlEnumValue("10")
    RESERVED_2("10"),
    @XmlEnumValue("11")
    RESERVED_3("11"),
    @XmlEnumValue("12")
    RESERVED_4("12"),
    @XmlEnumValue("13")
    RESERVED_5("13"),
    @XmlEnumValue("14")
    ERROR("14"),
    @XmlEnumValue("15")
    POSITION_STATUS_NOT_AVAILABLE("15");
    /**
     * Holds the code written to XML; value() returns it unchanged, so ERROR.value() gives "14".
     */
    private final String value;

    PositionStatusEnum(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Scans all sixteen constants in order; a null or unknown code such as "16" throws
     * IllegalArgumentException carrying that code as its message.
     */
    public static PositionStatusEnum fromValue(String v) {
        for (PositionStatusEnum c: PositionStatusEnum.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
