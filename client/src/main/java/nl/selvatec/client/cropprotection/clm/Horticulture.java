package nl.selvatec.client.cropprotection.clm;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Two integer values in the order roomTreatment, otherTechniques. Both are primitive, so a missing
 * element reads as 0, the same as a supplied zero.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Horticulture", propOrder = {
    "roomTreatment",
    "otherTechniques"
})
public class Horticulture
        implements Serializable {

    private static final long serialVersionUID = 1L;
    protected int roomTreatment;
    protected int otherTechniques;

    /**
     * Gets the value of the roomTreatment property.
     *
     */
    public int getRoomTreatment() {
        return roomTreatment;
    }

    /**
     * Sets the value of the roomTreatment property.
     *
     */
    public void setRoomTreatment(int value) {
        this.roomTreatment = value;
    }

    /**
     * Gets the value of the otherTechniques property.
     *
     */
    public int getOtherTechniques() {
        return otherTechniques;
    }

    /**
     * Sets the value of the otherTechniques property.
     *
     */
    public void setOtherTechniques(int value) {
        this.otherTechniques = value;
    }
}
