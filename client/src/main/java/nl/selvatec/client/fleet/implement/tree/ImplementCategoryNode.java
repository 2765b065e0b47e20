package nl.selvatec.client.fleet.implement.tree;

import javax.swing.Action;

import nl.selvatec.client.fleet.implement.wizard.ImplementWizardAction;
import nl.selvatec.client.fleet.machine.tree.MachineCategoryChildren;
import nl.selvatec.client.fleet.machine.tree.MachineCategoryNode;
import nl.selvatec.client.fleet.model.Implement;
import nl.selvatec.client.fleet.model.Machine;
import nl.selvatec.client.util.actions.OpenAction;

import org.netbeans.api.project.Project;
import org.openide.nodes.Node;
import org.openide.util.lookup.Lookups;

/**
 * The ImplementCategoryNode is the parent node in the projects tree for all implements
 *
 */
public class ImplementCategoryNode extends MachineCategoryNode {

    /**
     * Constructs a new ImplementCategoryNode
     *
     * @param original
     * @param project
     */
    public ImplementCategoryNode(Node original, Project project) {
        // The children show only Implement instances from the folder, and the fixed lookup carries
        // the category info used for this node's name and icons.
        super(original, new MachineCategoryChildren(original, Implement.class), project, Lookups.fixed(new Object[]{new ImplementCategoryInfo()}));
    }

    /**
     * Gets the actions for this node, which are {@link OpenAction} and
     * {@link ImplementWizardAction}.
     *
     * @param b
     */
    @Override
    public Action[] getActions(boolean b) {
        // The null entry places a separator between opening the folder and starting the implement
        // wizard in the context menu.
        return new Action[]{new OpenAction(this), null, new ImplementWizardAction(getProject())};
    }

    /**
     * Shared meta info for the category node: the localized display name plus icon paths resolved
     * as classpath resources.
     */
    public static class ImplementCategoryInfo implements Machine.MachineMetaInfo {

        private final String ICON_SMALL = "nl/selvatec/client/fleet/implement/folder_implements16.png";
        private final String ICON_LARGE = "nl/selvatec/client/fleet/implement/folder_implements32.png";

        @Override
        public String getDisplayName() {
            return Bundle.displayName();
        }

        @Override
        public String getSmallIconResource() {
            return ICON_SMALL;
        }

        @Override
        public String getLargeIconResource() {
            return ICON_LARGE;
        }
    }
}
