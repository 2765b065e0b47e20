/*
 * Stores a Fleet as one Java-serialized object in a project file and reads it back. Saving also
 * renames the enclosing project folder to match the fleet's name. load returns null rather than
 * throwing, so callers must handle a missing fleet.
 */
package nl.selvatec.client.fleet;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.logging.Level;
import java.util.logging.Logger;

import nl.selvatec.client.fleet.model.Fleet;
import nl.selvatec.client.fleet.model.FleetManager;
import nl.selvatec.client.util.ProjectObjectInput;

import org.netbeans.api.project.Project;
import org.netbeans.api.project.ProjectManager;
import org.netbeans.spi.project.ui.support.DefaultProjectOperations;
import org.openide.filesystems.FileObject;
import org.openide.filesystems.FileUtil;
import org.openide.util.Exceptions;

/**
 * This FleetManager implementation writes the Fleet object to a file, using
 * Java serialization.
 */
public class FleetManagerImpl implements FleetManager {

    private static final Logger LOGGER = Logger.getLogger("nl.selvatec.client.fleet");

    @Override
    public Fleet load(FileObject fileObject) {
        Fleet fleet = null;
        // A read failure or an unresolvable class is only logged, and it leaves fleet null, which
        // is then returned.
        try (ObjectInputStream ois = ProjectObjectInput.open(fileObject.getInputStream())) {
            fleet = (Fleet) ois.readObject();
        } catch (ClassNotFoundException | IOException ex) {
            LOGGER.log(Level.WARNING, "Could not load fleet from file", ex.getMessage());
        }

        return fleet;
    }

    @Override
    public void save(Fleet fleet, FileObject fileObject) {
        // A failed write is only printed, and the rename step below still runs.
        try (ObjectOutputStream oos = new ObjectOutputStream(fileObject.getOutputStream())) {
            oos.writeObject(fleet);
        } catch (IOException ex) {
            Exceptions.printStackTrace(ex);
        }
        
        // Correct the fleet name on the file system
        try {
            FileObject projectDir = fileObject.getParent();
            // The file's parent folder is taken as the project directory. For example, a folder
            // Alpha holding a fleet named Beta is renamed to Beta, or to a free variant of Beta if
            // a sibling folder already uses that name.
            if (!projectDir.getName().equals(fleet.getName())) {
                String actualNewName = FileUtil.findFreeFolderName(projectDir.getParent(), fleet.getName());
                Project project = ProjectManager.getDefault().findProject(projectDir);
                DefaultProjectOperations.performDefaultRenameOperation(project, actualNewName);
            }
        } catch (IOException ex) {
            Exceptions.printStackTrace(ex);
        }
    }  
}
