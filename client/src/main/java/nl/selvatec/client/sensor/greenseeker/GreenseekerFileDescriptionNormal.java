/*
 * Maps each column of the default Greenseeker DBF layout to its index in the reader's row array.
 * NormalParser copies payload[getPosition()] for each mandatory field into an EnumMap and casts
 * each value to Double. Any file whose field count is not NO_FIELDS_BORNE is parsed with this
 * layout, including one whose count could not be read.
 */
package nl.selvatec.client.sensor.greenseeker;

/**
 * Enum describing greenseeker record fields. If the 'normal' fields change,
 * positions should be changed here.
 */
public enum GreenseekerFileDescriptionNormal {
    OBJECTID(0,1,true,Double.class),
    LATITUDE(1,1,true,Double.class),
    LONGITUDE(2,1,true,Double.class),
    SPEED(3,1,true,Double.class),
    HEADING(4,1,true,Double.class),
    ELEVATION(5,1,true,Double.class),
    NDVI(6,1,true,Double.class),
    /**
     * Positions give column order, not constant names: SENSOR_23 is column 9 and SENSOR_73 is
     * column 10. NormalParser sets them by name, so reordering the constants alone changes no
     * mapping.
     */
    VI_2ND(7,1,true,Double.class),
    SENSOR_10(8,1,true,Double.class),
    SENSOR_23(9,1,true,Double.class),
    SENSOR_73(10,1,true,Double.class),
    SENSOR_19(11,1,true,Double.class),
    SENSOR_24(12,1,true,Double.class),
    SENSOR_26(13,1,true,Double.class);
    
    private final int position;
    private final int mandatoryLength;
    private final boolean mandatory;
    private final Class theClass;
    
    public static final int HEADER_LENGTH = 481;
    public static final int RECORD_LENGTH = 211;
    
    private GreenseekerFileDescriptionNormal(int position, int mandatoryLength, boolean mandatory, Class theClass) {
        this.position = position;
        this.mandatory = mandatory;
        this.mandatoryLength = mandatoryLength;
        this.theClass = theClass;
    }

    /**
     * 
     * @return position within the payload, relative to other fields in the file
     */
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
