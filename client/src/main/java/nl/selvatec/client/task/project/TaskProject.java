/*
 * Represents a project folder whose Tasks subfolder holds task files, and serves the treatment
 * zones of all those tasks as one list of shapes. The first getShapes call creates Tasks if
 * needed, loads each child through the TaskManager from the default lookup, and registers this
 * object as a listener on Tasks. After that, fileDataCreated and fileDeleted keep the list in step
 * with the files, and zonesByFile records which zones came from which file. importShapes writes
 * new shapes as a fresh task file, and they reach the list through that file's creation event. The
 * lookup exposes the state, logical view, information, actions and copy and delete operations.
 */
package nl.selvatec.client.task.project;

import java.beans.PropertyChangeListener;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import nl.selvatec.client.geometry.model.GeometryContainer;
import nl.selvatec.client.geometry.model.Shape;
import nl.selvatec.client.task.model.Task;
import nl.selvatec.client.task.model.TaskManager;
import nl.selvatec.client.task.model.TreatmentZone;
import nl.selvatec.client.task.type.TaskDataObject;

import org.netbeans.api.project.Project;
import org.netbeans.api.project.ProjectInformation;
import org.netbeans.spi.project.ActionProvider;
import org.netbeans.spi.project.CopyOperationImplementation;
import org.netbeans.spi.project.DeleteOperationImplementation;
import org.netbeans.spi.project.ProjectState;
import org.netbeans.spi.project.ui.support.DefaultProjectOperations;
import org.openide.filesystems.FileAttributeEvent;
import org.openide.filesystems.FileChangeListener;
import org.openide.filesystems.FileEvent;
import org.openide.filesystems.FileObject;
import org.openide.filesystems.FileRenameEvent;
import org.openide.filesystems.FileSystem;
import org.openide.filesystems.FileUtil;
import org.openide.loaders.DataObject;
import org.openide.loaders.DataObjectNotFoundException;
import org.openide.util.Exceptions;
import org.openide.util.ImageUtilities;
import org.openide.util.Lookup;
import org.openide.util.lookup.Lookups;

public class TaskProject implements Project, GeometryContainer<TreatmentZone>, FileChangeListener {

    /**
     * Classpath resource of the project icon, loaded by TaskProjectInfo.
     */
    public final static String PROJECT_ICON = "nl/selvatec/client/task/project/TaskProject.png";
    private final FileObject projectDir;
    /**
     * Supplied by the caller; it is put in the lookup and told when the project is deleted.
     */
    private final ProjectState state;
    private final static Logger LOGGER = Logger.getLogger("nl.selvatec.client.task.project");
    private final static String IMPORTED_TASK = "ImportedTask";
    private Lookup lkp;
    /**
     * Null until the first getShapes call; from then on it is the single list that getShapes
     * returns and that the file listener methods update.
     */
    private List<TreatmentZone> shapes;
    /**
     * The zones of each loaded task file, so that they leave the list when the file is deleted.
     */
    private final Map<FileObject, List<TreatmentZone>> zonesByFile = new HashMap<>();

    public TaskProject(FileObject projectDir, ProjectState state) {
        this.projectDir = projectDir;
        this.state = state;
    }

    @Override
    public FileObject getProjectDirectory() {
        return projectDir;
    }

    @Override
    public Lookup getLookup() {
        // Built on the first call and reused afterwards, so every caller sees the same objects,
        // including one TaskLogicalView and one ActionProviderImpl.
        if (lkp == null) {
            lkp = Lookups.fixed(
                    new Object[]{
                        this,
                        state, //allow outside code to mark the project as needing saving
                        new ActionProviderImpl(),
                        new TaskLogicalView(this),
                        new TaskProjectInfo(), //Project information implementation
                        new TaskProjectOperations() //what the copy and delete actions work on
                    });
        }

        return lkp;
    }

