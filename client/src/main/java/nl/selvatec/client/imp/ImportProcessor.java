package nl.selvatec.client.imp;

import java.io.IOException;
import java.util.List;

import javax.swing.Icon;

import org.netbeans.api.project.Project;
import org.openide.filesystems.FileObject;
import org.openide.filesystems.FileUtil;
import org.openide.nodes.Node;

/**
 * One import format of the farm. Processors are registered as services; the farm's import action
 * offers their formats and the farm's node shows each processor's {@link #getImportNode(Project)}.
 */
public interface ImportProcessor {

    String[] getSupportedExtentions();

    boolean isSupported(FileObject importFile);

    String getFormatDescription();

    Icon getIcon();

    /**
     * Takes the file into the project's import folder.
     */
    void doImport(FileObject importFile, Project project) throws IllegalArgumentException;

    void process(FileObject importFile, Project project) throws IllegalArgumentException;

    <T> void process(FileObject importFile, Project project, List<T> toPopulate) throws IllegalArgumentException;

    /**
     * The node that shows this processor's imports in the project, or null.
     */
    Node getImportNode(Project project);

    /**
     * Holds static helpers only; the private constructor keeps it from being instantiated.
     */
    final class Util {

        /**
         * Name of the folder in the project directory that holds the imported files.
         */
        public static final String IMPORT_FOLDER = "Import"; //NOI18N

        private Util() {
        }

        /**
         * Returns the project's import folder, creating it if absent.
         */
        public static FileObject getImportFolder(Project project) throws IOException {
            // An existing folder is returned as is; an IOException means it could not be created
            // under the project directory.
            return FileUtil.createFolder(project.getProjectDirectory(), IMPORT_FOLDER);
        }
    }
}
