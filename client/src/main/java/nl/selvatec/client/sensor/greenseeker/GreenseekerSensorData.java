/*
 * Carries one Greenseeker DBF record: the shared position, speed, index and time values come from
 * SensorObservation, and the fields here hold the extra columns of either layout. Only setters are
 * declared for these fields. SensorObservation's equals and hashCode leave them out, so two
 * records that differ only in these values are equal and hash alike. SensorService.persist copies
 * only the shared values into SensorData, so none of these fields reach the database on that path.
 */
package nl.selvatec.client.sensor.greenseeker;

import nl.selvatec.client.sensor.model.SensorObservation;

/**
 * One record of a Greenseeker DBF file: the values of both layouts (normal and Borne); a value that
 * the file's layout lacks stays null.
 */
public class GreenseekerSensorData extends SensorObservation {

    /**
     * Kept as a Double like every other column, so a missing value can be null.
     */
    private Double objectId;
    private Double heading;
    private Double elevation;
    private Double vi2nd;
    /**
     * The red fields form a series numbered 53 to 58, matched by the nir series below. The file's
     * layout decides which of them get values.
     */
    private Double red53;
    private Double red54;
    private Double red55;
    private Double red56;
    private Double red57;
    private Double red58;
    /**
     * Numbered like the red series above, 53 to 58.
     */
    private Double nir53;
    private Double nir54;
    private Double nir55;
    private Double nir56;
    private Double nir57;
    private Double nir58;
    /**
     * These six numbered values are not a continuous series. Each is set on its own, and any that
     * the layout lacks stays null.
     */
    private Double sensor10;
    private Double sensor19;
    private Double sensor23;
    private Double sensor24;
    private Double sensor26;
    private Double sensor73;

    /**
     * Each setter only stores the value it is given, null included, with no check or conversion.
     */
    public void setObjectId(Double objectId) {
        this.objectId = objectId;
    }

    public void setHeading(Double heading) {
        this.heading = heading;
    }

    public void setElevation(Double elevation) {
        this.elevation = elevation;
    }

    public void setVi2nd(Double vi2nd) {
        this.vi2nd = vi2nd;
    }

    public void setRed53(Double red53) {
        this.red53 = red53;
    }

    public void setRed54(Double red54) {
        this.red54 = red54;
    }

    public void setRed55(Double red55) {
        this.red55 = red55;
    }

    public void setRed56(Double red56) {
        this.red56 = red56;
    }

    public void setRed57(Double red57) {
        this.red57 = red57;
    }

    public void setRed58(Double red58) {
        this.red58 = red58;
    }

    public void setNir53(Double nir53) {
        this.nir53 = nir53;
    }

    public void setNir54(Double nir54) {
        this.nir54 = nir54;
    }

    public void setNir55(Double nir55) {
        this.nir55 = nir55;
    }

    public void setNir56(Double nir56) {
        this.nir56 = nir56;
    }

    public void setNir57(Double nir57) {
        this.nir57 = nir57;
    }

    public void setNir58(Double nir58) {
        this.nir58 = nir58;
    }

    public void setSensor10(Double sensor10) {
        this.sensor10 = sensor10;
    }

    public void setSensor19(Double sensor19) {
        this.sensor19 = sensor19;
    }

    public void setSensor23(Double sensor23) {
        this.sensor23 = sensor23;
    }

    public void setSensor24(Double sensor24) {
        this.sensor24 = sensor24;
    }

    public void setSensor26(Double sensor26) {
        this.sensor26 = sensor26;
    }

    public void setSensor73(Double sensor73) {
        this.sensor73 = sensor73;
    }
}
