/*
 * Gives static accessors for localized strings: each method passes one key to NbBundle.getMessage,
 * which resolves it in the resource bundle of this class's package. Each method returns the text
 * for the current locale.
 */
package nl.selvatec.client.isobus.type.visual;

import org.openide.util.NbBundle;

class Bundle {

    static String AdvancedOption_DisplayName_Isobus() {
        return NbBundle.getMessage(Bundle.class, "AdvancedOption_DisplayName_Isobus");
    }

    static String AdvancedOption_Keywords_Isobus() {
        return NbBundle.getMessage(Bundle.class, "AdvancedOption_Keywords_Isobus");
    }


    static String TaskdataSelectionPanel_add_button_text() {
        // The key contains spaces even though the method name uses underscores. The properties
        // entry must use the spaced form exactly.
        return NbBundle.getMessage(Bundle.class, "TaskdataSelectionPanel add button text");
    }

    static String TaskdataSelectionPanel_cancel_button_text() {
        return NbBundle.getMessage(Bundle.class, "TaskdataSelectionPanel cancel button text");
    }

    static String TaskdataSelectionPanel_select_taskdata_label_text() {
        return NbBundle.getMessage(Bundle.class, "TaskdataSelectionPanel select taskdata label text");
    }

    static String TaskdataSelectionPanel_title() {
        return NbBundle.getMessage(Bundle.class, "TaskdataSelectionPanel title");
    }


    private void Bundle() {
    }
}
