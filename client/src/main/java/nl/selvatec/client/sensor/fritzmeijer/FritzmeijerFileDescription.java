/*
 * Describes the semicolon-separated column layout of a Fritzmeijer sensor line. Each of the
 * sixteen constants gives a field's zero-based column position, a length value, a mandatory flag
 * (true for every constant) and the Java type of its value. FritzmeijerFileProcessor reads the
 * shared delimiter, and its positional column list follows the same order, from LATITUDE at 0 to
 * NDRE at 15.
 */
package nl.selvatec.client.sensor.fritzmeijer;

import java.util.Date;

public enum FritzmeijerFileDescription {

    LATITUDE(0, 12, true, Double.class),
    LONGITUDE(1, 12, true, Double.class),
    DATE(2, 8, true, Date.class),
    TIME(3, 8, true, Date.class),
    HEAD(4, 1, true, Double.class),
    LAT_ORG(5, 12, true, Double.class),
    LON_ORG(6, 12, true, Double.class),
    ALTITUDE(7, 4, true, Double.class),
    SPEED(8, 3, true, Double.class),
    FIXTYPE(9, 1, true, Integer.class),
    IRMI(10, 6, true, Double.class),
    TCARI(11, 5, true, Double.class),
    OSAVI(12, 5, true, Double.class),
    TC_OS(13, 5, true, Double.class),
    WDVI(14, 5, true, Double.class),
    NDRE(15, 5, true, Double.class);
    private final int position;
    private final int mandatoryLength;
    private final boolean mandatory;
    /**
     * The processor uses only the first character of this string as its CSV separator.
     */
    private static final String delimiter = ";";
    private final Class theClass;

    private FritzmeijerFileDescription(int position, int mandatoryLength, boolean mandatory, Class theClass) {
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
