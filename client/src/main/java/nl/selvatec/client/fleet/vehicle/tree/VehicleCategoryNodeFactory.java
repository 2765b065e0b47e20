/*
 * Registered for the fleet project type at position 200, it adds one node to the project's tree:
 * the Vehicles category node over the folder Fleet/Vehicles, which is created in the project
 * directory when it is missing. If creating the folder throws an IOException, the error is logged
 * and an empty node list is returned, so the project still opens without the category.
 */
package nl.selvatec.client.fleet.vehicle.tree;

import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.netbeans.api.project.Project;
import org.netbeans.spi.project.ui.support.NodeFactory;
import org.netbeans.spi.project.ui.support.NodeFactorySupport;
import org.netbeans.spi.project.ui.support.NodeList;
import org.openide.filesystems.FileObject;
import org.openide.filesystems.FileUtil;
import org.openide.loaders.DataFolder;
import org.openide.nodes.Node;

/**
 * Hangs the "Vehicles" node, the folder {@code Fleet/Vehicles} of the farm, under the Fleet node.
 */
@NodeFactory.Registration(projectType = "nl-selvatec-client-fleet", position = 200)
public class VehicleCategoryNodeFactory implements NodeFactory {

    /**
     * Folder name under Fleet; getVehicleDirectory joins it into the relative path
     * "Fleet/Vehicles".
     */
    private static final String DIR_NAME = "Vehicles"; //NOI18N
    private static final Logger LOGGER = Logger.getLogger(VehicleCategoryNodeFactory.class.getName());

    @Override
    public NodeList<?> createNodes(Project project) {
        try {
            // DataFolder.findFolder wraps the file object; its node delegate is the original node
            // that VehicleCategoryNode decorates.
            DataFolder folder = DataFolder.findFolder(getVehicleDirectory(project));
            return NodeFactorySupport.fixedNodeList(new VehicleCategoryNode(folder.getNodeDelegate(), project));
        } catch (IOException ex) {
            LOGGER.log(Level.SEVERE, "Could not create subdirectory for vehicles", ex);
        }
        // Reached only after the IOException above.
        return NodeFactorySupport.fixedNodeList();
    }

    /**
     * The farm's vehicle folder, created if needed.
     */
    public static FileObject getVehicleDirectory(Project project) throws IOException {
        // FileUtil.createFolder creates each missing folder along the relative path and returns
        // the existing folder otherwise, so repeated calls are harmless. Being static, it needs
        // only the project.
        return FileUtil.createFolder(project.getProjectDirectory(), "Fleet/" + DIR_NAME); //NOI18N
    }
}
