package nl.selvatec.client.fleet.implement.tree;

import org.openide.util.NbBundle;

/**
 * Convenient class for accessing internationalized strings for this package.
 *
 */
class Bundle {
    /**
     * Get the displayName string.
     *
     * @return displayName
     */
    static String displayName() {
        // The key is looked up in the Bundle.properties of this package, so renaming the key here
        // needs the same change there.
        return NbBundle.getMessage(Bundle.class, "displayName");
    }

    private void Bundle() {
    }
}
