package nl.selvatec.client.spray;

import org.netbeans.api.project.Project;
import org.openide.filesystems.FileObject;

/**
 * Stores the spray tasks of a farm, each as a {@code *.stk} file in the farm's {@code STK} folder.
 * Found through {@code Lookup.getDefault().lookup(SprayTaskManager.class)}.
 */
public interface SprayTaskManager {

    /**
     * @return the folder of the farm's spray tasks, created when missing
     */
    FileObject getStorageFolder(Project project);

    /**
     * SprayTaskManagerImpl is the registered implementation. SprayTaskDataObject casts the
     * looked-up instance to that class.
     */
    SprayTask load(FileObject file);

    void save(SprayTask task, FileObject file);
}
