package nl.selvatec.client.fleet.implement.wizard;

import org.openide.util.NbBundle;

/**
 * Convenient class for accessing internationalized strings for this package.
 *
 */
class Bundle {

    /**
     * Get the wizardTitle string.
     *
     * @return wizardTitle
     */
    static String wizardTitle() {
        // The key is looked up in the Bundle.properties of this package, so renaming the key here
        // needs the same change there.
        return NbBundle.getMessage(Bundle.class, "wizardTitle");
    }

    private void Bundle() {
    }
}
