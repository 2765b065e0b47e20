/*
 * Looks up localized strings for the geometry editor's dialog buttons, add-point action and
 * keyboard hints from the package's resource bundle, with one static accessor per key so callers
 * use a method instead of a raw key string.
 */
package nl.selvatec.client.geoviewer.edit;

import org.openide.util.NbBundle;

class Bundle {

    static String GeoEditorModalWindow_cancelButton_text() {
        return NbBundle.getMessage(Bundle.class, "GeoEditorModalWindow.cancelButton.text");
    }

    static String GeoEditorModalWindow_okButton_text() {
        return NbBundle.getMessage(Bundle.class, "GeoEditorModalWindow.okButton.text");
    }

    static String geo_editor_action_add_point() {
        return NbBundle.getMessage(Bundle.class, "geo_editor.action_add_point");
    }

    static String geo_editor_hint_ctrl_move() {
        return NbBundle.getMessage(Bundle.class, "geo_editor.hint_ctrl_move");
    }

    static String geo_editor_hint_shift_connect() {
        return NbBundle.getMessage(Bundle.class, "geo_editor.hint_shift_connect");
    }

    private void Bundle() {
    }
}
