/*
 * Reads the offline-tile "no data available" message from this package's resource bundle through
 * NbBundle.
 */
package nl.selvatec.client.geoviewer.jxmap.map.cache;

import org.openide.util.NbBundle;

class Bundle {

    static String offline_tile_no_data_available() {
        return NbBundle.getMessage(Bundle.class, "offline tile no data available");
    }

    private void Bundle() {
    }
}
