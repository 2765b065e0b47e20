/*
 * Lists all machines belonging to a given project.
 */
package nl.selvatec.client.fleet.model;

import java.util.List;

import org.netbeans.api.project.Project;

public interface MachineProvider {
    public List<Machine> findAll(Project project);
}
