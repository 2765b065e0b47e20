package nl.selvatec.client.isobus.model;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for TimeLogTypeEnum.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * <p>
 * <pre>
 * &lt;simpleType name="TimeLogTypeEnum">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="1"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 *
 */
@XmlType(name = "")
@XmlEnum
public enum TimeLogTypeEnum
{

    /**
     * BINARY Timelog file type
     *
     */
    @XmlEnumValue("1")
    BINARY_TIMELOG_FILETYPE("1");
    private final String value;

    TimeLogTypeEnum(String v)
    {
        value = v;
    }

    public String value()
    {
        return value;
    }

    /**
     * Only "1" maps to a constant. Any other value, including null, throws
     * IllegalArgumentException.
     */
    public static TimeLogTypeEnum fromValue(String v)
    {
        for (TimeLogTypeEnum c : TimeLogTypeEnum.values())
        {
            if (c.value.equals(v))
            {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }
}
