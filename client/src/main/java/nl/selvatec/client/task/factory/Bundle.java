/*
 * Gives static accessors for the localized texts of the factory selection wizard, each looking up
 * its key through NbBundle in this package's resource bundle.
 */
package nl.selvatec.client.task.factory;

import org.openide.util.NbBundle;

class Bundle {

    static String TaskObjectFactorySelectPanel_selectionlist_prompt() {
        return NbBundle.getMessage(Bundle.class, "TaskObjectFactorySelectPanel_selectionlist_prompt");
    }

    static String TaskObjectFactorySelectWizard_step_selectiontype_title() {
        return NbBundle.getMessage(Bundle.class, "TaskObjectFactorySelectWizard_step_selectiontype_title");
    }

    private void Bundle() {
    }
}
