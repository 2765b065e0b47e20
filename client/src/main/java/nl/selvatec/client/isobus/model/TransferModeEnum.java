package nl.selvatec.client.isobus.model;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for TransferModeEnum.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * <p>
 * <pre>
 * &lt;simpleType name="TransferModeEnum">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="1"/>
 *     &lt;enumeration value="2"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 *
 */
@XmlType(name = "")
@XmlEnum
public enum TransferModeEnum
{

    /**
     * FILLING
     *
     */
    @XmlEnumValue("1")
    FILLING("1"),
    /**
     * EMPTYING
     *
     */
    @XmlEnumValue("2")
    EMPTYING("2");
    private final String value;

    TransferModeEnum(String v)
    {
        value = v;
    }

    public String value()
    {
        return value;
    }

    /**
     * Only "1" and "2" are accepted; anything else, including null, throws
     * IllegalArgumentException.
     */
    public static TransferModeEnum fromValue(String v)
    {
        for (TransferModeEnum c : TransferModeEnum.values())
        {
            if (c.value.equals(v))
            {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }
}
