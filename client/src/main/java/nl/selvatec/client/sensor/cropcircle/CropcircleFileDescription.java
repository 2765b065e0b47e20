/*
 * Describes the columns of a comma-separated record. Each constant holds a column index, a length,
 * whether the column is mandatory, and the Java type of its value. Callers can look up a column by
 * constant and read these values through the getters.
 */
package nl.selvatec.client.sensor.cropcircle;

import java.util.Date;

public enum CropcircleFileDescription {

    /**
     * Positions run from 0 to 12 in declaration order, so each position equals the constant's
     * ordinal. APP_RATE is the only column that is not mandatory and the only one typed as String.
     */
    LONGITUDE(0, 12, true, Double.class), LATITUDE(1, 12, true, Double.class), FIX_TYPE(2, 1, true, Integer.class), UTC_TIME(3, 9, true, Date.class), SPEED(4, 3, true, Double.class), COURSE(5, 5, true, Double.class), SENSOR(6, 1, true, Double.class), VI1(7, 5, true, Double.class), VI2(8, 5, true, Double.class), R1(9, 5, true, Double.class), R2(10, 5, true, Double.class), R3(11, 5, true, Double.class), APP_RATE(12, 1, false, String.class);

    private final int position;
    private final int mandatoryLength;
    private final boolean mandatory;
    /**
     * A single static comma shared by every constant, since all columns use the same separator.
     */
    private static final String delimiter = ",";
    /**
     * Raw Class type, so callers must cast the values they get for a column.
     */
    private final Class theClass;

    CropcircleFileDescription(int position, int mandatoryLength, boolean mandatory, Class theClass) {
        this.position = position;
        this.mandatory = mandatory;
        this.mandatoryLength = mandatoryLength;
        this.theClass = theClass;
    }

    public static String getDelimiter() {
        return CropcircleFileDescription.delimiter;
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
