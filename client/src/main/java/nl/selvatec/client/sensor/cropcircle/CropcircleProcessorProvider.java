/*
 * Decides whether a sensor file is in the cropcircle format and describes that format for file
 * pickers. A file qualifies only if its extension is .csv or .txt, compared case-insensitively,
 * and SensorUtil finds a header matching the CropcircleASC340FileDescription columns. The
 * file-filter description is built once per instance from the resource bundle and the same
 * extension list that isSupported checks.
 */
package nl.selvatec.client.sensor.cropcircle;

import java.util.Arrays;
import java.util.List;

import nl.selvatec.client.logging.AppLogFactory;
import nl.selvatec.client.logging.AppLogger;
import nl.selvatec.client.sensor.SensorProcessorProvider;
import nl.selvatec.client.sensor.SensorUtil;
import nl.selvatec.client.util.FilePickerUtil;

import org.openide.filesystems.FileObject;
import org.openide.util.NbBundle;

public class CropcircleProcessorProvider implements SensorProcessorProvider {

    private static final AppLogger LOG = AppLogFactory.getLogger(CropcircleProcessorProvider.class);


    /**
     * Built while the instance is constructed, from the extension list formatted by
     * FilePickerUtil, so getFormatDescription returns the same text on every call.
     */
    private final String filefilterDescription = NbBundle.getMessage(getClass(),
            "sensor.cropcircle.processorprovider.filefilter.description",
            FilePickerUtil.getFileFilterTypeString(getSupportedExtentions()));


    public List<String> getSupportedExtentions() {
        return Arrays.asList(new String[] {".csv", ".txt"});
    }

    public boolean isSupported(FileObject sensorFile) {


        // getName() has no extension; getExt() yields it without the dot
        String fileExtension = "." + sensorFile.getExt();
        // The extension is lower-cased first, so "Field.CSV" gives ".CSV", then ".csv", and is
        // accepted, while "data.xls" is rejected before any header check runs.
        if (!getSupportedExtentions().contains(fileExtension.toLowerCase())) {
            return false;
        }

        // Passing the extension test is not enough: the header must also match the ASC340 column
        // set.
        if (!SensorUtil.hasValidHeader(sensorFile, CropcircleASC340FileDescription.values())) {
            return false;
        }

        return true;

    }

    public String getFormatDescription() {
        return filefilterDescription;
    }

    @Override
    public CropcircleFileProcessor getProcessor(FileObject sensorFile) {
        if (SensorUtil.hasValidHeader(sensorFile, CropcircleASC340FileDescription.values())) {
        }

        String columnMissing = NbBundle.getMessage(CropcircleProcessorProvider.class, "sensor.common.processorprovider.logerror.column_missing", sensorFile.getName());
        LOG.warning(columnMissing);
        return null;
    }
}
