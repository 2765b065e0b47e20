package nl.selvatec.client.geoviewer.jxmap.preset;

/**
 * AttributeName enumeration for keys in the feature object.
 */
public enum AttributeName {

    
    
    /**
     * The name string, not the constant, is the key used in the feature object.
     */
    SENSORID("sensorid"),
    DESCRIPTION("description");

    private String attribute;

    AttributeName(String attribute) {
        this.attribute = attribute;
    }

    public String getName() {
        return attribute;
    }
}
