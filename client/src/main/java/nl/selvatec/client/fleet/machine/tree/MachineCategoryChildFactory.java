/*
 * Lists the plain files directly inside a machine directory whose extension matches, as the child
 * keys of a category node, and rebuilds that list when files under the directory change. The
 * constructor registers the factory as a recursive listener, so attribute changes, content
 * changes, deletions and renames anywhere below the directory call refresh, which reruns
 * createKeys. Creation events are ignored. Subclasses get helpers to obtain a file's node delegate
 * and to build a lookup combining a machine with its file.
 */
package nl.selvatec.client.fleet.machine.tree;

import java.util.List;

import nl.selvatec.client.fleet.model.Machine;

import org.openide.filesystems.FileAttributeEvent;
import org.openide.filesystems.FileChangeListener;
import org.openide.filesystems.FileEvent;
import org.openide.filesystems.FileObject;
import org.openide.filesystems.FileRenameEvent;
import org.openide.loaders.DataObject;
import org.openide.loaders.DataObjectNotFoundException;
import org.openide.nodes.ChildFactory;
import org.openide.nodes.Node;
import org.openide.util.Lookup;
import org.openide.util.lookup.Lookups;
import org.openide.util.lookup.ProxyLookup;

/**
 * Default factory for a machine category that lists all the files with the given extension.
 */
public abstract class MachineCategoryChildFactory extends ChildFactory<FileObject> implements FileChangeListener {

    protected String fileExtension;
    protected FileObject machineDirectory;
    
    protected MachineCategoryChildFactory(String fileExtension, FileObject machineDirectory) {
        this.fileExtension = fileExtension;
        this.machineDirectory = machineDirectory;
        // The listener is recursive, so changes in subfolders also trigger a refresh even though
        // createKeys only lists direct children.
        machineDirectory.addRecursiveListener(this);
    }

    @Override
    protected boolean createKeys(List<FileObject> list) {
        // getChildren returns only direct children, so matching files nested in subfolders never
        // become keys.
        FileObject[] files = machineDirectory.getChildren();
        for (FileObject file : files) {
            if (file.hasExt(fileExtension) && !file.isFolder()) {
                list.add(file);
            }
        }
        // Returning true tells ChildFactory the key list is complete in this single pass.
        return true;
    }

    @Override
    public void fileAttributeChanged(FileAttributeEvent fae) {
        refresh(true);
    }

    @Override
    public void fileChanged(FileEvent fe) {
        refresh(true);
    }

    /**
     * New files trigger no refresh here; they appear once another handled event refreshes the
     * list.
     */
    @Override
    public void fileDataCreated(FileEvent fe) {
    }

    @Override
    public void fileDeleted(FileEvent fe) {
        refresh(true);
    }

    @Override
    public void fileFolderCreated(FileEvent fe) {
    }

    @Override
    public void fileRenamed(FileRenameEvent fre) {
        refresh(true);
    }
    
    /**
     * The explicit check makes a null file fail here rather than inside DataObject.find; otherwise
     * the node is the delegate of the file's data object.
     */
    protected Node getNodeFromDataObject(FileObject fileObject) throws DataObjectNotFoundException {
        if (fileObject == null) {
            throw new NullPointerException();
        }
        return DataObject.find(fileObject).getNodeDelegate();
    }

      public FileObject getMachineDirectory() {
        return machineDirectory;
    }

    protected  Lookup createLookup(FileObject fileObject, Machine machine) {
       // ProxyLookup consults its delegates in order, so the machine's own lookup is searched
       // before the fixed pair of file and machine.
       return new ProxyLookup( machine.getLookup(), Lookups.fixed(new Object[]{fileObject, machine}));
    }
}