    /**
     * Returns the Tasks child of the project folder. A missing folder is created only if create is
     * true; a failed creation is printed and null is returned, and a missing folder with create
     * false also gives null.
     */
    public FileObject getTasksFolder(boolean create) {
        FileObject result = projectDir.getFileObject("Tasks");
        if (result == null && create) {
            try {
                result = projectDir.createFolder("Tasks");
            } catch (IOException ioe) {
                Exceptions.printStackTrace(ioe);
            }
        }
        return result;
    }

    @Override
    public List<TreatmentZone> getShapes() {
        // The listener is attached only here, so created or deleted task files are tracked only
        // once the shapes have been asked for.
        if (shapes == null) {
            FileObject tasksDir = getTasksFolder(true);
            tasksDir.addFileChangeListener(this);
            TaskManager taskManager = Lookup.getDefault().lookup(TaskManager.class);
            assert taskManager != null;
            shapes = new ArrayList<>();
            // Every child of Tasks is loaded as a task, whatever its extension; a file that cannot
            // be read is skipped.
            for (FileObject taskFile : tasksDir.getChildren()) {
                addTask(taskFile, taskManager.load(taskFile));
            }
        }
        return shapes;
    }

    /**
     * A null task, such as one from an unreadable file, adds nothing. Otherwise its zones are
     * recorded under the file for fileDeleted and appended to shapes, which must already exist.
     */
    private void addTask(FileObject taskFile, Task task) {
        if (task != null) {
            zonesByFile.put(taskFile, task.getTreatmentZones());
            shapes.addAll(task.getTreatmentZones());
        }
    }

    @Override
    public String toString() {
        return projectDir.getName();
    }

    public String getDisplayName() {
        return projectDir.getName();
    }

    @Override
    public void importShapes(List<Shape> shapes) {
        // Here shapes is the parameter, which hides the field. The new zones are not added to the
        // field directly; they reach it through fileDataCreated or through the loading done by the
        // first getShapes call.
        List<TreatmentZone> treatmentZones = new ArrayList<>();
        for (Shape shape : shapes) {
            // Each shape's geometry, name and value are copied into a new zone; an empty input
            // still writes a task with no zones.
            TreatmentZone tz = new TreatmentZone();
            tz.setGeometry(shape.getGeometry());
            tz.setName(shape.getName());
            tz.setValue(shape.getValue());
            treatmentZones.add(tz);
        }
        FileObject tasksFolder = getTasksFolder(true);
        // Picks a name based on ImportedTask that no existing tsk file in Tasks uses, so repeated
        // imports add new files instead of overwriting earlier ones.
        String name = FileUtil.findFreeFileName(tasksFolder, IMPORTED_TASK, "tsk");
        LOGGER.log(Level.FINEST, "found free filename: {0}", name);
        // On IOException nothing is saved and the error is only logged. The file is created and
        // written in one atomic action, so that its creation is reported once it holds the task.
        try {
            tasksFolder.getFileSystem().runAtomicAction(new FileSystem.AtomicAction() {

                @Override
                public void run() throws IOException {
                    FileObject taskFile = tasksFolder.createData(name, "tsk");
                    Task task = new Task();
                    task.setTreatmentZones(treatmentZones);
                    TaskManager taskManager = Lookup.getDefault().lookup(TaskManager.class);
                    taskManager.save(task, taskFile);
                }
            });
        } catch (IOException ex) {
            Exceptions.printStackTrace(ex);
        }
    }

    @Override
    public void importSources(DataObject dataObject) {
    }

    @Override
    public Shape.ShapeType getShapeType() {
        return Shape.ShapeType.TREATMENT_ZONE;
    }

    @Override
    public boolean supports(Shape.ShapeType shapeType) {
        // Only treatment zones are accepted; a null shapeType throws NullPointerException.
        return shapeType.equals(Shape.ShapeType.TREATMENT_ZONE);
    }

    @Override
    public void fileFolderCreated(FileEvent fe) {
    }

