package nl.selvatec.client.isobus;

import org.openide.util.NbPreferences;

public enum IsobusPreference {
    /**
     * LAST_EXPORT_DIR uses the same "lastDir" key as LAST_DIR, so saving either one changes both.
     */
    LOAD_DIR("loadDir", ""), ARCHIVE("archive", ""), LAST_DIR("lastDir", System.getProperty("user.dir")), LAST_EXPORT_DIR("lastDir", System.getProperty("user.dir"));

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
        // This returns the default until saveValue stores a value for this key.
        return NbPreferences.forModule(getClass()).get(getPropertyName(), getDefaultProperty());
    }

    public void saveValue(String value) {
        NbPreferences.forModule(getClass()).put(getPropertyName(), value);
    }
}
