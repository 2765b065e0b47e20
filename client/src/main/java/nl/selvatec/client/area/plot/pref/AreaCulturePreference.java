/*
 * Each constant pairs a preference key with a default string, and values are read and written in
 * the preference node of this enum's module.
 */
package nl.selvatec.client.area.plot.pref;

import org.openide.util.NbPreferences;

/**
 * Preferences of the area plot module, stored through NbPreferences.
 */
public enum AreaCulturePreference {

    LOAD_DIR("loadDir", "data/load"),
    SHAPE_FILE_ARCHIVE_DIR("chooser.shape.archive.dir", "data/shape"),
    PLOT_DATABASE_DIR("plot.database.dir", "data/db/area-plot"),
    LAST_SHAPE_DIR("chooser.shape.last.dir", ""),
    /**
     * Flags are kept as strings, so their defaults are the text true or false.
     */
    SHAPE_CONTAINTS_PLOT("plot.options.shape.contains.plot", "true"),
    SHAPE_CONTAINTS_CULTURE("plot.options.shape.contains.culture", "false"),
    SHAPE_ATT_POLYGON("plot.options.shape.att.polygon", "the_geom"),
    SHAPE_ATT_NAME("plot.options.shape.att.name", "KAVEL");
    private String propertyName;
    private String defaultProperty;

    //Constructors for the enum object
    private AreaCulturePreference(String propertyName, String defaultProperty) {
        this.propertyName = propertyName;
        this.defaultProperty = defaultProperty;
    }

    public String getDefaultProperty() {
        return defaultProperty;
    }

    public String getPropertyName() {
        return propertyName;
    }

    public String getValue() {
        // Returns the default when the key has never been saved; a saved value wins over it.
        return NbPreferences.forModule(this.getClass()).get(propertyName, defaultProperty);
    }

    public void saveValue(String value) {
        // Under java.util.prefs, a null value makes put throw NullPointerException.
        NbPreferences.forModule(this.getClass()).put(propertyName, value);
    }
}
