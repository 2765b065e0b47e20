package nl.selvatec.client.fleet.model;

import java.util.List;

import org.netbeans.api.project.Project;

/**
 * The vehicles of a farm.
 */
public interface VehicleService {

    /**
     * The vehicles stored for the given project.
     */
    List<Machine> getMachines(Project project);

    /**
     * The vehicle of that name, or null.
     */
    Machine getMachine(Project project, String name);
}
