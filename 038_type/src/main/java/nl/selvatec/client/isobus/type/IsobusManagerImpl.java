package nl.selvatec.client.isobus.type;

import java.io.IOException;

import nl.selvatec.client.isobus.model.IsobusManager;
import nl.selvatec.client.logging.AppLogFactory;
import nl.selvatec.client.logging.AppLogger;

import org.netbeans.api.project.Project;
import org.openide.filesystems.FileObject;
import org.openide.util.Exceptions;

/**
 * Task data folders are the children of the project's ISO11783 folder.
 */
public class IsobusManagerImpl implements IsobusManager {

    public static final String ISOBUS_FOLDER = "ISO11783";
    private static final AppLogger LOG = AppLogFactory.getLogger(IsobusManagerImpl.class);

    @Override
    public FileObject[] getTaskDataFolders(Project project) {
        final FileObject isobusFolder = getIsobusFolder(project);
        return isobusFolder.getChildren();
    }

    /**
     * Creates the folder when it is missing. If creation fails, the stack trace is printed and
     * null is returned.
     */
    public FileObject getIsobusFolder(Project project) {
        FileObject isobusFolder = project.getProjectDirectory().getFileObject(ISOBUS_FOLDER);
        if (isobusFolder == null) {
            // create ISO11783
            try {
                isobusFolder = project.getProjectDirectory().createFolder(ISOBUS_FOLDER);
            } catch (IOException ex) {
                Exceptions.printStackTrace(ex);
            }
        }
        return isobusFolder;
    }
}
