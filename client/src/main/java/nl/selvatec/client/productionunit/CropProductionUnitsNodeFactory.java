/*
 * Adds one node to the farm project's tree, and its children are the crop production units stored
 * as files in the farm's unit folder. The child factory loads each file with the unit extension
 * through the registered manager and builds one leaf node per unit. It rebuilds the list when a
 * file in the folder is created, changed or deleted. The parent node's context menu offers only
 * the new-unit wizard.
 */
package nl.selvatec.client.productionunit;

import java.util.List;

import javax.swing.Action;

import nl.selvatec.client.farm.model.CropProductionUnit;
import nl.selvatec.client.farm.model.CropProductionUnitManager;
import nl.selvatec.client.productionunit.wizard.NewCropProductionUnitAction;

import org.netbeans.api.project.Project;
import org.netbeans.spi.project.ui.support.NodeFactory;
import org.netbeans.spi.project.ui.support.NodeFactorySupport;
import org.netbeans.spi.project.ui.support.NodeList;
import org.openide.filesystems.FileChangeAdapter;
import org.openide.filesystems.FileEvent;
import org.openide.filesystems.FileObject;
import org.openide.filesystems.FileUtil;
import org.openide.nodes.AbstractNode;
import org.openide.nodes.ChildFactory;
import org.openide.nodes.Children;
import org.openide.nodes.Node;
import org.openide.util.Lookup;
import org.openide.util.lookup.Lookups;

/**
 * The farm's "Crop production units" node: the units stored in the farm, and the wizard that
 * makes a new one.
 */
@NodeFactory.Registration(projectType = "nl-selvatec-client-farm", position = 350)
public class CropProductionUnitsNodeFactory implements NodeFactory {

    @Override
    public NodeList<?> createNodes(Project project) {
        FileObject folder = CropProductionUnitManagerImpl.getCropProductionUnitDir(project);
        // The true flag makes the children load asynchronously, so createKeys runs off the event
        // thread. The project is put in the node's lookup.
        AbstractNode node = new AbstractNode(Children.create(new Units(folder), true), Lookups.singleton(project)) {
            @Override
            public Action[] getActions(boolean context) {
                // A new action bound to this project is built each time the menu is asked for.
                return new Action[]{new NewCropProductionUnitAction(project)};
            }
        };
        node.setDisplayName(Bundle.CropProductionUnitsNodeFactory_display_name());
        node.setIconBaseWithExtension(ProductionUnitProjectFactory.ICON);
        // The list is fixed because this single node never changes; only its children do.
        return NodeFactorySupport.fixedNodeList(node);
    }

    private static final class Units extends ChildFactory<CropProductionUnit> {

        private final FileObject folder;
        // held here: the folder holds it only weakly
        private final FileChangeAdapter listener;

        Units(FileObject folder) {
            this.folder = folder;
            // The adapter is assigned to the field inside the call, so the field holds it before
            // the weak wrapper is registered.
            folder.addFileChangeListener(FileUtil.weakFileChangeListener(listener = new FileChangeAdapter() {
                @Override
                public void fileDataCreated(FileEvent fe) {
                    // refresh(false) schedules a rebuild instead of waiting for it. Each event
                    // rereads the whole folder.
                    refresh(false);
                }

                @Override
                public void fileChanged(FileEvent fe) {
                    refresh(false);
                }

                @Override
                public void fileDeleted(FileEvent fe) {
                    refresh(false);
                }
            }, folder));
        }

        @Override
        protected boolean createKeys(List<CropProductionUnit> toPopulate) {
            // The registered manager must be CropProductionUnitManagerImpl for this cast to hold,
            // since load is called on that type.
            CropProductionUnitManagerImpl manager = (CropProductionUnitManagerImpl) Lookup.getDefault().lookup(CropProductionUnitManager.class);
            for (FileObject file : folder.getChildren()) {
                // Files with another extension are skipped, and so is any file whose load returns
                // null. Nodes follow the folder's child order.
                CropProductionUnit unit = CropProductionUnit.EXT.equals(file.getExt()) ? manager.load(file) : null;
                if (unit != null) {
                    toPopulate.add(unit);
                }
            }
            // True tells the factory that all keys are present.
            return true;
        }

        @Override
        protected Node createNodeForKey(CropProductionUnit key) {
            // The unit sits in the node's lookup so that actions on the selected node can reach
            // it.
            AbstractNode node = new AbstractNode(Children.LEAF, Lookups.singleton(key));
            node.setDisplayName(key.getName());
            node.setIconBaseWithExtension(ProductionUnitProjectFactory.ICON);
            return node;
        }
    }
}
