/*
 * Adapts the shared machine manager to implements. It supplies the IMT item id type, the folder
 * from ImplementCategoryNodeFactory and the Implement class; the rest of ImplementManager is
 * inherited from AbstractMachineManager. It is registered under both ImplementManager and its own
 * class, so callers can look it up by either.
 */
package nl.selvatec.client.fleet.implement;

import java.io.IOException;

import nl.selvatec.client.fleet.implement.tree.ImplementCategoryNodeFactory;
import nl.selvatec.client.fleet.machine.AbstractMachineManager;
import nl.selvatec.client.fleet.model.Implement;
import nl.selvatec.client.fleet.model.ImplementManager;
import nl.selvatec.client.model.ItemIdType;

import org.netbeans.api.project.Project;
import org.openide.filesystems.FileObject;
import org.openide.util.lookup.ServiceProvider;
import org.openide.util.lookup.ServiceProviders;

/**
 * Stores the implements of a farm as {@code Fleet/Implements/<name>.imt}.
 */
@ServiceProviders({
    @ServiceProvider(service = ImplementManager.class),
    @ServiceProvider(service = ImplementManagerImpl.class)})
public class ImplementManagerImpl extends AbstractMachineManager<Implement> implements ImplementManager {

    public ImplementManagerImpl() {
        // IMT is the id type passed to the base manager for every implement it handles.
        super(ItemIdType.IMT);
    }

    @Override
    protected FileObject getDirectory(Project project) throws IOException {
        // An IOException while resolving the folder is passed on to the caller of the base
        // manager.
        return ImplementCategoryNodeFactory.getImplementDirectory(project);
    }

    @Override
    protected Class<Implement> getMachineClass() {
        return Implement.class;
    }
}
