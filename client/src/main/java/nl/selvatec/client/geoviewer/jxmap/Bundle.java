/*
 * Supplies the map viewer action name, window title and window hint as localized strings, each
 * read by key from this package's resource bundle through NbBundle.
 */
package nl.selvatec.client.geoviewer.jxmap;

import org.openide.util.NbBundle;

class Bundle {

    static String CTL_MapViewerAction() {
        return NbBundle.getMessage(Bundle.class, "CTL_MapViewerAction");
    }

    static String CTL_MapViewerTopComponent() {
        return NbBundle.getMessage(Bundle.class, "CTL_MapViewerTopComponent");
    }

    static String HINT_MapViewerTopComponent() {
        return NbBundle.getMessage(Bundle.class, "HINT_MapViewerTopComponent");
    }

    private void Bundle() {
    }
}
