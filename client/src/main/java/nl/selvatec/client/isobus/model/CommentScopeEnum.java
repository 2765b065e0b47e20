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
 *     &lt;enumeration value="2"/>
 *     &lt;enumeration value="3"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "")
@XmlEnum
public enum CommentScopeEnum {

    /**
     * The XML texts "1", "2" and "3" map to POINT, GLOBAL and CONTINOUS. Only these strings decide
     * the mapping, not the constant order.
     */
    @XmlEnumValue("1")
    POINT("1"),
    @XmlEnumValue("2")
    GLOBAL("2"),
    @XmlEnumValue("3")
    CONTINOUS("3");
    private final String value;

    CommentScopeEnum(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * The match is exact and case-sensitive. Unknown text, or null, throws
     * IllegalArgumentException carrying that value.
     */
    public static CommentScopeEnum fromValue(String v) {
        for (CommentScopeEnum c: CommentScopeEnum.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
