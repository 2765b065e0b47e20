/*
 * Registered as the IsobusManager service, this class finds task data folders as the children of
 * an "Isobus" folder under the project's import folder. FileUtil.createFolder returns that folder
 * if it already exists and creates it otherwise.
 */
package nl.selvatec.client.isobus.type;

import java.io.IOException;

import nl.selvatec.client.imp.ImportProcessor;
import nl.selvatec.client.isobus.model.IsobusManager;
import nl.selvatec.client.logging.AppLogFactory;
import nl.selvatec.client.logging.AppLogger;

import org.netbeans.api.project.Project;
import org.openide.filesystems.FileObject;
import org.openide.filesystems.FileUtil;
import org.openide.util.Exceptions;
import org.openide.util.lookup.ServiceProvider;

/**
 * Task data folders are the children of the project's Isobus import folder.
 */
@ServiceProvider(service = IsobusManager.class)
public class IsobusManagerImpl implements IsobusManager {

    public static final String ISOBUS_FOLDER = "Isobus";
    private static final AppLogger LOG = AppLogFactory.getLogger(IsobusManagerImpl.class);

    @Override
    public FileObject[] getTaskDataFolders(Project project) {
        final FileObject isobusFolder = getIsobusFolder(project);
        return isobusFolder.getChildren();
    }

    /**
     * If the folder cannot be created, the IOException is printed and null is returned;
     * getTaskDataFolders then calls getChildren on that null.
     */
    public FileObject getIsobusFolder(Project project) {
        FileObject isobusFolder = null;
        try {
            isobusFolder = FileUtil.createFolder(ImportProcessor.Util.getImportFolder(project), ISOBUS_FOLDER);
        } catch (IOException ex) {
            Exceptions.printStackTrace(ex);
        }
        return isobusFolder;
    }
}
