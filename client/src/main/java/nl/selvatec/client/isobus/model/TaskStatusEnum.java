package nl.selvatec.client.isobus.model;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for TaskStatusEnum.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * <p>
 * <pre>
 * &lt;simpleType name="TaskStatusEnum">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="1"/>
 *     &lt;enumeration value="2"/>
 *     &lt;enumeration value="3"/>
 *     &lt;enumeration value="4"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 *
 */
@XmlType(name = "")
@XmlEnum
public enum TaskStatusEnum
{

    /**
     * INITIAL task
     *
     */
    @XmlEnumValue("1")
    INITIAL("1"),
    /**
     * is RUNNING
     *
     */
    @XmlEnumValue("2")
    RUNNING("2"),
    /**
     * is PAUSED
     *
     */
    @XmlEnumValue("3")
    PAUSED("3"),
    /**
     * is FINISHED
     *
     */
    @XmlEnumValue("4")
    FINISHED("4");
    /**
     * The XML text of this constant, which is the same as its XmlEnumValue.
     */
    private final String value;

    TaskStatusEnum(String v)
    {
        value = v;
    }

    public String value()
    {
        return value;
    }

    /**
     * Exact, case-sensitive match on the XML text. For example "2" gives RUNNING, and " 2" or "5"
     * throw IllegalArgumentException. A null argument makes equals return false for every
     * constant, so null also throws.
     */
    public static TaskStatusEnum fromValue(String v)
    {
        for (TaskStatusEnum c : TaskStatusEnum.values())
        {
            if (c.value.equals(v))
            {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }
}
