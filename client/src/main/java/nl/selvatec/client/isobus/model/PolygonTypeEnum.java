/*
 * Maps the eight polygon-type codes "1" to "8" between XML attribute text and constants; JAXB uses
 * the annotations, while value() and fromValue() give the same mapping to other code.
 */
package nl.selvatec.client.isobus.model;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for PolygonTypeEnum.
 */
@XmlType(name = "")
@XmlEnum
public enum PolygonTypeEnum {

    /**
     * Each annotation string must equal its constructor argument, or JAXB and fromValue() would
     * read the same code differently.
     */
    @XmlEnumValue("1")
    PARTFIELD("1"),
    @XmlEnumValue("2")
    TREATMENT_ZONE("2"),
    @XmlEnumValue("3")
    WATER_SURFACE("3"),
    @XmlEnumValue("4")
    BUILDING("4"),
    @XmlEnumValue("5")
    ROAD("5"),
    @XmlEnumValue("6")
    OBSTACLE("6"),
    @XmlEnumValue("7")
    FLAG("7"),
    @XmlEnumValue("8")
    OTHER("8");
    private final String value;

    PolygonTypeEnum(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static PolygonTypeEnum fromValue(String v) {
        for (PolygonTypeEnum c: PolygonTypeEnum.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
