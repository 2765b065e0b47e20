package nl.selvatec.client.fleet.implement;

import java.util.ArrayList;
import java.util.List;

import nl.selvatec.client.fleet.implement.tree.ImplementCategoryNodeFactory;
import nl.selvatec.client.fleet.model.ImplementManager;
import nl.selvatec.client.fleet.model.ImplementService;
import nl.selvatec.client.fleet.model.Machine;

import org.netbeans.api.project.Project;
import org.openide.filesystems.FileObject;
import org.openide.util.Lookup;

public class ImplementServiceImpl implements ImplementService {

    public List<Machine> getMachines(Project fleetProject) {
        List<Machine> implementList = new ArrayList<>();
        FileObject implementsDir = getImplementsDirectory(fleetProject);
        // A project without an implements folder yields an empty list, not null.
        if (implementsDir != null) {
            FileObject[] children = implementsDir.getChildren();
            // Every child is passed to load whatever its extension, and a null result is added to
            // the list as is.
            for (FileObject child : children) {
                implementList.add(loadMachine(child));
            }
        }
        return implementList;
    }

    @Override
    public Machine getMachine(Project fleetProject, String name) {
        Machine machine = null;
        FileObject implementsDir = getImplementsDirectory(fleetProject);
        if (implementsDir != null) {
            // Looks up "<name>.imt"; an absent file gives null, which loadMachine turns into a
            // null machine.
            return loadMachine(implementsDir.getFileObject(name, "imt"));
        }
        return machine;
    }

    /**
     * The implements folder name comes from the tree's node factory, so the tree and this service
     * read the same folder; null when the project has no such folder.
     */
    private static FileObject getImplementsDirectory(Project fleetProject) {
        String ImplementsDirName = ImplementCategoryNodeFactory.getDirectoryName();
        return fleetProject.getProjectDirectory().getFileObject(ImplementsDirName);
    }

    private static Machine loadMachine(FileObject machineFile) {
        // A missing file means "no machine" rather than an error.
        if (machineFile == null) {
            return null;
        }
        Lookup lookup = Lookup.getDefault();
        ImplementManager implementManager = lookup.lookup(ImplementManager.class);
        return implementManager.load(machineFile);
    }
}
