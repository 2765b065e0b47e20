/*
 * Supplies the display texts of the actions package, each method fetching one message from the
 * package's resource bundle by a fixed key. NbBundle.getMessage throws MissingResourceException
 * when a key is absent, so a renamed key fails at its first use; for the tooltip constants that is
 * when the action class is initialized.
 */
package nl.selvatec.client.stock.crop.actions;

import org.openide.util.NbBundle;

/**
 * 
 * Bundle for the actions package.
 * 
 */
class Bundle {

    static String Add_classification_action_name() {
        return NbBundle.getMessage(Bundle.class, "Add classification action name");
    }

    static String Add_classification_action_tooltip() {
        return NbBundle.getMessage(Bundle.class, "Add classification action tooltip");
    }

    static String Add_crop_action_name() {
        return NbBundle.getMessage(Bundle.class, "Add crop action name");
    }

    static String Add_crop_action_tooltip() {
        return NbBundle.getMessage(Bundle.class, "Add crop action tooltip");
    }

    static String Add_variety_action_name() {
        return NbBundle.getMessage(Bundle.class, "Add variety action name");
    }

    static String Add_variety_action_tooltip() {
        return NbBundle.getMessage(Bundle.class, "Add variety action tooltip");
    }

    static String Classification_default_name() {
        return NbBundle.getMessage(Bundle.class, "Classification default name");
    }

    static String Crop_default_name() {
        return NbBundle.getMessage(Bundle.class, "Crop default name");
    }

    static String Crop_default_source() {
        return NbBundle.getMessage(Bundle.class, "Crop default source");
    }

    /**
     * Unlike the other keys, this one is spelled with underscores instead of spaces, and the
     * bundle entry must match that spelling.
     */
    static String Remove_action_name() {
        return NbBundle.getMessage(Bundle.class, "Remove_action_name");
    }

    /**
     * Returns the color only as text; turning it into a Color is left to the caller.
     */
    static String Variety_default_color() {
        return NbBundle.getMessage(Bundle.class, "Variety default color");
    }

    static String Variety_default_name() {
        return NbBundle.getMessage(Bundle.class, "Variety default name");
    }

    private void Bundle() {
    }
}
