/*
 * Recognizes Greenseeker sensor exports. A file qualifies when its extension is .dbf and its
 * header matches either the borne or the normal field layout, both checked through SensorUtil. The
 * user-facing format description comes from the resource bundle, with the supported extensions
 * filled in. getProcessor runs the same two header checks and returns null whatever they find.
 */
package nl.selvatec.client.sensor.greenseeker;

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
 * This provider generates processors for a specific file type.
 */
public class GreenseekerProcessorProvider implements SensorProcessorProvider {

    private static final AppLogger LOG = AppLogFactory.getLogger(GreenseekerProcessorProvider.class);
    /**
     * Built once per instance while fields initialize; calling getSupportedExtentions here works
     * because it reads no instance state.
     */
    private final String formatDescription = NbBundle.getMessage(this.getClass(),
            "sensor.greenseeker.fileprocessor.formatdescription",
            FilePickerUtil.getFileFilterTypeString(getSupportedExtentions()));

    private static final int HEADER_LENGTH_NORMAL = 480;
    private static final int HEADER_LENGTH_BORNE = 672;

    @Override
    public List<String> getSupportedExtentions() {
        return Arrays.asList(".dbf");
    }

    @Override
    public boolean isSupported(FileObject sensorFile) {

        // getExt gives the extension without its dot, so one is prepended to match entries such as
        // ".dbf"; a file named data.DBF gives ".DBF", which the case-sensitive contains call
        // rejects.
        String fileExtension = "." + sensorFile.getExt();
        if (!this.getSupportedExtentions().contains(fileExtension)) {
            return false;
        }

        // Rejects the file only when neither layout matches; the borne check runs first and the
        // normal check runs only if it fails.
        if (!SensorUtil.hasValidHeader(sensorFile, GreenseekerFileDescriptionBorne.values())
                && !SensorUtil.hasValidHeader(sensorFile, GreenseekerFileDescriptionNormal.values())) {
            return false;
        }
        return true;
    }

    @Override
    public String getFormatDescription() {
        return formatDescription;
    }

    @Override
    public GreenseekerFileProcessor getProcessor(FileObject sensorFile) {
        if (SensorUtil.hasValidHeader(sensorFile, GreenseekerFileDescriptionBorne.values())
                || SensorUtil.hasValidHeader(sensorFile, GreenseekerFileDescriptionNormal.values())) {
            // no processor is provided for these formats
        }

        return null;
    }
}
