/*
 * Recognizes a folder named Implements, in any letter case, as a project only when its parent
 * folder is itself a FleetProject, and loads such folders as ImplementProject instances.
 * loadProject reuses isProject, so both rules apply again at load time. Saving writes nothing; it
 * only fails when the project directory is no longer valid.
 */
package nl.selvatec.client.fleet;

import java.io.IOException;

import org.netbeans.api.project.Project;
import org.netbeans.api.project.ProjectManager;
import org.netbeans.spi.project.ProjectFactory;
import org.netbeans.spi.project.ProjectState;
import org.openide.filesystems.FileObject;
import org.openide.util.Exceptions;

public class ImplementProjectFactory implements ProjectFactory {

    public static final String IMPLEMENT_DIR = "Implements";
    public static final String ICON = "nl/selvatec/client/fleet/implement.png";

    @Override
    public boolean isProject(FileObject projectDirectory) {
        // The name test runs first, so the parent lookup through the project manager happens only
        // for folders named Implements.
        return isImplementProjectDirectory(projectDirectory) && hasFleetProjectParent(projectDirectory);
    }

    private boolean isImplementProjectDirectory(FileObject projectDirectory) {
        return projectDirectory.getName().equalsIgnoreCase(IMPLEMENT_DIR);
    }

    private boolean hasFleetProjectParent(FileObject projectDirectory) {
        Project parentProject = null;
        // Any failure of the parent lookup is printed and treated as having no parent, so the
        // folder is not taken as a project.
        try {
            parentProject = ProjectManager.getDefault().findProject(projectDirectory.getParent());
        } catch (Exception ex) {
            Exceptions.printStackTrace(ex);
        }

        return parentProject != null && parentProject instanceof FleetProject;
    }

    @Override
    public Project loadProject(FileObject dir, ProjectState state) throws IOException {
        // Returning null tells the project manager this factory does not own the folder.
        return isProject(dir) ? new ImplementProject(dir, state) : null;
    }

    @Override
    public void saveProject(Project project) throws IOException, ClassCastException {
        FileObject projectRoot = project.getProjectDirectory();
        // Nothing is persisted here; the only check is that the directory still exists.
        if (!projectRoot.isValid()) {
            throw new IOException("Project dir " + projectRoot.getPath() + " deleted,"
                    + " cannot save project");
        }
    }
}
