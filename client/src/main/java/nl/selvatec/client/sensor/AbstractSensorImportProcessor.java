package nl.selvatec.client.sensor;

import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import nl.selvatec.client.imp.AbstractImportProcessor;
import nl.selvatec.client.imp.ImportProcessor;

import org.netbeans.api.project.Project;
import org.openide.filesystems.FileObject;
import org.openide.loaders.DataFolder;
import org.openide.loaders.DataObject;
import org.openide.nodes.Node;

/**
 * The importers of sensor files: a file is copied into the sensor's folder under the farm's
 * import folder ({@link #SENSOR_FOLDER}), and the copy is processed into the farm's grid.
 */
public abstract class AbstractSensorImportProcessor extends AbstractImportProcessor {

    /**
     * Fixed folder name, not translated.
     */
    public static final String SENSOR_FOLDER = "Sensor"; //NOI18N
    private static final Logger LOGGER = Logger.getLogger(AbstractSensorImportProcessor.class.getName());

    /**
     * The name of the format in the log messages.
     */
    protected abstract String getLogDisplayName();

    /**
     * The folder the imported files of this sensor go into, created when missing.
     */
    protected abstract FileObject getSensorImportSubFolder(Project project) throws IOException;

    /**
     * The pattern of the names of this sensor's files.
     */
    protected abstract String getFileDateFormat();

    /**
     * The Sensor folder under the project's import folder.
     */
    protected FileObject getSensorImportRootFolder(Project project) throws IOException {
        return getSubFolder(ImportProcessor.Util.getImportFolder(project), SENSOR_FOLDER);
    }

    @Override
    public void doImport(FileObject importFile, Project project) throws IllegalArgumentException {
        try {
            FileObject folder = getSensorImportSubFolder(project);
            // The file is copied first and the copy is processed. It is looked up by the original
            // name and extension, so the copy must keep that name.
            copySourceFiles(DataObject.find(importFile), folder);
            process(folder.getFileObject(importFile.getNameExt()), project);
        } catch (IOException ex) {
            // A failed import is only logged; nothing reaches the caller.
            LOGGER.log(Level.SEVERE, "Import of sensor file " + importFile.getPath() + " failed", ex);
        }
    }

    @Override
    public Node getImportNode(Project project) {
        try {
            // The node is that of this sensor's own import folder.
            return DataFolder.findFolder(getSensorImportSubFolder(project)).getNodeDelegate();
        } catch (IOException ex) {
            LOGGER.log(Level.SEVERE, "Could not find or create the sensor import folder", ex);
            // Null when the folder can neither be found nor created.
            return null;
        }
    }
}
