package nl.selvatec.client.isobus.model;

import org.netbeans.api.project.Project;
import org.openide.filesystems.FileObject;

/**
 * The farm's ISOBUS task data: one folder per imported task set.
 */
public interface IsobusManager {

    /**
     * The returned folders belong only to the given project's task data.
     */
    FileObject[] getTaskDataFolders(Project project);
}
