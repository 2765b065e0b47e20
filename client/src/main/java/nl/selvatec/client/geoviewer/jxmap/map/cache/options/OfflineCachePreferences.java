/*
 * Names offline cache settings stored as longs in module preferences. Each constant holds its key
 * and default, and saveValue and getValue read and write that key directly.
 */
package nl.selvatec.client.geoviewer.jxmap.map.cache.options;

import org.openide.util.NbPreferences;

public enum OfflineCachePreferences {

    /**
     * Stored under the key "cacheLimit"; getValue returns -1 while nothing has been saved.
     */
    CACHE_LIMIT("cacheLimit", -1);
    private String propertyName;
    private long defaultProperty;

    OfflineCachePreferences(String propertyName, long defaultProperty) {
        this.propertyName = propertyName;
        this.defaultProperty = defaultProperty;
    }

    public void saveValue(long value) {
        NbPreferences.forModule(this.getClass()).putLong(getPropertyName(), value);
    }

    public long getValue() {
        // Uses the same module preferences node as saveValue, so a saved value is returned here
        // and the default applies only while the key is absent.
        return NbPreferences.forModule(this.getClass()).getLong(getPropertyName(), getDefaultProperty());
    }

    public String getPropertyName() {
        return propertyName;
    }

    public long getDefaultProperty() {
        return defaultProperty;
    }
}
