package nl.selvatec.client.geoviewer;

import org.openide.util.NbBundle;

/**
 * The groups layers are sorted in, in the explorer and on the map; the display name comes from the
 * bundle key "Category.NAME".
 */
public enum Category {

    AREA, SENSOR;

    public String getName() {
        // For AREA the bundle key is "Category.AREA".
        return NbBundle.getMessage(Category.class, "Category." + name());
    }
}
