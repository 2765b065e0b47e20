/*
 * Supplies the localized context menu name for the open action from this package's message bundle.
 */
package nl.selvatec.client.util.actions;

import org.openide.util.NbBundle;

/**
 * @see org.openide.util.NbBundle
 */
class Bundle {

    static String OpenAction_context_menu_display_name() {
        return NbBundle.getMessage(Bundle.class, "OpenAction context menu display name");
    }

    private void Bundle() {}
}
