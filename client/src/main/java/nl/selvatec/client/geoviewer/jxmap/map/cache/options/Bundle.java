/*
 * Reads the tile cache option's localized display name and search keywords from this package's
 * resource bundle through NbBundle.
 */
package nl.selvatec.client.geoviewer.jxmap.map.cache.options;

import org.openide.util.NbBundle;

class Bundle {

    static String AdvancedOption_DisplayName_TileCache() {
        return NbBundle.getMessage(Bundle.class, "AdvancedOption_DisplayName_TileCache");
    }

    static String AdvancedOption_Keywords_TileCache() {
        return NbBundle.getMessage(Bundle.class, "AdvancedOption_Keywords_TileCache");
    }

    private void Bundle() {
    }
}
