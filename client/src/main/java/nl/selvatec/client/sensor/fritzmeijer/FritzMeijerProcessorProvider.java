/*
 * Recognises FritzMeijer sensor CSV files and supplies the file-chooser description for them.
 * isSupported accepts a file only when its name ends in a listed extension, compared
 * case-insensitively, and its header matches the FritzMeijer file description columns as checked
 * by SensorUtil.
 */
package nl.selvatec.client.sensor.fritzmeijer;

import java.util.Arrays;
import java.util.List;

import nl.selvatec.client.logging.AppLogFactory;
import nl.selvatec.client.logging.AppLogger;
import nl.selvatec.client.sensor.SensorProcessorProvider;
import nl.selvatec.client.sensor.SensorUtil;
import nl.selvatec.client.util.FilePickerUtil;

import org.openide.filesystems.FileObject;
import org.openide.util.NbBundle;

/**
 * Sensor File Processor Provider for .CSV files of FritzMeijer sensor type
 */
public class FritzMeijerProcessorProvider implements SensorProcessorProvider {

    private static final AppLogger LOG = AppLogFactory.getLogger(FritzMeijerProcessorProvider.class);
    /**
     * Computed once per instance from the resource bundle, filled in with the extension list, and
     * returned unchanged by getFormatDescription.
     */
    private final String filefilterDescription
            = NbBundle.getMessage(FritzMeijerProcessorProvider.class, "sensor.fritzmeijer.processorprovider.filefilter.description", FilePickerUtil.getFileFilterTypeString(getSupportedExtentions()));

    @Override
    public List<String> getSupportedExtentions() {
        return Arrays.asList(new String[]{".csv"});
    }

    @Override
    public boolean isSupported(FileObject sensorFile) {
        String fileName = sensorFile.getNameExt();
        // lastIndexOf takes the final dot, so "data.backup.CSV" gives ".CSV", which lowercases to
        // ".csv" and matches; a name with no dot is rejected before substring could fail.
        int dotIndex = fileName.lastIndexOf(".");
        if (dotIndex < 0) {
            return false;
        }
        // The extension keeps its leading dot so it can match list entries like ".csv".
        String fileExtension = fileName.substring(dotIndex);
        
        //check if the extention is correct
        if (!getSupportedExtentions().contains(fileExtension.toLowerCase())) {
            return false;
        }
        
        //check if the header is what the FritzMeijer processor expects
        if (!SensorUtil.hasValidHeader(sensorFile, FritzMeijerFileDescription.values())) {
            return false;
        }
        return true;
    }

    @Override
    public String getFormatDescription() {
        return filefilterDescription;
    }

    @Override
    public FritzMeijerFileProcessor getProcessor(FileObject sensorFile) {
        return null;
    }
}
