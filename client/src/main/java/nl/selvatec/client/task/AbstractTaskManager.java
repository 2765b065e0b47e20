package nl.selvatec.client.task;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.logging.Level;
import java.util.logging.Logger;

import nl.selvatec.client.farm.model.FarmManager;
import nl.selvatec.client.model.ItemIdType;
import nl.selvatec.client.util.ProjectObjectInput;

import org.netbeans.api.project.Project;
import org.openide.filesystems.FileObject;
import org.openide.filesystems.FileSystem;
import org.openide.filesystems.FileUtil;
import org.openide.util.Exceptions;
import org.openide.util.Lookup;

/**
 * Stores the tasks of one type in a farm: each as a Java-serialised file named after the task in
 * the folder of the type (for example {@code STK/} for spray tasks).
 */
public abstract class AbstractTaskManager<T extends Task> {

    private static final Logger LOG = Logger.getLogger(AbstractTaskManager.class.getName());
    private final ItemIdType type;
    private final Class<T> taskClass;

    protected AbstractTaskManager(ItemIdType type, Class<T> taskClass) {
        this.type = type;
        this.taskClass = taskClass;
    }

    public FileObject getStorageFolder(Project project) {
        try {
            return FileUtil.createFolder(project.getProjectDirectory(), type.defaultFolderName());
        } catch (IOException ex) {
            throw new IllegalStateException(ex);
        }
    }

    /**
     * Writes a new task into the folder of its farm, under a free name derived from the task's.
     *
     * @return the new file, or null when the task's farm is not open
     */
    protected FileObject add(T task) {
        Project farm = Lookup.getDefault().lookup(FarmManager.class).findFarmProject(task.getURI());
        if (farm == null) {
            LOG.log(Level.WARNING, "No open farm for task {0}", task.getURI());
            return null;
        }
        FileObject folder = getStorageFolder(farm);
        String name = task.getName() == null || task.getName().isEmpty() ? task.getItemIdNumber() : task.getName();
        String fileName = FileUtil.findFreeFileName(folder, name.replaceAll("[\\\\/:*?\"<>|]", "_"), type.defaultExt());
        FileObject[] file = new FileObject[1];
        try {
            // created and written in one atomic action: the folder's node sees the file once it
            // holds the task
            folder.getFileSystem().runAtomicAction(new FileSystem.AtomicAction() {

                @Override
                public void run() throws IOException {
                    file[0] = folder.createData(fileName, type.defaultExt());
                    save(task, file[0]);
                }
            });
            return file[0];
        } catch (IOException ex) {
            Exceptions.printStackTrace(ex);
            return null;
        }
    }

    public T load(FileObject file) {
        try (ObjectInputStream ois = ProjectObjectInput.open(file.getInputStream())) {
            return taskClass.cast(ois.readObject());
        } catch (IOException | ClassNotFoundException | ClassCastException ex) {
            LOG.log(Level.WARNING, "Cannot read task " + file.getPath(), ex);
            return null;
        }
    }

    public void save(T task, FileObject file) {
        try (ObjectOutputStream oos = new ObjectOutputStream(file.getOutputStream())) {
            oos.writeObject(task);
        } catch (IOException ex) {
            Exceptions.printStackTrace(ex);
        }
    }
}
