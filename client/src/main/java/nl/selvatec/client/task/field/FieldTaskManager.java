package nl.selvatec.client.task.field;

import org.netbeans.api.project.Project;
import org.openide.filesystems.FileObject;

/**
 * Stores the field tasks of a farm, each as a {@code *.ftk} file in the farm's storage folder.
 * Found through {@code Lookup.getDefault().lookup(FieldTaskManager.class)}.
 */
public interface FieldTaskManager {

    /**
     * @return the folder of the farm's field tasks, created when missing
     */
    FileObject getStorageFolder(Project project);

    /**
     * Stores a new task in the folder of the farm that the task belongs to.
     */
    void addFieldTask(FieldTask task);

    /**
     * Reads a field task from one of the stored task files.
     */
    FieldTask load(FileObject file);

    /**
     * Writes the task into the given file.
     */
    void save(FieldTask task, FileObject file);
}
