package nl.selvatec.client.sensor.fritzmeier;

import org.openide.util.NbBundle;

/**
 * Provides access to the static 'message' resources. The message key of every resource is included as static
 * method.
 *
 */
/*package local*/ class Bundle {

    /**
     * Each accessor looks up its key in this package's Bundle properties. If the key is missing,
     * NbBundle throws MissingResourceException when the accessor is called.
     */
    static String LBL_FritzMeier_VISUAL() {
        return NbBundle.getMessage(Bundle.class, "LBL_FritzMeier_VISUAL");
    }

    static String LBL_Fritzmeier_EDITOR() {
        return NbBundle.getMessage(Bundle.class, "LBL_Fritzmeier_EDITOR");
    }
    /**
     * A string descriptive of the format accepted by the FritzMeier import
     * Human friendly. Should provide detailed information.
     *
     * @return the description
     */
    static String sensor_fritzmeier_format_description() {
        return NbBundle.getMessage(Bundle.class, "sensor fritzmeier format description");
    }


    private void Bundle() {}
}
