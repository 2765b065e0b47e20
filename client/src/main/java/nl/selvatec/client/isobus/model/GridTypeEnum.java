package nl.selvatec.client.isobus.model;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * Type of a grid file (GRD attribute I): type 1 holds one treatment zone code per cell, type 2 one
 * process data value per cell for the treatment zone of attribute J.
 */
@XmlType(name = "")
@XmlEnum
public enum GridTypeEnum {

    /**
     * fromValue matches on the value field while JAXB maps the XmlEnumValue text, so the two
     * strings must stay the same for each constant.
     */
    @XmlEnumValue("1")
    TYPE_1("1"),
    @XmlEnumValue("2")
    TYPE_2("2");
    private final String value;

    GridTypeEnum(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static GridTypeEnum fromValue(String v) {
        for (GridTypeEnum c : GridTypeEnum.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        // Text other than "1" or "2", including null, ends here with the rejected text as the
        // message.
        throw new IllegalArgumentException(v);
    }
}
