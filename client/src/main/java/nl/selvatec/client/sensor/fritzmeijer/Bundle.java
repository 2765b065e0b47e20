/*
 * Static accessors that fetch localized strings by key from the resource bundle of this package,
 * using NetBeans NbBundle keyed on this class.
 */
package nl.selvatec.client.sensor.fritzmeijer;

import org.openide.util.NbBundle;

class Bundle {

    static String Fritzmeijertemplate_displayName() {
        return NbBundle.getMessage(Bundle.class, "Fritzmeijertemplate_displayName");
    }

    static String LBL_Fritzmeijer_EDITOR() {
        return NbBundle.getMessage(Bundle.class, "LBL_Fritzmeijer_EDITOR");
    }

    static String LBL_Fritzmeijer_VISUAL() {
        return NbBundle.getMessage(Bundle.class, "LBL_Fritzmeijer_VISUAL");
    }

    private void Bundle() {
    }
}
