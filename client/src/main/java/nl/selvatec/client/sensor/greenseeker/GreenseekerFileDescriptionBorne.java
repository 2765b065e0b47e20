/*
 * Maps each column of a 20-column Greenseeker DBF record to its index in the row array returned by
 * the DBF reader. BorneParser walks values(), reads payload[getPosition()] for every mandatory
 * field into an EnumMap, then casts each entry to Double. The constant count equals
 * GreenseekerImportProcessor.NO_FIELDS_BORNE, the field count that selects this layout.
 */
package nl.selvatec.client.sensor.greenseeker;

/**
 * Enum describing greenseeker record fields. If the 'borne' fields change,
 * positions should be changed here.
 */
public enum GreenseekerFileDescriptionBorne {
    OBJECTID(0,1,true,Double.class),
    LATITUDE(1,1,true,Double.class),
    LONGITUDE(2,1,true,Double.class),
    SPEED(3,1,true,Double.class),
    HEADING(4,1,true,Double.class),
    ELEVATION(5,1,true,Double.class),
    NDVI(6,1,true,Double.class),
    VI2ND(7,1,true,Double.class),
    RED54(8,1,true,Double.class),
    NIR54(9,1,true,Double.class),
    RED55(10,1,true,Double.class),
    NIR55(11,1,true,Double.class),
    RED57(12,1,true,Double.class),
    NIR57(13,1,true,Double.class),
    RED53(14,1,true,Double.class),
    NIR53(15,1,true,Double.class),
    RED56(16,1,true,Double.class),
    NIR56(17,1,true,Double.class),
    RED58(18,1,true,Double.class),
    NIR58(19,1,true,Double.class);
    
    /**
     * Zero-based index into the record's Object[]. A position at or past the row length makes
     * BorneParser throw GreenseekerParseException.
     */
    private final int position;
    private final int mandatoryLength;
    /**
     * Only mandatory fields are copied into the parser's map, and every constant here is
     * mandatory.
     */
    private final boolean mandatory;
    private final Class theClass;
    
    public static final int HEADER_LENGTH = 672;
    public static final int RECORD_LENGTH = 301;
    

    private GreenseekerFileDescriptionBorne(int position, int mandatoryLength, boolean mandatory, Class theClass) {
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
