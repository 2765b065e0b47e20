/*
 * Recognises a folder as a fleet project when it directly holds fleet.flt. It loads and saves the
 * project's Fleet through whichever FleetManager the default Lookup supplies.
 */
package nl.selvatec.client.fleet;

import java.io.IOException;

import nl.selvatec.client.fleet.model.Fleet;
import nl.selvatec.client.fleet.model.FleetManager;

import org.netbeans.api.project.Project;
import org.netbeans.spi.project.ProjectFactory;
import org.netbeans.spi.project.ProjectState;
import org.openide.filesystems.FileObject;
import org.openide.util.Lookup;

public class FleetProjectFactory implements ProjectFactory {

    public static final String ICON = "nl/selvatec/client/fleet/fleet.png";
    public static final String FLEET_FILE = "fleet.flt";

    @Override
    public boolean isProject(FileObject projectDirectory) {
        return projectDirectory.getFileObject(FLEET_FILE) != null;
    }

    @Override
    public Project loadProject(FileObject dir, ProjectState state) throws IOException {
        FleetProject project = null;
        // A folder without the fleet file yields null. The wrapped fleet may itself be null if the
        // manager could not read the file.
        if (isProject(dir)){            
            FleetManager fleetManager = Lookup.getDefault().lookup(FleetManager.class);
            Fleet fleet = fleetManager.load(dir.getFileObject(FLEET_FILE));            
            project = new FleetProject(dir, state, fleet);
        }
        return project;
    }

    @Override
    public void saveProject(Project project) throws IOException, ClassCastException {
        FileObject projectRoot = project.getProjectDirectory();
        FleetManager fleetManager = Lookup.getDefault().lookup(FleetManager.class);
        // Only FleetProject instances are accepted, and any other Project fails this cast with
        // ClassCastException.
        Fleet fleet = ((FleetProject) project).getFleet();
        // Saving may rename the project folder to the fleet's name, so the project directory can
        // change after this call.
        fleetManager.save(fleet, projectRoot.createData(FLEET_FILE));
    }
}
