package nl.selvatec.client.geoviewer.jxmap;

/**
 * <p>Holds the name of the module.</p>
 */
public class Module {

    /**
     * The name of the module.
     */
    public static final String MODULE_NAME = "geoviewer-jxmap";
}
