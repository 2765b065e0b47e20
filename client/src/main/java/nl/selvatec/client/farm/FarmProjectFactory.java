/*
 * Treats any folder containing Farm.FARM_FILE as a farm project and loads the Farm from it. A
 * project is saved by writing the Farm from its lookup back into its directory.
 */
package nl.selvatec.client.farm;

import java.io.IOException;

import nl.selvatec.client.farm.model.Farm;

import org.netbeans.api.project.Project;
import org.netbeans.spi.project.ProjectFactory;
import org.netbeans.spi.project.ProjectState;
import org.openide.filesystems.FileObject;
import org.openide.util.lookup.ServiceProvider;

/**
 * Recognises a farm folder by its farm file ({@link Farm#FARM_FILE}).
 */
@ServiceProvider(service = ProjectFactory.class)
public class FarmProjectFactory implements ProjectFactory {

    @Override
    public boolean isProject(FileObject projectDirectory) {
        return projectDirectory.getFileObject(Farm.FARM_FILE) != null;
    }

    @Override
    public Project loadProject(FileObject dir, ProjectState state) throws IOException {
        // Other folders yield null, leaving them to other project factories.
        return isProject(dir) ? new FarmProject(dir, Farm.load(dir)) : null;
    }

    @Override
    public void saveProject(Project project) throws IOException, ClassCastException {
        // The Farm is taken from the project's lookup, where FarmProject placed it.
        project.getLookup().lookup(Farm.class).save(project.getProjectDirectory());
    }
}
