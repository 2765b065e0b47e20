/*
 * Supplies the localized texts of the exportable task preview: its display name, a loading label
 * and the warning shown when the task has no treatment zone values, each read through NbBundle.
 */
package nl.selvatec.client.task.windows;

import org.openide.util.NbBundle;

class Bundle {

    static String ExportableTaskPreviewElement_display_name() {
        return NbBundle.getMessage(Bundle.class, "ExportableTaskPreviewElement_display_name");
    }

    static String ExportableTaskPreviewElement_loading_panel_label() {
        return NbBundle.getMessage(Bundle.class, "ExportableTaskPreviewElement_loading_panel_label");
    }

    static String ExportableTaskPreviewElement_warn_no_values() {
        return NbBundle.getMessage(Bundle.class, "ExportableTaskPreviewElement_warn_no_values");
    }

    private void Bundle() {
    }
}
