/*
 * Lists and looks up the machines stored as files in a fleet project's implements folder, and is
 * registered in the default Lookup as the ImplementService. Both lookups find the folder through
 * the tree's node factory. They turn each file into a Machine through the ImplementManager found
 * in the default Lookup, so the service yields only what that manager can load.
 */
package nl.selvatec.client.fleet.implement;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import nl.selvatec.client.fleet.implement.tree.ImplementCategoryNodeFactory;
import nl.selvatec.client.fleet.model.ImplementManager;
import nl.selvatec.client.fleet.model.ImplementService;
import nl.selvatec.client.fleet.model.Machine;

import org.netbeans.api.project.Project;
import org.openide.filesystems.FileObject;
import org.openide.util.Lookup;
import org.openide.util.lookup.ServiceProvider;

@ServiceProvider(service = ImplementService.class)
public class ImplementServiceImpl implements ImplementService {

    @Override
    public List<Machine> getMachines(Project fleetProject) {
        // The list is empty, never null, when the folder cannot be had or holds nothing loadable.
        List<Machine> implementList = new ArrayList<>();
        FileObject implementsDir = getImplementsDirectory(fleetProject);
        if (implementsDir != null) {
            FileObject[] children = implementsDir.getChildren();
            // Every child is passed to load whatever its extension; one that cannot be loaded is
            // left out.
            for (FileObject child : children) {
                Machine machine = loadMachine(child);
                if (machine != null) {
                    implementList.add(machine);
                }
            }
        }
        return implementList;
    }

    @Override
    public Machine getMachine(Project fleetProject, String name) {
        Machine machine = null;
        FileObject implementsDir = getImplementsDirectory(fleetProject);
        if (implementsDir != null) {
            // The file is found by base name plus the "imt" extension, so name "Plough" reads
            // Plough.imt; a missing file gives null, and so does a failed load below.
            return loadMachine(implementsDir.getFileObject(name, "imt"));
        }
        // Reached only when the folder cannot be had.
        return machine;
    }

    /**
     * The implements folder comes from the tree's node factory, so the tree and this service
     * read the same folder; null when it cannot be made.
     */
    private static FileObject getImplementsDirectory(Project fleetProject) {
        try {
            return ImplementCategoryNodeFactory.getImplementDirectory(fleetProject);
        } catch (IOException ex) {
            return null;
        }
    }

    private static Machine loadMachine(FileObject machineFile) {
        if (machineFile == null) {
            return null;
        }
        Lookup lookup = Lookup.getDefault();
        ImplementManager implementManager = lookup.lookup(ImplementManager.class);
        return implementManager.load(machineFile);
    }
}
