/*
 * Supplies the projects-view node for a TaskProject: the project folder's node, labelled with the
 * folder name and project icon, whose children are the entries of the Tasks folder.
 * createLogicalView looks up the data nodes of both folders and wraps them in the inner filter
 * node. If a folder has no data object, a childless leaf node is returned instead.
 */
package nl.selvatec.client.task.project;

import java.awt.Image;
import java.awt.datatransfer.Transferable;

import javax.swing.Action;

import org.netbeans.spi.project.ui.LogicalViewProvider;
import org.netbeans.spi.project.ui.support.CommonProjectActions;
import org.openide.filesystems.FileObject;
import org.openide.loaders.DataFolder;
import org.openide.loaders.DataObjectNotFoundException;
import org.openide.nodes.AbstractNode;
import org.openide.nodes.FilterNode;
import org.openide.nodes.Node;
import org.openide.util.Exceptions;
import org.openide.util.HelpCtx;
import org.openide.util.ImageUtilities;
import org.openide.util.Lookup;
import org.openide.util.datatransfer.PasteType;
import org.openide.util.lookup.Lookups;
import org.openide.util.lookup.ProxyLookup;

public class TaskProjectLogicalView implements LogicalViewProvider {

    /**
     * The project shown by this view; the node also carries it in its lookup.
     */
    private final TaskProject project;

    public TaskProjectLogicalView(TaskProject project) {
        this.project = project;
    }

    @Override
    public Node createLogicalView() {
        try {
            //Obtain the project directory's node:
            FileObject projectFolder = project.getProjectDirectory();
            DataFolder projectDataFolder = DataFolder.findFolder(projectFolder);
            // With true, the Tasks folder is created if it does not exist yet, so building the
            // view can change the disk.
            FileObject taskfilesFolder = project.getTasksFolder(true);
            DataFolder tasksDataFolder = DataFolder.findFolder(taskfilesFolder);

            return new TaskContainerFolderNode(projectDataFolder.getNodeDelegate(), tasksDataFolder.getNodeDelegate(), project);

        } catch (DataObjectNotFoundException donfe) {
            Exceptions.printStackTrace(donfe);
            //Fallback: an empty leaf node
            return new AbstractNode(org.openide.nodes.Children.LEAF);
        }
    }

    @Override
    public Node findPath(Node root, Object target) {
        // Returns null for any root and target, so no node is ever located by this view.
        return null;
    }

    private static final class TaskContainerFolderNode extends FilterNode {

        final TaskProject project;

        public TaskContainerFolderNode(Node projectNode, Node tasksNode, TaskProject project) throws DataObjectNotFoundException {
            // The children come from the Tasks folder's node, so its task files appear straight
            // under the project without a Tasks level. Because the project's singleton lookup is
            // listed first, queries for the project are answered by it before the folder node's
            // lookup is asked.
            super(projectNode, new FilterNode.Children(tasksNode),
                    //The projectNode's lookup, with the addition of the project passed in above
                    new ProxyLookup(new Lookup[]{Lookups.singleton(project), projectNode.getLookup()}));
            this.project = project;
        }

        @Override
        public Action[] getActions(boolean context) {
            // A fixed set of four project actions replaces the folder node's actions, whatever the
            // context.
            return new Action[]{
                        CommonProjectActions.copyProjectAction(),
                        CommonProjectActions.deleteProjectAction(),
                        CommonProjectActions.setAsMainProjectAction(),
                        CommonProjectActions.closeProjectAction()
                    };
        }

        @Override
        public Image getIcon(int type) {
            return ImageUtilities.loadImage("nl/selvatec/client/task/project/TaskProject.png");
        }

        @Override
        public Image getOpenedIcon(int type) {
            return getIcon(type);
        }

        @Override
        public String getDisplayName() {
            // Each call reads the project directory's current name, so both labels follow a
            // renamed folder.
            return project.getProjectDirectory().getName();
        }

        @Override
        public String getHtmlDisplayName() {
            return project.getProjectDirectory().getName();
        }

        @Override
        public HelpCtx getHelpCtx() {
            return new HelpCtx("nl.selvatec.client.task.container");
        }

        @Override
        public PasteType getDropType(Transferable t, int action, int index) {
            // A null paste type means nothing can be dropped onto this node.
            return null;
        }
    }
}
