/*
 * Supplies the project tree with one category node for implements, backed by the Implements folder
 * inside the project's Fleet folder. createNodes first makes sure both folders exist, creating
 * Fleet and then Implements when absent. It then wraps the folder's node delegate in an
 * ImplementCategoryNode. If creating or finding the folders throws an IOException, the error is
 * logged and this factory adds no node to the tree.
 */
package nl.selvatec.client.fleet.implement.tree;

import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.netbeans.api.project.Project;
import org.netbeans.spi.project.ui.support.NodeFactory;
import org.netbeans.spi.project.ui.support.NodeFactorySupport;
import org.netbeans.spi.project.ui.support.NodeList;
import org.openide.filesystems.FileObject;
import org.openide.loaders.DataFolder;
import org.openide.nodes.Node;

/**
 * The ImplementCategoryNodeFactory creates the parent node in the projects tree
 * for all implements
 *
 */
@NodeFactory.Registration(projectType = "nl-selvatec-client-fleet", position = 100)
public class ImplementCategoryNodeFactory implements NodeFactory {

    private static final String DIR_NAME = "Implements";

    private static final Logger LOGGER = Logger.getLogger("nl.selvatec.client.fleet.implement");

    @Override
    public NodeList<?> createNodes(Project project) {
        try {
            createDirectoryIfNotExists(project);
            DataFolder implementsFolder = DataFolder.findFolder(getImplementDirectory(project));
            return NodeFactorySupport.fixedNodeList(new Node[]{new ImplementCategoryNode(implementsFolder.getNodeDelegate(), project)});
        } catch (IOException ex) {
            LOGGER.log(Level.SEVERE, "Could not create subdirectory for implements", ex);
        }
        // Reached only after the IOException was logged; the empty list leaves the implements
        // category out of the tree instead of failing the whole project view.
        return NodeFactorySupport.fixedNodeList(new Node[0]);
    }

    private static void createDirectoryIfNotExists(Project project) throws IOException {
        FileObject fleetProjectDir = getFleetDirectory(project);
        // The folder is created only when no child of that name exists, so repeated calls leave an
        // existing folder and its contents untouched.
        if (fleetProjectDir.getFileObject(DIR_NAME) == null) {
            fleetProjectDir.createFolder(DIR_NAME);
        }
    }

    private static FileObject getFleetDirectory(Project project) throws IOException {
        FileObject fleetDir = project.getProjectDirectory().getFileObject("Fleet");
        if (fleetDir == null) {
            fleetDir = project.getProjectDirectory().createFolder("Fleet");
        }
        return fleetDir;
    }

    public static FileObject getImplementDirectory(Project project) throws IOException {
        createDirectoryIfNotExists(project);
        // The chained lookups rely on the call above having created Fleet and Implements; if
        // creating either fails, createFolder throws before this line runs.
        return project.getProjectDirectory().getFileObject("Fleet").getFileObject(DIR_NAME);
    }

    public static String getDirectoryName() {
        return DIR_NAME;
    }
}
