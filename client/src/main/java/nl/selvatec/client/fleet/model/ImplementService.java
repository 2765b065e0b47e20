package nl.selvatec.client.fleet.model;

import java.util.List;

import org.netbeans.api.project.Project;

/**
 * The implements of a farm.
 */
public interface ImplementService {

    /**
     * The implements stored for the given project.
     */
    List<Machine> getMachines(Project project);

    /**
     * The implement of that name, or null.
     */
    Machine getMachine(Project project, String name);
}
