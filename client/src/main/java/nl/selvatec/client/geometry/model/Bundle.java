/*
 * Looks up localized labels for the import and skip import types from this package's resource
 * bundle, using fixed message keys.
 */
package nl.selvatec.client.geometry.model;

import org.openide.util.NbBundle;

/**
 * Convenience wrapper around {@link org.openide.util.NbBundle}
 */
class Bundle {

    static String ImportType_Import() {
        return NbBundle.getMessage(Bundle.class, "ImportType.Import");
    }

    static String ImportType_skip() {
        return NbBundle.getMessage(Bundle.class, "ImportType.skip");
    }

    private void Bundle() {
    }
}
