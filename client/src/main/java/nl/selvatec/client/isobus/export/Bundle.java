package nl.selvatec.client.isobus.export;

import org.openide.util.NbBundle;

/**
 * This class contains simple convenience methods to support message
 * localization.
 *
 */
class Bundle {

    /**
     * Returns <code>isobus exporter treatment zone limit exceeded</code>
     * message.
     *
     * @return <code>isobus exporter treatment zone limit exceeded</code>
     * message.
     */
    static String isobus_exporter_treatment_zone_limit_exceeded() {
        // The key text is the lookup key in this package's Bundle properties; renaming the method
        // is harmless, but changing the string breaks the lookup unless the properties entry
        // changes too.
        return NbBundle.getMessage(Bundle.class, "isobus exporter treatment zone limit exceeded");
    }

    /**
     * Returns <code>isobus exporter generating isobus export</code> message.
     *
     * @return <code>isobus exporter generating isobus export</code> message.
     */
    static String isobus_exporter_generating_isobus_export() {
        return NbBundle.getMessage(Bundle.class, "isobus exporter generating isobus export");
    }

    /**
     * Returns <code>isobus exporter generating isobus full description</code>
     * message.
     *
     * @return <code>isobus exporter generating isobus full description</code>
     * message.
     */
    static String isobus_exporter_generating_isobus_full_description() {
        return NbBundle.getMessage(Bundle.class, "isobus exporter generating isobus full description");
    }

    /**
     * Returns <code>isobus exporter confirm overwrite taskdata</code> message.
     *
     * @return <code>isobus exporter confirm overwrite taskdata</code> message.
     */
    static String isobus_exporter_confirm_overwrite_taskdata() {
        return NbBundle.getMessage(Bundle.class, "isobus exporter confirm overwrite taskdata");
    }

    /**
     * Returns <code>isobus exporter generating export done title</code>
     * message.
     *
     * @return <code>isobus exporter generating export done title</code>
     * message.
     */
    static String isobus_exporter_generating_export_done_title() {
        return NbBundle.getMessage(Bundle.class, "isobus exporter generating export done title");
    }

    /**
     * Returns <code>isobus exporter choose location</code> message.
     *
     * @return <code>isobus exporter choose location</code> message.
     */
    static String isobus_exporter_choose_location() {
        // Unlike the other keys this one carries a NOI18N marker, so string-extraction tools leave
        // the literal itself out of translation.
        return NbBundle.getMessage(Bundle.class, "isobus exporter choose location"); //NOI18N
    }

    /**
     * This is a method named Bundle with a void return, not a constructor, so the class still gets
     * the default constructor and can be instantiated within the package.
     */
    private void Bundle() {
    }
}
