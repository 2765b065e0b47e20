/*
 * Looks up the localized labels for the GPS tracking action from this package's resource bundle by
 * key.
 */
package nl.selvatec.client.fleet.model.gps;

import org.openide.util.NbBundle;

class Bundle {

    static String disable_gps_tracking() {
        return NbBundle.getMessage(Bundle.class, "disable_gps_tracking");
    }

    static String enable_gps_tracking() {
        return NbBundle.getMessage(Bundle.class, "enable_gps_tracking");
    }
    
    private void Bundle() {}
}
