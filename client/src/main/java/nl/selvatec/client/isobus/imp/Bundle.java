/*
 * Resolves localized message texts for the ISOBUS import feature. Each method asks NbBundle for
 * one fixed key, looked up in the Bundle resource file of this class's package, so the key text
 * must exist there.
 */
package nl.selvatec.client.isobus.imp;

import org.openide.util.NbBundle;

class Bundle {

    static String isobus_importer_failed_import() {
        return NbBundle.getMessage(Bundle.class, "isobus importer failed import");
    }

    static String isobus_importer_succesfull_import() {
        return NbBundle.getMessage(Bundle.class, "isobus importer succesfull import");
    }

    static String isobus_root_folder_name() {
        return NbBundle.getMessage(Bundle.class, "isobus root folder name");
    }

    static String isobus_taskdata_format_description() {
        return NbBundle.getMessage(Bundle.class, "isobus taskdata format description");
    }

    private void Bundle() {
    }
}
