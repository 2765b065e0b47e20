/*
 * Handles ISOBUS task data import as a registered ImportProcessor service, and accepts only a file
 * named taskdata with an xml extension, ignoring case. doImport finds the file's DataObject, then
 * gets the project's Isobus import folder through getIsobusImportFolder, which creates it on first
 * use. It then makes a new, uniquely named subfolder there and hands the DataObject and that
 * subfolder to copySourceFiles. getImportNode uses the same folder helper and wraps the folder's
 * node in IsobusRootNode for the project view. Failures are logged, not thrown, so callers get no
 * exception from an IOException.
 */
package nl.selvatec.client.isobus.imp;

import java.io.IOException;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.Icon;

import nl.selvatec.client.imp.AbstractImportProcessor;
import nl.selvatec.client.imp.ImportProcessor;
import nl.selvatec.client.logging.AppLogFactory;

import org.netbeans.api.project.Project;
import org.openide.filesystems.FileObject;
import org.openide.filesystems.FileUtil;
import org.openide.loaders.DataFolder;
import org.openide.loaders.DataObject;
import org.openide.nodes.Node;
import org.openide.util.Exceptions;
import org.openide.util.ImageUtilities;
import org.openide.util.lookup.ServiceProvider;

@ServiceProvider(service = ImportProcessor.class)
public class IsobusImportProcessor extends AbstractImportProcessor {

    private static final Logger LOGGER = Logger.getLogger(IsobusImportProcessor.class.getName());
    private static final String IMPORTED_TASKFILES_FOLDER = "Isobus";
    private static final Icon ICON = ImageUtilities.loadImageIcon("nl/selvatec/client/isobus/imp/iso_add.png", true);

    @Override
    public String[] getSupportedExtentions() {
        // Both cases are listed for the file filter, while isSupported compares case-insensitively
        // and also requires the base name.
        return new String[]{"XML", "xml"};
    }

    @Override
    public boolean isSupported(FileObject importFile) {
        // Example: TASKDATA.XML passes, but taskdata2.xml or tasks.xml fail the name check.
        return "xml".equalsIgnoreCase(importFile.getExt()) && "taskdata".equalsIgnoreCase(importFile.getName());
    }

    @Override
    public String getFormatDescription() {
        return Bundle.isobus_taskdata_format_description();
    }

    @Override
    public Icon getIcon() {
        return ICON;
    }

    @Override
    public void doImport(FileObject importFile, Project project) throws IllegalArgumentException {
        // This check runs only when assertions are enabled; otherwise an unsupported file goes
        // through the same copy steps.
        assert isSupported(importFile) : " unsupported import file provided to doImport";
        try {
            final DataObject taskDataObject = DataObject.find(importFile);
            final FileObject isobusFolder = getIsobusImportFolder(project);
            // The free name is derived from the imported file's base name, so repeated imports of
            // taskdata get separate folders instead of failing on a name clash.
            final FileObject destination = isobusFolder.createFolder(FileUtil.findFreeFolderName(isobusFolder, importFile.getName()));
            copySourceFiles(taskDataObject, destination);
            AppLogFactory.getLogger(IsobusImportProcessor.class).info(Bundle.isobus_importer_succesfull_import());
        } catch (IOException ex) {
            LOGGER.log(Level.SEVERE, "Import of isobus taskfile {0} failed with exception {1}", new Object[]{importFile.getPath(), ex.getMessage()});
            AppLogFactory.getLogger(IsobusImportProcessor.class).error(Bundle.isobus_importer_failed_import());
        }
    }

    @Override
    public void process(FileObject importFile, Project project) throws IllegalArgumentException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public <T> void process(FileObject importFile, Project project, List<T> toPopulate) throws IllegalArgumentException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public Node getImportNode(Project project) {
        try {
            final FileObject isobusFolder = getIsobusImportFolder(project);
            final DataFolder dataFolder = DataFolder.findFolder(isobusFolder);
            assert (dataFolder != null);
            return new IsobusRootNode(project, dataFolder.getNodeDelegate());
        } catch (IOException ex) {
            LOGGER.log(Level.SEVERE, "Could not find or create folder {0} with the exception {1}", new Object[]{IMPORTED_TASKFILES_FOLDER, ex});
            Exceptions.printStackTrace(ex);
        }
        return null;
    }

    /**
     * Looks up the Isobus subfolder of the project's import folder first and creates it only when
     * absent, so existing imports are reused and never replaced.
     */
    FileObject getIsobusImportFolder(Project project) throws IOException {
        final FileObject projectImportFolder = ImportProcessor.Util.getImportFolder(project);
        FileObject isobusImportFolder = projectImportFolder.getFileObject(IMPORTED_TASKFILES_FOLDER);
        if (isobusImportFolder == null) {
            isobusImportFolder = projectImportFolder.createFolder(IMPORTED_TASKFILES_FOLDER);
        }
        return isobusImportFolder;
    }
}
