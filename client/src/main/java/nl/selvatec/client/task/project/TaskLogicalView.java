/*
 * Builds the project's node in the projects view: the project folder's node, shown with the folder
 * name and project icon, whose children are the entries of the Tasks folder rather than those of
 * the project folder. TaskProject registers this provider in its lookup, and createLogicalView
 * finds both folders' data nodes and wraps them in the inner filter node. If a folder has no data
 * object, a childless leaf node is returned instead.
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

public class TaskLogicalView implements LogicalViewProvider {

    /**
     * The project whose folders are shown; it is also placed in the node's lookup.
     */
    private final TaskProject project;

    public TaskLogicalView(TaskProject project) {
        this.project = project;
    }

    @Override
    public Node createLogicalView() {
        try {
            //Obtain the project directory's node:
            FileObject projectFolder = project.getProjectDirectory();
            DataFolder projectDataFolder = DataFolder.findFolder(projectFolder);
            // Passing true creates the Tasks folder when it is absent, so opening the view can add
            // that folder on disk.
            FileObject taskfilesFolder = project.getTasksFolder(true);
            DataFolder tasksDataFolder = DataFolder.findFolder(taskfilesFolder);

            return new TaskProjectFolderNode(projectDataFolder.getNodeDelegate(), tasksDataFolder.getNodeDelegate(), project);

        } catch (DataObjectNotFoundException donfe) {
            Exceptions.printStackTrace(donfe);
            //Fallback: an empty leaf node
            return new AbstractNode(org.openide.nodes.Children.LEAF);
        }
    }

    @Override
    public Node findPath(Node root, Object target) {
        // Always returns null, so this view locates no node for any target.
        return null;
    }

    private static final class TaskProjectFolderNode extends FilterNode {

        final TaskProject project;

        public TaskProjectFolderNode(Node projectNode, Node tasksNode, TaskProject project) throws DataObjectNotFoundException {
            // The children mirror the Tasks folder's node, so expanding the project shows the task
            // files directly and not the Tasks folder itself. The project is listed first in the
            // proxy lookup, so a query for it is answered before anything from the folder node's
            // own lookup.
            super(projectNode, new FilterNode.Children(tasksNode),
                    //The projectNode's lookup, with the addition of the project passed in above
                    new ProxyLookup(new Lookup[]{Lookups.singleton(project), projectNode.getLookup()}));
            this.project = project;
        }

        @Override
        public Action[] getActions(boolean context) {
            // Only these four project actions are offered, whatever the context; the folder node's
            // own actions are dropped.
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
            // Both names are read from the current project directory on each call, so they follow
            // a renamed folder.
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
            // Returning null refuses every drop onto this node.
            return null;
        }
    }
}
