/*
 * Describes the column layout of a Fritzmeier line: for each column, its zero-based position, a
 * length, a mandatory flag and its value type. All 16 columns, 0 to 15, are marked mandatory. The
 * import processor takes the shared ";" delimiter from here.
 */
package nl.selvatec.client.sensor.fritzmeier;

import java.util.Date;

/**
 * A file description of the columns of a Fritzmeier sensor file.
 * There are mandatory and optional parts.
 */
public enum FritzmeierFileDescription {

    /**
     * The arguments are position, length, mandatory flag and value type, in that order; latitude
     * is column 0 with length 12 and type Double.
     */
    LATITUDE(0, 12, true, Double.class),
    LONGITUDE( 1, 12, true, Double.class),
    /**
     * Date and time are separate columns of type Date.
     */
    DATE(  2, 8, true, Date.class),
    TIME(  3, 8, true, Date.class),
    HEAD( 4, 1, true, Double.class),
    LAT_ORG( 5, 12, true, Double.class),
    LON_ORG( 6, 12, true, Double.class),
    ALTITUDE( 7, 4, true, Double.class),
    SPEED( 8, 3, true, Double.class),
    FIXTYPE( 9, 1, true, Integer.class),
    IRMI( 10, 6, true, Double.class),
    TCARI( 11, 5, true, Double.class),
    OSAVI( 12, 5, true, Double.class),
    TC_OS( 13, 5, true, Double.class),
    WDVI( 14, 5, true, Double.class),
    NDRE( 15, 5, true, Double.class);

    private final int position;
    private final int mandatoryLength;
    private final boolean mandatory;
    /**
     * Static and shared by all constants, since every file type uses the same separator.
     */
    private final static String delimiter = ";";
    private final Class theClass;

    FritzmeierFileDescription(int position, int mandatoryLength, boolean mandatory, Class theClass) {
        this.position = position;
        this.mandatory = mandatory;
        this.mandatoryLength = mandatoryLength;
        this.theClass = theClass;

    }

    public static String getDelimiter() {
        return delimiter;
    }

    public int getPosition() {
        return position;
    }

    public boolean isMandatory() {
        return mandatory;
    }

    public int getMandatoryLength() {
        return mandatoryLength;
    }

    public Class getTheClass() {
        return theClass;
    }
}
