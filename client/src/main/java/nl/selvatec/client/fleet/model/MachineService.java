package nl.selvatec.client.fleet.model;

import java.util.List;

import org.netbeans.api.project.Project;

/**
 * The machines of a farm.
 */
public interface MachineService {

    /**
     * The machines stored for the given project.
     */
    List<Machine> getMachines(Project project);
}
