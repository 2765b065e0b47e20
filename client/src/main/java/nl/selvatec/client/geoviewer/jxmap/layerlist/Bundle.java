/*
 * Returns the localized texts of the layer list and its layer settings dialog, each fetched by key
 * from this package's resource bundle through NbBundle. It covers the settings panel labels, the
 * layer list header texts, the icon entries, the dialog button and title texts, and the show/hide
 * layer action names.
 */
package nl.selvatec.client.geoviewer.jxmap.layerlist;

import org.openide.util.NbBundle;

class Bundle {

    static String LayerSettingsPanel_Settings_panel_border_title() {
        // Keys in this bundle are not uniform: some contain spaces, as here, some dots and some
        // underscores, so the literal key must match the bundle's properties entry exactly rather
        // than the method name.
        return NbBundle.getMessage(Bundle.class, "LayerSettingsPanel Settings panel border title");
    }

    static String LayerSettingsPanel_Title_label_text() {
        return NbBundle.getMessage(Bundle.class, "LayerSettingsPanel Title label text");
    }

    static String LayerSettingsPanel_Transparancy_label_text() {
        return NbBundle.getMessage(Bundle.class, "LayerSettingsPanel Transparancy label text");
    }

    static String LayerSettingsPanel_Visibility_label_text() {
        return NbBundle.getMessage(Bundle.class, "LayerSettingsPanel Visibility label text");
    }
    static String LayerSettingsPanel_icons_displayed_label_text() {
        return NbBundle.getMessage(Bundle.class, "LayerSettingsPanel icons displayed label text");
    }

    /**
     * Like every method here, NbBundle.getMessage throws MissingResourceException when the key is
     * absent rather than returning null.
     */
    static String fold_icon() {
        return NbBundle.getMessage(Bundle.class, "fold_icon");
    }

    static String fold_icon_disabled() {
        return NbBundle.getMessage(Bundle.class, "fold_icon_disabled");
    }

    static String hide_icon() {
        return NbBundle.getMessage(Bundle.class, "hide_icon");
    }

    static String layer_list_header_fold() {
        return NbBundle.getMessage(Bundle.class, "layer_list_header_fold");
    }

    static String layer_list_header_hide() {
        return NbBundle.getMessage(Bundle.class, "layer_list_header_hide");
    }

    static String layer_list_header_show() {
        return NbBundle.getMessage(Bundle.class, "layer_list_header_show");
    }

    static String layer_list_header_unfold() {
        return NbBundle.getMessage(Bundle.class, "layer_list_header_unfold");
    }

    static String scroll_down_icon() {
        return NbBundle.getMessage(Bundle.class, "scroll_down_icon");
    }

    static String scroll_up_icon() {
        return NbBundle.getMessage(Bundle.class, "scroll_up_icon");
    }

    static String settings_for_layer_dialog_cancel() {
        // Dotted keys such as this one map to method names with the dots turned into underscores.
        return NbBundle.getMessage(Bundle.class, "settings_for_layer.dialog.cancel");
    }

    static String settings_for_layer_dialog_ok() {
        return NbBundle.getMessage(Bundle.class, "settings_for_layer.dialog.ok");
    }

    static String settings_for_layer_dialog_title() {
        return NbBundle.getMessage(Bundle.class, "settings_for_layer.dialog.title");
    }

    static String settings_for_layer_name() {
        return NbBundle.getMessage(Bundle.class, "settings_for_layer.name");
    }

    static String show_icon() {
        return NbBundle.getMessage(Bundle.class, "show_icon");
    }

    static String unfold_icon() {
        return NbBundle.getMessage(Bundle.class, "unfold_icon");
    }

    static String unfold_icon_disabled() {
        return NbBundle.getMessage(Bundle.class, "unfold_icon_disabled");
    }

    /**
     * Text for the action shown on a visible layer, chosen by VisibilityLayerAction.
     */
    static String visibility_layer_hide() {
        return NbBundle.getMessage(Bundle.class, "visibility layer hide");
    }

    /**
     * Text for the action that makes a hidden layer visible; VisibilityLayerAction picks it when
     * the layer is not visible.
     */
    static String visibilityv_layer_show() {
        return NbBundle.getMessage(Bundle.class, "visibilityv layer show");
    }

    private void Bundle() {
    }
}
