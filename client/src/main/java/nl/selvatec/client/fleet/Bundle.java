/*
 * Looks up the fleet node's localized display name from this package's message bundle.
 */
package nl.selvatec.client.fleet;

import org.openide.util.NbBundle;

class Bundle {
    static String fleetNodeDisplayName() {
        return NbBundle.getMessage(Bundle.class, "fleetNodeDisplayName");
    }

    private void Bundle() {
    }
}
