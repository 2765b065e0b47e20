package nl.selvatec.client.isobus.model;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;simpleType>
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="1"/>
 *     &lt;enumeration value="4"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "")
@XmlEnum
public enum AllocationTimeStateEnum {

    /**
     * The XML text "1" maps to PLANNED and "4" to EFFECTIVE. The mapping comes from these strings,
     * not from the constant order.
     */
    @XmlEnumValue("1")
    PLANNED("1"),
    @XmlEnumValue("4")
    EFFECTIVE("4");
    private final String value;

    AllocationTimeStateEnum(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * The match on the XML text is exact and case-sensitive. Unknown text, or null, throws
     * IllegalArgumentException with that value as the message.
     */
    public static AllocationTimeStateEnum fromValue(String v) {
        for (AllocationTimeStateEnum c: AllocationTimeStateEnum.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
