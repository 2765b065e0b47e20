/*
 * Named preferences of the isobus module, each a key with a default, stored in the module's
 * NbPreferences node; getValue returns the default until saveValue has stored something under the
 * key.
 */
package nl.selvatec.client.isobus;

import org.openide.util.NbPreferences;

public enum IsobusPreference {
    /**
     * LOAD_DIR and ARCHIVE default to an empty string, the two other directory entries to the
     * working directory the application started in.
     */
    LOAD_DIR("loadDir", ""), ARCHIVE("archive", ""), LAST_DIR("lastDir", System.getProperty("user.dir")), LAST_EXPORT_DIR("lastExportDir", System.getProperty("user.dir")),
    /**
     * The grid type of an ISOBUS export: the name of a GridTypeEnum constant.
     */
    EXPORT_TYPE("exportType", "TYPE_1");

    private String propertyName;
    private String defaultProperty;

    private IsobusPreference(String propertyName, String defaultProperty) {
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
        return NbPreferences.forModule(getClass()).get(getPropertyName(), getDefaultProperty());
    }

    public void saveValue(String value) {
        NbPreferences.forModule(getClass()).put(getPropertyName(), value);
    }
}
