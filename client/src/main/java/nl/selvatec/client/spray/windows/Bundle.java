/*
 * Supplies the localized border titles for the field and treatment zone panels, read by key from
 * this package's resource bundle.
 */
package nl.selvatec.client.spray.windows;

import org.openide.util.NbBundle;

class Bundle {
    static String SprayTaskContextPanel_fieldsPanel_border_title() {
        return NbBundle.getMessage(Bundle.class, "SprayTaskContextPanel_fieldsPanel_border_title");
    }

    static String SprayTaskContextPanel_treatmentZonesPanel_border_title() {
        return NbBundle.getMessage(Bundle.class, "SprayTaskContextPanel_treatmentZonesPanel_border_title");
    }

    private void Bundle() {}
}
