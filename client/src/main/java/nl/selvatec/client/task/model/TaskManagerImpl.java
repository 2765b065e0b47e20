/*
 * Saves one Task to a NetBeans FileObject with Java serialization and loads it back, and is
 * registered as the TaskManager service so the platform lookup can find it. Loading builds its
 * object stream through ProjectObjectInput, while saving uses a plain ObjectOutputStream. I/O
 * errors are reported with Exceptions.printStackTrace instead of being thrown.
 */
package nl.selvatec.client.task.model;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.logging.Level;
import java.util.logging.Logger;

import nl.selvatec.client.util.ProjectObjectInput;

import org.openide.filesystems.FileObject;
import org.openide.util.Exceptions;
import org.openide.util.lookup.ServiceProvider;

/**
 * Manage the loading of saving of tasks to and from local storage
 *
 */
@ServiceProvider(service = TaskManager.class)
public class TaskManagerImpl implements TaskManager {

    private static final Logger LOGGER = Logger.getLogger(TaskManagerImpl.class.getName());

    @Override
    public Task load(FileObject fileObject) {
        LOGGER.log(Level.FINEST, "loading Task object from file {0}", fileObject.getName());
        // Stays null if the file cannot be read or deserialized, so callers get null rather than
        // an exception.
        Task task = null;
        try (ObjectInputStream ois = ProjectObjectInput.open(fileObject.getInputStream())) {
            task = (Task) ois.readObject();
        } catch (ClassNotFoundException | IOException ex) {
            Exceptions.printStackTrace(ex);
        }
        return task;
    }

    @Override
    public void save(Task task, FileObject fileObject) {
        LOGGER.log(Level.FINEST, "Saving task object to file {0}", fileObject.getName());
        // This check runs only when assertions are enabled; otherwise a file with any extension is
        // written.
        assert "tsk".equals(fileObject.getExt()) : "Task FileObjects should always have the task extention (tsk)";
        //serialize to file
        try (ObjectOutputStream oos = new ObjectOutputStream(fileObject.getOutputStream())) {
            // Closing the stream at the end of the try-with-resources block flushes the serialized
            // bytes into the file.
            oos.writeObject(task);
        } catch (IOException ex) {
            Exceptions.printStackTrace(ex);
        }
    }
}
