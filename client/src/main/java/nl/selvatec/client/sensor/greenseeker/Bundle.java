/*
 * Gives typed access to this package's localized messages. Each static method passes one fixed
 * key, plus any argument, to NbBundle.getMessage with Bundle.class, so the text comes from the
 * Bundle properties resource beside this class. Callers use these methods instead of literal keys,
 * as the import processor does for its format description.
 */
package nl.selvatec.client.sensor.greenseeker;

import org.openide.util.NbBundle;

class Bundle {

    /**
     * The argument is formatted into the message and is typically a file name. The import
     * processor's fieldCount looks up this same key directly through NbBundle rather than through
     * this method.
     */
    static String GreenseekerDataObject_logerror_failed_to_read_dbf(Object fileObject) {
        return NbBundle.getMessage(Bundle.class, "GreenseekerDataObject.logerror.failed_to_read_dbf", fileObject);
    }

    static String GreenseekerDataObject_logerror_failed_to_read_inputstream(Object fileObject) {
        return NbBundle.getMessage(Bundle.class, "GreenseekerDataObject.logerror.failed_to_read_inputstream", fileObject);
    }

    static String LBL_GreenseekerStructureView() {
        return NbBundle.getMessage(Bundle.class, "LBL_GreenseekerStructureView");
    }

    static String LBL_Greenseeker_VISUAL() {
        return NbBundle.getMessage(Bundle.class, "LBL_Greenseeker_VISUAL");
    }

    static String sensor_greenseeker_fileprocessor_borne_log_displayname() {
        return NbBundle.getMessage(Bundle.class, "sensor.greenseeker.fileprocessor.borne.log.displayname");
    }

    static String sensor_greenseeker_fileprocessor_logerror_failed_to_create_time(Object Logerror) {
        return NbBundle.getMessage(Bundle.class, "sensor.greenseeker.fileprocessor.logerror.failed_to_create_time", Logerror);
    }

    static String sensor_greenseeker_fileprocessor_normal_log_displayname() {
        return NbBundle.getMessage(Bundle.class, "sensor.greenseeker.fileprocessor.normal.log.displayname");
    }

    /**
     * getFormatDescription in the import processor returns this text, which also names its
     * progress handle.
     */
    static String sensor_greenseeker_format_description() {
        return NbBundle.getMessage(Bundle.class, "sensor greenseeker format description");
    }

    static String sensor_greenseeker_processorprovider_filefilter_description(Object Processorprovider) {
        return NbBundle.getMessage(Bundle.class, "sensor.greenseeker.processorprovider.filefilter.description", Processorprovider);
    }

    private void Bundle() {
    }
}
