/*
 * Builds the explorer tree for the project's Isobus import folder in three levels. IsobusRootNode
 * filters the folder's own node, giving it a fixed name and icon, no actions and no drop target.
 * Its children come from TaskfilesNodeChildren, which wraps each entry of the folder (one per
 * import) in a TaskDataFolderNode that offers delete, rename and tools. Each of those gets
 * TaskDataFolderChildren, which passes on only the entries that ImportSource.accept allows.
 */
package nl.selvatec.client.isobus.imp;

import java.awt.Image;
import java.awt.datatransfer.Transferable;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Action;

import nl.selvatec.client.imp.ImportSource;

import org.netbeans.api.project.Project;
import org.openide.actions.DeleteAction;
import org.openide.actions.RenameAction;
import org.openide.actions.ToolsAction;
import org.openide.nodes.FilterNode;
import org.openide.nodes.Node;
import org.openide.util.HelpCtx;
import org.openide.util.ImageUtilities;
import org.openide.util.Lookup;
import org.openide.util.actions.SystemAction;
import org.openide.util.datatransfer.PasteType;
import org.openide.util.lookup.Lookups;
import org.openide.util.lookup.ProxyLookup;

class IsobusRootNode extends FilterNode {

    private static final String ROOTNODE_ICON = "nl/selvatec/client/isobus/type/iso.png";

    public IsobusRootNode(Project project, Node original) {
        super(
                original,
                new TaskfilesNodeChildren(original),
                new ProxyLookup(new Lookup[]{Lookups.singleton(project), original.getLookup()}));
    }

    @Override
    public Action[] getActions(boolean context) {
        // An empty array leaves the root without any context menu entries.
        return new Action[0];
    }

    @Override
    public Image getIcon(int type) {
        return ImageUtilities.loadImage(ROOTNODE_ICON);
    }

    @Override
    public Image getOpenedIcon(int type) {
        return getIcon(type);
    }

    @Override
    public String getDisplayName() {
        return Bundle.isobus_root_folder_name();
    }

    @Override
    public String getHtmlDisplayName() {
        // Returning the plain name keeps the delegate folder's HTML name from being shown.
        return getDisplayName();
    }

    @Override
    public HelpCtx getHelpCtx() {
        return new HelpCtx("nl.selvatec.client.isobus.explorer");
    }

    @Override
    public PasteType getDropType(Transferable t, int action, int index) {
        // Null refuses any drag-and-drop onto the root folder.
        return null;
    }

    public static class TaskfilesNodeChildren extends FilterNode.Children {

        public TaskfilesNodeChildren(Node node) {
            super(node);
        }

        @Override
        protected Node[] createNodes(Node object) {
            final List<Node> result = new ArrayList<Node>();
            // The default filter copies of the folder's entries are each wrapped, so every entry
            // gets the task data menu and icon.
            for (Node node : super.createNodes(object)) {
                result.add(new TaskDataFolderNode(node));
            }
            return result.toArray(new Node[0]);
        }
    }

    private static class TaskDataFolderNode extends FilterNode {
        private static final String TASKDATA_ICON = "nl/selvatec/client/isobus/type/iso.png";

        public TaskDataFolderNode(Node original) {
            super(original, new TaskDataFolderChildren(original));
        }

        @Override
        public Action[] getActions(boolean context) {
            // In a NetBeans action array, the null entry shows as a separator in the menu.
            return new Action[]{
                        SystemAction.get(DeleteAction.class),
                        SystemAction.get(RenameAction.class),
                        null,
                        SystemAction.get(ToolsAction.class)
                    };
        }

        @Override
        public PasteType getDropType(Transferable t, int action, int index) {
            return null;
        }

        @Override
        public Image getOpenedIcon(int type) {
            return getIcon(type);
        }

        @Override
        public HelpCtx getHelpCtx() {
            return new HelpCtx("nl.selvatec.client.isobus.type.explorer");
        }

        @Override
        public Image getIcon(int type) {
            return ImageUtilities.loadImage(TASKDATA_ICON);
        }

        /**
         * Copy and cut are disabled and drops are refused, so an imported folder can only be
         * renamed or deleted in place.
         */
        @Override
        public boolean canCopy() {
            return false;
        }

        @Override
        public boolean canCut() {
            return false;
        }
    }

    /**
     * Entries are passed through unwrapped, so accepted nodes keep their own actions and icons.
     */
    private static class TaskDataFolderChildren extends FilterNode.Children {

        public TaskDataFolderChildren(Node node) {
            super(node);
        }

        @Override
        protected Node[] createNodes(Node object) {
            final List<Node> result = new ArrayList<Node>();
            for (Node node : super.createNodes(object)) {
                // only nodes recognised as import sources are shown
                if (ImportSource.accept(node)) {
                    result.add(node);
                }

            }
            return result.toArray(new Node[0]);
        }
    }
}
