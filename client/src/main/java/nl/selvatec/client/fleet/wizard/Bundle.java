/*
 * Fetches localized fleet wizard strings by key from the resource bundle beside this class,
 * through NbBundle.
 */
package nl.selvatec.client.fleet.wizard;

import org.openide.util.NbBundle;

class Bundle {

    static String Fleet_default_name() {
        return NbBundle.getMessage(Bundle.class, "Fleet default name");
    }

    static String Fleet_displayName() {
        return NbBundle.getMessage(Bundle.class, "Fleet_displayName");
    }


    private void Bundle() {}
}
