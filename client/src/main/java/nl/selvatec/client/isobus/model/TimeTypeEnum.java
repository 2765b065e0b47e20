package nl.selvatec.client.isobus.model;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for TimeTypeEnum.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * <p>
 * <pre>
 * &lt;simpleType name="TimeTypeEnum">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="1"/>
 *     &lt;enumeration value="2"/>
 *     &lt;enumeration value="3"/>
 *     &lt;enumeration value="4"/>
 *     &lt;enumeration value="5"/>
 *     &lt;enumeration value="6"/>
 *     &lt;enumeration value="7"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 *
 */
@XmlType(name = "")
@XmlEnum
public enum TimeTypeEnum
{

    /**
     * Planned Time Log
     *
     */
    @XmlEnumValue("1")
    PLANNED("1"),
    /**
     * Preliminary Time Log
     *
     */
    @XmlEnumValue("2")
    PRELIMINARY("2"),
    /**
     * Preparation Time
     *
     */
    @XmlEnumValue("3")
    PREPARATION("3"),
    /**
     * Effective Time
     *
     */
    @XmlEnumValue("4")
    EFFECTIVE("4"),
    /**
     * Ineffective Time
     *
     */
    @XmlEnumValue("5")
    INEFFECTIVE("5"),
    /**
     * Repair Time
     *
     */
    @XmlEnumValue("6")
    REPAIR("6"),
    /**
     * Clearing Time
     *
     */
    @XmlEnumValue("7")
    CLEARING("7");
    private final String value;

    TimeTypeEnum(String v)
    {
        value = v;
    }

    public String value()
    {
        return value;
    }

    /**
     * Exact match for "1" through "7"; anything else, including null, throws
     * IllegalArgumentException.
     */
    public static TimeTypeEnum fromValue(String v)
    {
        for (TimeTypeEnum c : TimeTypeEnum.values())
        {
            if (c.value.equals(v))
            {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }
}
