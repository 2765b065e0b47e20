/*
 * Reports as subprojects every immediate child folder of the fleet project's directory that the
 * platform's project manager recognizes as a project. The set is rebuilt on each call to
 * getSubprojects, and listener calls do nothing, so callers see new or removed projects only when
 * they ask again.
 */
package nl.selvatec.client.fleet;

import java.io.IOException;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import javax.swing.event.ChangeListener;

import org.netbeans.api.project.Project;
import org.netbeans.api.project.ProjectManager;
import org.netbeans.spi.project.SubprojectProvider;
import org.openide.filesystems.FileObject;

/**
 * Exposes other projects in project directory as subprojects.
 */
public class FleetSubprojectProvider implements SubprojectProvider {

    private final Project project;

    FleetSubprojectProvider(FleetProject project) {
        this.project = project;
    }

    @Override
    public Set<? extends Project> getSubprojects() {
        return loadProjects(project.getProjectDirectory());
    }

    /**
     * Looks only one level deep, so folders nested below a child are never scanned. An IOException
     * from findProject ends the whole scan, because the catch sits outside the loop, and the
     * projects collected up to that point are returned, possibly none.
     */
    private Set loadProjects(FileObject dir) {
        final Set newProjects = new HashSet();
        try {
            final FileObject[] subFolders = dir.getChildren();
            for (final FileObject subFolder : subFolders) {
                if (subFolder.isFolder()) {
                    final Project subp = ProjectManager.getDefault().findProject(subFolder);
                    if (subp != null) {
                        newProjects.add(subp);
                    }
                }
            }
        } catch (IOException e) {
            // allow newProjects to be empty
        }
        // Wrapped read-only so callers cannot add to or remove from the returned set.
        return Collections.unmodifiableSet(newProjects);
    }

    @Override
    public final void addChangeListener(ChangeListener l) {
        //nope, this is not a dynamic provider
    }

    @Override
    public final void removeChangeListener(ChangeListener l) {
        //nope, this is not a dynamic provider
    }
}
