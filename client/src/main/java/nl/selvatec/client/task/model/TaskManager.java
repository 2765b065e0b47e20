package nl.selvatec.client.task.model;

import org.openide.filesystems.FileObject;

/**
 *
 * TaskManager is responsible for saving an loading Task objects. It provides an
 * indirection between the Task objects and the way in which they are
 * persistet.
 *
 */
public interface TaskManager {

    /**
     * Reads a Task back from the given file.
     */
    public Task load(FileObject file);

    /**
     * Persists the task into the given file.
     */
    public void save(Task task, FileObject file);
}
