package nl.selvatec.client.imp;

import java.io.IOException;
import java.util.Set;

import org.openide.filesystems.FileObject;
import org.openide.filesystems.FileUtil;
import org.openide.loaders.DataObject;

/**
 * Base of the import processors: copying an import source into the project.
 */
public abstract class AbstractImportProcessor implements ImportProcessor {

    /**
     * Copies the files of the data object (those of its {@link ImportSource}, else its own files) into
     * the destination folder; a file of the same name already there is replaced.
     */
    protected void copySourceFiles(DataObject source, FileObject destination) throws IOException {
        final ImportSource importSource = source.getLookup().lookup(ImportSource.class);
        // An ImportSource in the lookup takes precedence over the data object's own files.
        final Set<FileObject> files = importSource != null ? importSource.getFiles() : source.files();
        for (FileObject file : files) {
            final FileObject existing = destination.getFileObject(file.getNameExt());
            if (existing != null) {
                // An existing file is deleted first, because copyFile creates the target and fails
                // if that name is already taken.
                existing.delete();
            }
            // The copy keeps the original name and extension.
            FileUtil.copyFile(file, destination, file.getName(), file.getExt());
        }
    }

    /**
     * Returns the named sub folder of the parent, creating it if absent.
     */
    protected FileObject getSubFolder(FileObject parent, String name) throws IOException {
        return FileUtil.createFolder(parent, name);
    }
}
