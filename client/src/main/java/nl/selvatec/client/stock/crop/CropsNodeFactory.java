/*
 * Adds one fixed leaf node, with the farm project in its lookup, to each farm project's logical
 * view. The node's preferred action, which is also its only menu action, opens a new multiview
 * window for the crop list MIME type. The window is given a ProjectContext, so its views find the
 * same project through the context's lookup.
 */
package nl.selvatec.client.stock.crop;

import java.awt.event.ActionEvent;
import java.io.Serializable;

import javax.swing.AbstractAction;
import javax.swing.Action;

import org.netbeans.api.project.Project;
import org.netbeans.core.api.multiview.MultiViews;
import org.netbeans.spi.project.ui.support.NodeFactory;
import org.netbeans.spi.project.ui.support.NodeFactorySupport;
import org.netbeans.spi.project.ui.support.NodeList;
import org.openide.nodes.AbstractNode;
import org.openide.nodes.Children;
import org.openide.util.Lookup;
import org.openide.util.lookup.Lookups;
import org.openide.windows.TopComponent;

/**
 * The "Crops" node under the farm; opening it shows the crop list ({@link CropListVisualElement})
 * with the farm project in its lookup.
 */
@NodeFactory.Registration(projectType = "nl-selvatec-client-farm", position = 500)
public class CropsNodeFactory implements NodeFactory {

    /**
     * A classpath resource path, loaded through setIconBaseWithExtension.
     */
    private static final String ICON = "nl/selvatec/client/stock/crop/cropdefinition.png";

    @Override
    public NodeList<?> createNodes(Project project) {
        // A leaf node with no children; its lookup holds just the project.
        AbstractNode node = new AbstractNode(Children.LEAF, Lookups.singleton(project)) {
            @Override
            public Action[] getActions(boolean context) {
                // The context menu lists only the preferred action, the same one that
                // double-clicking runs.
                return new Action[]{getPreferredAction()};
            }

            @Override
            public Action getPreferredAction() {
                // A new action is made on every call, each bound to the same project.
                return new OpenCropListAction(project);
            }
        };
        // The programmatic name is fixed and not translated. Only the display name comes from the
        // Bundle.
        node.setName("Crops"); //NOI18N
        node.setDisplayName(Bundle.LBL_Crop_VISUAL());
        node.setIconBaseWithExtension(ICON);
        return NodeFactorySupport.fixedNodeList(node);
    }

    private static final class OpenCropListAction extends AbstractAction {

        private final Project project;

        OpenCropListAction(Project project) {
            super(Bundle.LBL_Crop_VISUAL());
            this.project = project;
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            // Each run creates a new window, so opening the node twice gives two crop list windows
            // for the same project.
            TopComponent editor = MultiViews.createMultiView(CropListVisualElement.MIME_TYPE, new ProjectContext(project));
            // The window is opened before requestActive, because only an opened window can be made
            // active.
            editor.open();
            editor.requestActive();
        }
    }

    /**
     * The context of the crop list window: the farm project. The window is not persisted, so the
     * project is not serialized.
     */
    private static final class ProjectContext implements Lookup.Provider, Serializable {

        private static final long serialVersionUID = 1L;
        /**
         * Transient, so serializing this context leaves the project out.
         */
        private final transient Project project;

        ProjectContext(Project project) {
            this.project = project;
        }

        @Override
        public Lookup getLookup() {
            // Builds a new lookup on each call, holding only the project.
            return Lookups.singleton(project);
        }
    }
}