    @Override
    public void fileDataCreated(FileEvent fe) {
        // The loaded task's zones are appended to shapes, and files with no DataObject are ignored.
        try {
            DataObject newDataObject = DataObject.find(fe.getFile());
            // Only task data objects are read, so other new files in Tasks add no zones here.
            if (newDataObject instanceof TaskDataObject) {
                addTask(fe.getFile(), newDataObject.getLookup().lookup(Task.class));
            }
        } catch (DataObjectNotFoundException ex) {
        }
    }

    @Override
    public void fileChanged(FileEvent fe) {
    }

    @Override
    public void fileDeleted(FileEvent fe) {
        // The deleted file can no longer be read, so its zones are taken from those it was loaded
        // with.
        List<TreatmentZone> zones = zonesByFile.remove(fe.getFile());
        if (zones != null) {
            // removeAll drops every element of shapes that is equal to one of the file's zones.
            shapes.removeAll(zones);
        }
    }

    @Override
    public void fileRenamed(FileRenameEvent fe) {
    }

    @Override
    public void fileAttributeChanged(FileAttributeEvent fe) {
    }

    private final class TaskProjectInfo implements ProjectInformation {

        @Override
        public Icon getIcon() {
            // A new icon is built from PROJECT_ICON on each call.
            return new ImageIcon(ImageUtilities.loadImage(PROJECT_ICON));
        }

        @Override
        public String getName() {
            // The name and the display name are both the project folder's name.
            return getProjectDirectory().getName();
        }

        @Override
        public String getDisplayName() {
            return getName();
        }

        @Override
        public void addPropertyChangeListener(PropertyChangeListener pcl) {
            //do nothing
        }

        @Override
        public void removePropertyChangeListener(PropertyChangeListener pcl) {
            //do nothing
        }

        @Override
        public Project getProject() {
            return TaskProject.this;
        }
    }

    /**
     * The project's files for copying and deleting it: the Tasks folder; there are no metadata
     * files.
     */
    private final class TaskProjectOperations implements DeleteOperationImplementation, CopyOperationImplementation {

        @Override
        public List<FileObject> getMetadataFiles() {
            return new ArrayList<>();
        }

        @Override
        public List<FileObject> getDataFiles() {
            // Passing true creates Tasks when it is absent, so there is a folder to copy or
            // delete.
            List<FileObject> files = new ArrayList<>();
            files.add(getTasksFolder(true));
            return files;
        }

        @Override
        public void notifyDeleting() {
        }

        @Override
        public void notifyDeleted() {
            // Reports the deletion to the ProjectState given at construction.
            state.notifyDeleted();
        }

        @Override
        public void notifyCopying() {
        }

        @Override
        public void notifyCopied(Project original, File originalPath, String newName) {
        }
    }

    private final class ActionProviderImpl implements ActionProvider {

        /**
         * Copy and delete are the only commands; this array itself is returned to callers.
         */
        private String[] supported = new String[]{
            ActionProvider.COMMAND_DELETE,
            ActionProvider.COMMAND_COPY,};

        @Override
        public String[] getSupportedActions() {
            return supported;
        }

        @Override
        public void invokeAction(String string, Lookup lookup) throws IllegalArgumentException {
            // Here commands are compared ignoring case, while isActionEnabled matches them
            // exactly; any other command does nothing.
            if (string.equalsIgnoreCase(ActionProvider.COMMAND_DELETE)) {
                DefaultProjectOperations.performDefaultDeleteOperation(TaskProject.this);
            }
            if (string.equalsIgnoreCase(ActionProvider.COMMAND_COPY)) {
                DefaultProjectOperations.performDefaultCopyOperation(TaskProject.this);
            }
        }

        @Override
        public boolean isActionEnabled(String command, Lookup lookup) throws IllegalArgumentException {
            // Delete and copy are always enabled; any other command throws
            // IllegalArgumentException carrying the command.
            switch (command) {
                case ActionProvider.COMMAND_DELETE:
                    return true;
                case ActionProvider.COMMAND_COPY:
                    return true;
                default:
                    throw new IllegalArgumentException(command);
            }
        }
    }
}
