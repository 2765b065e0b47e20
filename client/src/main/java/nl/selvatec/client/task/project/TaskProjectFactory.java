package nl.selvatec.client.task.project;

import java.io.IOException;

import org.netbeans.api.project.Project;
import org.netbeans.spi.project.ProjectFactory;
import org.netbeans.spi.project.ProjectState;
import org.openide.filesystems.FileObject;
import org.openide.util.lookup.ServiceProvider;

/**
 * Recognises a task project: a folder holding a {@code Tasks} folder.
 */
@ServiceProvider(service = ProjectFactory.class)
public class TaskProjectFactory implements ProjectFactory {

    /**
     * The same folder name that TaskProject reads and creates.
     */
    public static final String TASKS_FOLDER = "Tasks"; //NOI18N

    @Override
    public boolean isProject(FileObject projectDirectory) {
        FileObject tasks = projectDirectory.getFileObject(TASKS_FOLDER);
        // A plain file named Tasks does not make a project.
        return tasks != null && tasks.isFolder();
    }

    @Override
    public Project loadProject(FileObject dir, ProjectState state) throws IOException {
        // Returns null for a folder that is not a task project, so another factory can claim it.
        return isProject(dir) ? new TaskProject(dir, state) : null;
    }

    @Override
    public void saveProject(Project project) throws IOException, ClassCastException {
        // the tasks are saved as they are imported
    }
}
