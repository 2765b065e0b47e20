/*
 * Names the area-plot settings, each pairing a preference key with a default string. The values
 * are read and written through the module preferences of this enum's class, so every constant
 * shares one preferences node.
 */
package nl.selvatec.client.area.plot.pref;

import org.openide.util.NbPreferences;

public enum AreaFieldPreference {

    LOAD_DIR("loadDir", "data/load"),
    SHAPE_FILE_ARCHIVE_DIR("chooser.shape.archive.dir", "data/shape"),
    PLOT_DATABASE_DIR("plot.database.dir", "data/db/area-plot"),
    LAST_SHAPE_DIR("chooser.shape.last.dir", ""),
    /**
     * Options like this one are stored as the strings true or false, so callers must parse them
     * themselves.
     */
    SHAPE_CONTAINTS_PLOT("plot.options.shape.contains.plot", "true"),
    SHAPE_CONTAINTS_FIELD("plot.options.shape.contains.field", "false"),
    SHAPE_ATT_POLYGON("plot.options.shape.att.polygon", "the_geom"),
    SHAPE_ATT_NAME("plot.options.shape.att.name", "KAVEL");
    private String propertyName;
    private String defaultProperty;

    private AreaFieldPreference(String propertyName, String defaultProperty) {
        this.propertyName = propertyName;
        this.defaultProperty = defaultProperty;
    }

    public String getDefaultProperty() {
        return defaultProperty;
    }

    public String getPropertyName() {
        return propertyName;
    }

    /**
     * Returns the default only when nothing has been stored under this constant's key.
     */
    public String getValue() {
        return NbPreferences.forModule(getClass()).get(propertyName, defaultProperty);
    }

    /**
     * Writes under the same key that getValue reads, so later reads return this value instead of
     * the default.
     */
    public void saveValue(String value) {
        NbPreferences.forModule(getClass()).put(propertyName, value);
    }
}
